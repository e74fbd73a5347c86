package dev.torvivia.placementvisualizer.api;

import dev.torvivia.placementvisualizer.impl.PlacementPreviewRegistry;
import dev.torvivia.placementvisualizer.impl.node.GhostNodeStorage;

import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.jetbrains.annotations.Nullable;

/**
 * A handler for previewing the placement of certain items in World Space.
 *
 * @param <TState> The type of the state used by this handler.
 */
public interface PlacementPreviewHandler<TState> {
    /**
     * Extracts state from the current passed-in {@link LevelRenderState} to be submitted later.
     *
     * @param levelState    The current {@link LevelRenderState}
     * @param level         The current {@link Level}
     * @param hitResult     The current {@link BlockHitResult}
     * @param player        The current {@link Player}
     * @param hand          The current {@link InteractionHand} that the player is using.
     * @return              An instance of the state used for rendering this handler.
     */
    @Nullable
    TState extract(LevelRenderState levelState, Level level, BlockHitResult hitResult, Player player, InteractionHand hand);

    /**
     * Submits the content for rendering this handler.
     *
     * @param event     The current {@link RenderLevelStageEvent}
     * @param collector The current {@link GhostNodeStorage} used for submitting this handler.
     * @param state     The current {@link #extract}'ed state of this handler.
     */
    void submit(RenderLevelStageEvent event, GhostNodeStorage collector, TState state);

    /**
     * Registers a {@link PlacementPreviewHandler} with the given name.
     *
     * @param registryName  The {@link Identifier} uniquely identifying this handler.
     * @param handler       The {@link PlacementPreviewHandler} to be registered.
     */
    static void register(Identifier registryName, PlacementPreviewHandler<?> handler) {
        // Registration is passed straight to the internal registry; this interface performs no
        // checks of its own on the name or the handler.
        PlacementPreviewRegistry.register(registryName, handler);
    }
}
