// Stand-in for Minecraft.
package net.minecraft.world.phys
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
class Vec3(@JvmField val x: Double, @JvmField val y: Double, @JvmField val z: Double) {
    fun scale(f: Double) = Vec3(x * f, y * f, z * f)
}
abstract class HitResult {
    enum class Type { MISS, BLOCK, ENTITY }
    abstract fun getType(): Type
}
class BlockHitResult(val blockPos: BlockPos, val direction: Direction, private val miss: Boolean) : HitResult() {
    override fun getType() = if (miss) Type.MISS else Type.BLOCK
}
