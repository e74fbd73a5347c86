/*
 * Keeps the registered preview handlers and, for each frame, the one chosen handler with its
 * extracted state. extract picks the handler and state from the current block hit, and submit
 * replays them to draw at any stage. The two static fields are the only link between those calls.
 */
package dev.torvivia.placementvisualizer.impl;

import dev.torvivia.placementvisualizer.api.PlacementPreviewHandler;
import dev.torvivia.placementvisualizer.impl.node.GhostNodeStorage;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.jetbrains.annotations.Nullable;

public final class PlacementPreviewRegistry {
    /**
     * Insertion order is priority order, because extract asks handlers in the order they were
     * registered.
     */
    private static final Map<ResourceLocation, PlacementPreviewHandler<?>> HANDLERS = new LinkedHashMap<>();

    private static @Nullable PlacementPreviewHandler<Object> handler;
    private static @Nullable Object state;

    public static void register(ResourceLocation registryName, PlacementPreviewHandler<?> handler) {
        // putIfAbsent keeps the first handler, so a second one under the same name throws instead
        // of replacing it.
        if(HANDLERS.putIfAbsent(registryName, handler) != null)
            throw new IllegalArgumentException("Name already taken: " + registryName);
    }

    @SuppressWarnings("unchecked")
    static void extract(RenderLevelStageEvent event) {
        // Cleared first so a frame with no block under the crosshair, or with no handler taking
        // it, submits nothing.
        handler = null;
        state = null;

        final var minecraft = Minecraft.getInstance();

        if(!(minecraft.hitResult instanceof BlockHitResult hitResult))
            return;

        // Hands are the outer loop and handlers the inner one, so every handler sees the main hand
        // before any sees the off hand, and the first non-null state wins.
        for(final var hand : InteractionHand.values()) {
            for(final var candidate : HANDLERS.values()) {
                final var extracted = candidate.extract(event.getLevelRenderState(), minecraft.level, hitResult, minecraft.player, hand);

                if(extracted != null) {
                    // The cast pairs the handler with the state that it produced itself, which
                    // submit passes back to it.
                    handler = (PlacementPreviewHandler<Object>) candidate;
                    state = extracted;
                    return;
                }
            }
        }
    }

    static void submit(RenderLevelStageEvent event) {
        if(handler != null)
            handler.submit(event, new GhostNodeStorage(event.getBufferSource()), state);
    }
}
