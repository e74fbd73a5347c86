/*
 * Events that let listeners steer how a held block item is previewed. Each subclass computes a
 * starting value in its constructor, and listeners read it through that subclass's accessor and
 * may replace it with set. The constructor parameters chain them: a Block, then a
 * BlockPlaceContext, then a default state, then a placement state, then the two states together,
 * and last a map of extra states keyed by packed position. Two of them can arrive already
 * cancelled when no usable value was found.
 */
package dev.torvivia.placementvisualizer.api;

import dev.torvivia.placementvisualizer.mixin.BlockItemAccessor;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.transfer.item.ItemResource;

public abstract class BlockItemPlacementEvent<T> extends Event {
    /**
     * Block tag key in this mod's namespace, built once as a shared constant.
     */
    public static final TagKey<Block> RENDERABLES = new TagKey<>(ResourceLocation.fromNamespaceAndPath("placementvisualizer", "renderables"));

    /**
     * Protected so that a subclass constructor can swap the starting value before any listener
     * sees it.
     */
    protected T value;

    protected BlockItemPlacementEvent(T value) {
        this.value = value;
    }

    /**
     * Stores whatever is passed, null included, and the accessor returns it unchanged.
     */
    public void set(T value) {
        this.value = value;
    }

    public static final class GetBlock extends BlockItemPlacementEvent<Block> {
        public final ItemResource item;

        public GetBlock(ItemResource item) {
            // A stone block item starts at stone, and any item that is not a BlockItem starts at
            // air.
            super(item.getItem() instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR);
            this.item = item;
        }

        public Block block() {
            return value;
        }
    }

    public static final class UpdatePlacementContext extends BlockItemPlacementEvent<BlockPlaceContext> implements ICancellableEvent {
        public UpdatePlacementContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
            // The context is built first because updatePlacementContext below reads it through
            // value.
            super(new BlockPlaceContext(level, player, hand, stack, hitResult));

            if(stack.getItem() instanceof BlockItem blockItem) {
                final var placeContext = blockItem.updatePlacementContext(value);

                // A null answer cancels the event but keeps the unadjusted context, so
                // placeContext() still returns one.
                if(placeContext == null)
                    setCanceled(true);
                else
                    value = placeContext;
            }
        }

        public BlockPlaceContext placeContext() {
            return value;
        }
    }

    public static final class GetDefaultBlockState extends BlockItemPlacementEvent<BlockState> {
        public GetDefaultBlockState(BlockPlaceContext placeContext, Block block) {
            super(block.defaultBlockState());
        }

        public BlockState blockState() {
            return value;
        }
    }

    public static final class GetPlacementBlockState extends BlockItemPlacementEvent<BlockState> implements ICancellableEvent {
        public GetPlacementBlockState(BlockPlaceContext placeContext, BlockState defaultBlockState) {
            // Items carrying BlockItemAccessor are asked for the state through it, and any other
            // item falls back to the block of the default state.
            super(placeContext.getItemInHand().getItem() instanceof BlockItemAccessor accessor
                    ? accessor.PlacementVisualizer$getPlacementState(placeContext)
                    : defaultBlockState.getBlock().getStateForPlacement(placeContext));

            // With no state for this spot, value falls back to the default state and the cancel
            // flag records the failure. For example, a null from getStateForPlacement ends as the
            // default state on a cancelled event.
            if(value == null) {
                value = defaultBlockState;
                setCanceled(true);
            }
        }

        public BlockState blockState() {
            return value;
        }
    }

    public static final class StripInvalidProperties extends BlockItemPlacementEvent<BlockState> {
        /**
         * Kept fixed so listeners can compare against it while they replace the placement state.
         */
        public final BlockState defaultBlockState;

        public StripInvalidProperties(BlockState defaultBlockState, BlockState placementBlockState) {
            super(placementBlockState);
            this.defaultBlockState = defaultBlockState;
        }

        public BlockState placementBlockState() {
            return value;
        }
    }

    public static final class CollectAdditionalBlockStates extends BlockItemPlacementEvent<Long2ObjectMap<BlockState>> {
        public final BlockPlaceContext placeContext;

        public CollectAdditionalBlockStates(BlockPlaceContext placeContext, BlockState placementBlockState, Long2ObjectMap<BlockState> blockStates) {
            // The map is stored as given, so listeners' puts land in the caller's map, keyed by
            // BlockPos.asLong values.
            super(blockStates);
            this.placeContext = placeContext;
        }

        public Long2ObjectMap<BlockState> blockStates() {
            return value;
        }
    }
}
