// Stand-in for Minecraft: a component type is the class of its value.
package net.minecraft.core.component
import net.minecraft.world.item.component.BlockItemStateProperties
object DataComponents { @JvmField val BLOCK_STATE = BlockItemStateProperties::class.java }
