// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity.state
import net.minecraft.core.BlockPos
class BlockEntityRenderState(@JvmField val blockPos: BlockPos)
