/*
 * A buffer source that wraps another one and tints every buffer it hands out by the current
 * validPlacement flag.
 */
package dev.torvivia.placementvisualizer.impl.node;

import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.torvivia.placementvisualizer.api.GhostRenderUtils;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

// Tints all it collects, so block entity renderers that draw into it are tinted too.
public final class GhostNodeStorage implements MultiBufferSource {
    private final MultiBufferSource bufferSource;
    /**
     * False until set, which gives the 0x80FF4040 color until validPlacement(true) is called.
     */
    private boolean validPlacement;

    public GhostNodeStorage(MultiBufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public void validPlacement(boolean validPlacement) {
        this.validPlacement = validPlacement;
    }

    @Override
    public VertexConsumer getBuffer(RenderType type) {
        // The color is fixed when the buffer is fetched, so changing the flag affects only later
        // getBuffer calls.
        return GhostRenderUtils.tint(bufferSource.getBuffer(type), validPlacement);
    }
}
