/*
 * Drives the mod through the stubbed client. Each test puts an item in the main hand, renders one
 * frame from a camera at (0, 66, 0) and searches the printed vertex lines. Setup runs once,
 * because constructing the mod again would throw on its taken handler name.
 */
package dev.torvivia.placementvisualizer.impl;

import static org.junit.Assert.assertTrue;

import dev.torvivia.placementvisualizer.api.BlockItemPlacementEvent.CollectAdditionalBlockStates;
import dev.torvivia.placementvisualizer.api.PlacementPreviewHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlacementVisualizerTest {
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static boolean addAbove;

    @BeforeClass
    public static void start() {
        new PlacementVisualizer();
        // Clicking the top of (0, 64, 0) places at (0, 65, 0), and minus the camera's y of 66 that
        // prints as (0 -1 0).
        MINECRAFT.hitResult = new BlockHitResult(new BlockPos(0, 64, 0), Direction.UP, false);
        // Registered once, because the bus keeps the listener for the whole class, and the
        // addAbove flag switches it on per test.
        NeoForge.EVENT_BUS.addListener(CollectAdditionalBlockStates.class, event -> {
            if(addAbove)
                event.blockStates().put(event.placeContext.getClickedPos().relative(Direction.UP).asLong(), Blocks.GLASS.defaultBlockState());
        });
    }

    private static String render(Block block) {
        // A null block gives an empty stack, which is the empty-hand case.
        MINECRAFT.player.hands.put(InteractionHand.MAIN_HAND, new ItemStack(block == null ? null : new BlockItem(block)));
        return String.join("\n", MINECRAFT.renderLevel(new Vec3(0, 66, 0)));
    }

    @Test
    public void ghostIsWhiteOrRedWhereThePlayerMayNotBuild() {
        assertTrue(render(Blocks.STONE).contains("placementvisualizer:translucent_no_depth (0 -1 0) #80ffffff"));
        MINECRAFT.player.mayBuild = false;
        final var lines = render(Blocks.STONE);
        // Restored before asserting, so a failure can't leave later tests unable to build.
        MINECRAFT.player.mayBuild = true;
        assertTrue(lines.contains("(0 -1 0) #80ff4040"));
    }

    @Test
    public void chestHasABlockEntityGhost() {
        // entity_solid comes from the block entity renderer, and its white tint shows that it drew
        // through the tinting collector.
        assertTrue(render(Blocks.CHEST).contains("entity_solid (0 -1 0) #80ffffff"));
    }

    @Test
    public void nothingForAnEmptyHandOrABlockOutsideTheTag() {
        assertTrue(render(null).isEmpty());
        assertTrue(render(Blocks.GLASS).isEmpty());
    }

    @Test
    public void listenerAddsABlock() {
        addAbove = true;
        final var lines = render(Blocks.STONE);
        addAbove = false;
        // The glass lands at y 66, level with the camera, so its top corners print as (0 1 0).
        assertTrue(lines.contains("(0 1 0) #80ffffff"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void takenNameIsRefused() {
        // This name was taken by PlacementVisualizer's constructor in start, so this second
        // registration must throw.
        PlacementPreviewHandler.register(ResourceLocation.fromNamespaceAndPath("placementvisualizer", "block_item"), new BlockItemPreviewHandler());
    }
}
