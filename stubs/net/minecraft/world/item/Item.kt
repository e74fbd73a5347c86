// Stand-in for Minecraft; BlockItem carries BlockItemAccessor as Mixin would apply it.
package net.minecraft.world.item
import dev.torvivia.placementvisualizer.mixin.BlockItemAccessor
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.block.Block
open class Item
class BlockItem(val block: Block) : Item(), BlockItemAccessor {
    fun updatePlacementContext(context: BlockPlaceContext): BlockPlaceContext? = context
    /**
     * Lacks Minecraft's canPlace check, so blocked or unsupported spots still get a state.
     */
    protected fun getPlacementState(context: BlockPlaceContext) = block.getStateForPlacement(context)
    override fun `PlacementVisualizer$getPlacementState`(placeContext: BlockPlaceContext) = getPlacementState(placeContext)
}
class ItemStack(val item: Item?) {
    private val components = HashMap<Class<*>, Any>()
    fun isEmpty() = item == null
    fun isItemEnabled(features: Set<String>) = true
    fun <T> getOrDefault(type: Class<T>, fallback: T): T = components[type]?.let(type::cast) ?: fallback
    companion object { @JvmField val EMPTY = ItemStack(null) }
}
