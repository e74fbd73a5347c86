package dev.torvivia.placementvisualizer.impl;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.torvivia.placementvisualizer.impl.node.GhostNodeStorage;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import java.util.List;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Block entity ghosts are not drawn yet: no states are extracted.
final class BlockEntityPreviewHandler {
    static List<BlockEntityRenderState> extractAll(LevelRenderState levelState, Level level, float partialTick, ItemStack stack, Long2ObjectMap<BlockState> blockStates) {
        return List.of();
    }

    static void submitAll(PoseStack poseStack, GhostNodeStorage collector, LevelRenderState levelState, List<BlockEntityRenderState> renderStates) {
    }
}
