// Stand-in for Minecraft.
package net.minecraft.world.item.context
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.BlockHitResult
class BlockPlaceContext(private val level: Level, player: Player, hand: InteractionHand, val itemInHand: ItemStack, hit: BlockHitResult) {
    /**
     * Always offset; Minecraft keeps a replaceable clicked position.
     */
    val clickedPos = hit.blockPos.relative(hit.direction)
    fun canPlace() = clickedPos !in level.blocks
}
