/*
 * Holds one render type created at class load, so every translucentNoDepth call returns the same
 * instance.
 */
package dev.torvivia.placementvisualizer.api;

import net.minecraft.client.renderer.RenderType;

public final class PlacementRenderTypes {
    private static final RenderType TRANSLUCENT_NO_DEPTH = RenderType.create("placementvisualizer:translucent_no_depth");

    public static RenderType translucentNoDepth() {
        return TRANSLUCENT_NO_DEPTH;
    }
}
