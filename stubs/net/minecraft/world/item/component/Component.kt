// Stand-in for Minecraft: its blocks have no properties.
package net.minecraft.world.item.component
import net.minecraft.world.level.block.state.BlockState
class BlockItemStateProperties {
    fun isEmpty() = this === EMPTY
    fun apply(state: BlockState) = state
    companion object { @JvmField val EMPTY = BlockItemStateProperties() }
}
