// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.item
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
class ItemResource(val item: Item?) {
    /**
     * Stack components dropped, unlike NeoForge.
     */
    companion object { @JvmStatic fun of(stack: ItemStack) = ItemResource(stack.item) }
}
