package dev.torvivia.placementvisualizer.api;

import dev.torvivia.placementvisualizer.impl.PlacementPreviewRegistry;
import dev.torvivia.placementvisualizer.impl.node.GhostNodeStorage;

import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.jetbrains.annotations.Nullable;

/**
 * The main entry point for Placement Visualizer
 * Use {@link #register(ResourceLocation, PlacementPreviewHandler)} to register
 * <br/>
 *
 * @param <TState> An object holding whatever information is required to populate the {@link GhostNodeStorage}
 *                 for this specific handler
 */
public interface PlacementPreviewHandler<TState> {
    /**
     * Extract information from the given hitResult to be stored in the state for submission later
     *
     * @param renderState The client side render state, what you REALLY care about out of this is
     *                    {@link LevelRenderState#cameraRenderState} to get the position and angle of the camera.
     *                    That info is usually needed for submitting ghost nodes
     * @param hitResult   The result of a {@link net.minecraft.client.Minecraft#hitResult} where the
     *                    target is a block
     * @return The state to be stored and used for submission, null if this handler can't handle the given hitResult
     */
    @Nullable
    TState extract(LevelRenderState renderState, Level level, BlockHitResult hitResult, Player player, InteractionHand hand);

    /**
     * Called to populate the {@link GhostNodeStorage} instance
     *
     * @param event     The render stage event
     * @param ghostNode The ghost node instance to populate
     * @param state     The state previously stored using {@link #extract(LevelRenderState, Level, BlockHitResult, Player, InteractionHand)}
     */
    void submit(RenderLevelStageEvent event, GhostNodeStorage ghostNode, TState state);

    /**
     * Register a preview handler
     *
     * @param registryName The registry name
     * @param handler      The handler to call
     */
    static void register(ResourceLocation registryName, PlacementPreviewHandler<?> handler) {
        // The registry call sits behind this static method so callers need only the api package.
        // The wildcard drops TState, so the state returned by a handler's extract must go back
        // only to that same handler's submit, since no other handler can read it. Returning null
        // from extract means the handler declines that hit, and submit should expect only states
        // that extract actually produced.
        PlacementPreviewRegistry.register(registryName, handler);
    }
}
