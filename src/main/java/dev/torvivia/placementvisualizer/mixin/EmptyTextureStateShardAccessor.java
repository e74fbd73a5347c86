/*
 * Lets code call the cutoutTexture method of Minecraft's EmptyTextureStateShard, which Mixin
 * applies to that class when it loads.
 */
package dev.torvivia.placementvisualizer.mixin;

import java.util.Optional;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(RenderStateShard.EmptyTextureStateShard.class)
public interface EmptyTextureStateShardAccessor {
    /**
     * Callers cast a shard instance to this interface to read its optional cutout texture
     * location.
     */
    @Invoker("cutoutTexture")
    Optional<ResourceLocation> PlacementVisualizer$getCutoutTexture();
}
