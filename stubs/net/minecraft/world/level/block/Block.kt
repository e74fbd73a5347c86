// Stand-in for Minecraft.
package net.minecraft.world.level.block
import net.minecraft.client.BlockEntity
import net.minecraft.core.BlockPos
import net.minecraft.core.Holder
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.block.state.BlockState
open class Block(private val id: String) {
    private val defaultState = BlockState(this)
    fun builtInRegistryHolder() = Holder<Block>("minecraft:$id")
    fun isEnabled(features: Set<String>) = true
    fun defaultBlockState() = defaultState
    open fun getStateForPlacement(context: BlockPlaceContext): BlockState? = defaultState
}
object Blocks {
    @JvmField val AIR = Block("air")
    @JvmField val STONE = Block("stone")
    @JvmField val GLASS = Block("glass")
    @JvmField val CHEST: Block = object : Block("chest"), EntityBlock {}
}
/**
 * Every entity block gets a plain block entity; in Minecraft each block implements newBlockEntity.
 */
interface EntityBlock { fun newBlockEntity(pos: BlockPos, state: BlockState) = BlockEntity(pos) }
