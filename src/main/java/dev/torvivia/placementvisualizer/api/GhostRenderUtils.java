/*
 * Helpers that draw previews as tinted geometry. submitGhost hands a renderer the collector's
 * buffer for a render type, and renderBlockState draws a block's model at a position. tint
 * rewrites every vertex color to one of two fixed ARGB values, chosen by whether placement is
 * allowed.
 */
package dev.torvivia.placementvisualizer.api;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.torvivia.placementvisualizer.impl.node.GhostNodeStorage;

import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public final class GhostRenderUtils {
    public static void submitGhost(GhostNodeStorage collector, PoseStack poseStack, RenderType renderType, BiConsumer<PoseStack, VertexConsumer> renderer) {
        renderer.accept(poseStack, collector.getBuffer(renderType));
    }

    public static void renderBlockState(PoseStack poseStack, VertexConsumer buffer, LevelAccessor level, BlockPos pos, BlockState state, boolean canPlace) {
        // Push and pop stop the translation to this block from shifting later draws on the same
        // stack.
        poseStack.pushPose();
        poseStack.translate(pos.getX(), pos.getY(), pos.getZ());
        Minecraft.getInstance().getBlockRenderer().renderBatched(state, pos, level, poseStack, tint(buffer, canPlace));
        poseStack.popPose();
    }

    public static VertexConsumer tint(VertexConsumer buffer, boolean canPlace) {
        final var color = canPlace ? 0x80FFFFFF : 0x80FF4040;

        // The incoming color is dropped, so every vertex gets the same color, with an alpha of
        // 0x80 out of 0xFF.
        return (pose, x, y, z, argb) -> buffer.addVertex(pose, x, y, z, color);
    }
}
