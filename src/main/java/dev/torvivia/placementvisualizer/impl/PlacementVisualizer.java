/*
 * Mod entry point that registers the block item preview handler and hooks the registry's extract
 * and submit onto two render stages.
 */
package dev.torvivia.placementvisualizer.impl;

import dev.torvivia.placementvisualizer.api.PlacementPreviewHandler;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("placementvisualizer")
public final class PlacementVisualizer {
    public PlacementVisualizer() {
        // Registering the same name again throws, so this constructor can run only once per
        // process.
        PlacementPreviewHandler.register(ResourceLocation.fromNamespaceAndPath("placementvisualizer", "block_item"), new BlockItemPreviewHandler());

        // A frame's preview is extracted at its first stage and submitted at each.
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.AfterEntities.class, PlacementPreviewRegistry::extract);
        // Added after extract on the same event, so within AfterEntities the fresh state exists
        // before submit reads it.
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.AfterEntities.class, PlacementPreviewRegistry::submit);
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.AfterTranslucentBlocks.class, PlacementPreviewRegistry::submit);
    }
}
