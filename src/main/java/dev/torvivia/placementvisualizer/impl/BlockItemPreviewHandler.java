/*
 * Builds a ghost preview of the block that the held item would place. extract posts a chain of
 * BlockItemPlacementEvent events on the NeoForge bus to resolve the block, the placement context
 * and the final block state, while a canPlace flag is cleared by each failed check. The State
 * record then carries the level, that flag, a read-only position-to-state map and the block-entity
 * render states from extract to submit. submit draws block geometry during the
 * AfterTranslucentBlocks stage and block entities during AfterEntities, with the pose stack
 * shifted by the negated camera position.
 */
package dev.torvivia.placementvisualizer.impl;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.torvivia.placementvisualizer.api.BlockItemPlacementEvent;
import dev.torvivia.placementvisualizer.api.GhostRenderUtils;
import dev.torvivia.placementvisualizer.api.PlacementPreviewHandler;
import dev.torvivia.placementvisualizer.api.PlacementRenderTypes;
import dev.torvivia.placementvisualizer.impl.node.GhostNodeStorage;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMaps;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.List;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.transfer.item.ItemResource;

import org.jetbrains.annotations.Nullable;

final class BlockItemPreviewHandler implements PlacementPreviewHandler<BlockItemPreviewHandler.State> {
    @Override
    public @Nullable State extract(LevelRenderState levelState, Level level, BlockHitResult hitResult, Player player, InteractionHand hand) {
        var stack = player.getItemInHand(hand);

        if(stack.isEmpty())
            return null;

        final var item = ItemResource.of(stack);
        final var enabledFeatures = level.enabledFeatures();
        // A miss or a feature-disabled item does not abort the preview; it only starts canPlace as
        // false, so the ghost is still built and drawn as invalid.
        var canPlace = hitResult.getType() != HitResult.Type.MISS && stack.isItemEnabled(enabledFeatures);
        var block = NeoForge.EVENT_BUS.post(new BlockItemPlacementEvent.GetBlock(item)).block();

        // Returning null here means no preview at all, unlike the later checks, which only mark
        // the placement invalid.
        if(block == Blocks.AIR)
            return null;

        if(!block.builtInRegistryHolder().is(BlockItemPlacementEvent.RENDERABLES))
            return null;

        // From here on every check can only clear canPlace; nothing sets it back to true.
        if(canPlace && !block.isEnabled(enabledFeatures))
            canPlace = false;

        final var eventUPC = NeoForge.EVENT_BUS.post(new BlockItemPlacementEvent.UpdatePlacementContext(level, player, hand, stack, hitResult));
        final var placeContext = eventUPC.placeContext();
        // The position comes from the context returned by the event, so listeners decide where the
        // ghost appears.
        final var placementPos = placeContext.getClickedPos();

        if(canPlace && (!placeContext.canPlace() || eventUPC.isCanceled()))
            canPlace = false;

        if(canPlace && !level.getWorldBorder().isWithinBounds(placementPos))
            canPlace = false;

        if(canPlace && !player.mayUseItemAt(placementPos, hitResult.getDirection(), stack))
            canPlace = false;

        var defaultBlockState = NeoForge.EVENT_BUS.post(new BlockItemPlacementEvent.GetDefaultBlockState(placeContext, block)).blockState();

        // Block state properties stored on the stack override both the default and the placement state
        final var blockStateProperties = stack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY);

        if(!blockStateProperties.isEmpty())
            defaultBlockState = blockStateProperties.apply(defaultBlockState);

        var eventGPBS = NeoForge.EVENT_BUS.post(new BlockItemPlacementEvent.GetPlacementBlockState(placeContext, defaultBlockState));
        var placementBlockState = eventGPBS.blockState();

        // The stack's properties are applied a second time so that the state returned by listeners
        // still carries them.
        if(!blockStateProperties.isEmpty())
            placementBlockState = blockStateProperties.apply(placementBlockState);

        // A canceled GetPlacementBlockState still renders its returned state; cancellation only
        // marks the ghost invalid.
        if(canPlace && eventGPBS.isCanceled())
            canPlace = false;

        placementBlockState = NeoForge.EVENT_BUS.post(new BlockItemPlacementEvent.StripInvalidProperties(defaultBlockState, placementBlockState)).placementBlockState();

        final var blockStates = new Long2ObjectOpenHashMap<BlockState>();

        // Listeners may add extra positions to the map; the main state is put afterwards, so it
        // replaces any entry a listener stored at placementPos.
        NeoForge.EVENT_BUS.post(new BlockItemPlacementEvent.CollectAdditionalBlockStates(placeContext, placementBlockState, blockStates));

        blockStates.put(placementPos.asLong(), placementBlockState);

        final var blockEntityRenderStates = BlockEntityPreviewHandler.extractAll(levelState, level, 0F, stack, blockStates);

        // State receives a read-only view of the map, so rendering cannot change the collected
        // states.
        return new State(level, canPlace, Long2ObjectMaps.unmodifiable(blockStates), blockEntityRenderStates);
    }

    @Override
    public void submit(RenderLevelStageEvent event, GhostNodeStorage collector, State state) {
        // The validity flag is passed on for every stage, including stages that draw nothing.
        collector.validPlacement(state.canPlace);

        final var levelRender = event.getLevelRenderState();
        final var poseStack = event.getPoseStack();

        poseStack.pushPose();
        // Negating the camera position turns world-space block positions into camera-relative
        // ones; the matching popPose below undoes this for later rendering.
        poseStack.translate(levelRender.cameraRenderState.pos.scale(-1));

        switch(event) {
            case RenderLevelStageEvent.AfterTranslucentBlocks afterTranslucent ->
                    GhostRenderUtils.submitGhost(collector, poseStack, PlacementRenderTypes.translucentNoDepth(), state::render);
            case RenderLevelStageEvent.AfterEntities afterEntities ->
                    BlockEntityPreviewHandler.submitAll(poseStack, collector, levelRender, state.blockEntityRenderStates);
            // Any other stage submits nothing for this state.
            default -> { /* NO-OP */ }
        }

        poseStack.popPose();
    }

    record State(LevelAccessor level, boolean canPlace, Long2ObjectMap<BlockState> blockStates, List<BlockEntityRenderState> blockEntityRenderStates) {
        /**
         * Draws each stored state at the position unpacked from its long key, passing the shared
         * canPlace flag to every block.
         */
        public void render(PoseStack poseStack, VertexConsumer buffer) {
            for(var entry : blockStates.long2ObjectEntrySet()) {
                final var blockPos = BlockPos.of(entry.getLongKey());
                final var blockState = entry.getValue();

                GhostRenderUtils.renderBlockState(poseStack, buffer, level, blockPos, blockState, canPlace);
            }
        }
    }
}
