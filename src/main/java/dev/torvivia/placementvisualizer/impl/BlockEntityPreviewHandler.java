/*
 * Builds block-entity previews in two steps. extractAll turns each planned block that is an
 * EntityBlock into a render state, and submitAll later draws those states through the tinting
 * collector. The list from extractAll is what submitAll expects, in the map's iteration order.
 */
package dev.torvivia.placementvisualizer.impl;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.torvivia.placementvisualizer.impl.node.GhostNodeStorage;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;

final class BlockEntityPreviewHandler {
    static List<BlockEntityRenderState> extractAll(LevelRenderState levelState, Level level, float partialTick, ItemStack stack, Long2ObjectMap<BlockState> blockStates) {
        final var dispatcher = Minecraft.getInstance().getBlockEntityRenderDispatcher();
        final var renderStates = new ArrayList<BlockEntityRenderState>();

        for(var entry : blockStates.long2ObjectEntrySet()) {
            // Blocks that are not EntityBlocks have no block entity and add nothing to the list.
            if(entry.getValue().getBlock() instanceof EntityBlock entityBlock) {
                // A fresh block entity at the unpacked position, placed in no level here and used
                // only to extract a render state.
                final var blockEntity = entityBlock.newBlockEntity(BlockPos.of(entry.getLongKey()), entry.getValue());

                renderStates.add(dispatcher.tryExtractRenderState(blockEntity, partialTick));
            }
        }

        return renderStates;
    }

    static void submitAll(PoseStack poseStack, GhostNodeStorage collector, LevelRenderState levelState, List<BlockEntityRenderState> renderStates) {
        final var dispatcher = Minecraft.getInstance().getBlockEntityRenderDispatcher();

        // Drawing through the collector applies its tint to whatever render types the block entity
        // renderer requests.
        for(var renderState : renderStates)
            dispatcher.submit(renderState, poseStack, collector, levelState.cameraRenderState);
    }
}
