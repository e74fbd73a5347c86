// Stand-in for Minecraft.
package net.minecraft.world.entity.player
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
class Player {
    @JvmField val hands = HashMap<InteractionHand, ItemStack>()
    @JvmField var mayBuild = true
    fun getItemInHand(hand: InteractionHand) = hands[hand] ?: ItemStack.EMPTY
    /**
     * Arguments ignored; Minecraft checks position and abilities.
     */
    fun mayUseItemAt(pos: BlockPos, direction: Direction, stack: ItemStack) = mayBuild
}
