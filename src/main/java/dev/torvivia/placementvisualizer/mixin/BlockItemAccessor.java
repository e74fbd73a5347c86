/*
 * Exposes BlockItem's protected placement-state lookup through a mixin invoker, so callers can get
 * the state a block item would place for a context; the result may be null.
 */
package dev.torvivia.placementvisualizer.mixin;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(BlockItem.class)
public interface BlockItemAccessor {
    @Invoker(value = "getPlacementState")
    @Nullable BlockState PlacementVisualizer$getPlacementState(BlockPlaceContext placeContext);
}
