// Stand-in for Minecraft.
package net.minecraft.core
import net.minecraft.tags.TagKey
data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun relative(d: Direction) = BlockPos(x + d.x, y + d.y, z + d.z)
    fun asLong() = (x.toLong() and 0x3FFFFFF shl 38) or (z.toLong() and 0x3FFFFFF shl 12) or (y.toLong() and 0xFFF)
    companion object { @JvmStatic fun of(l: Long) = BlockPos((l shr 38).toInt(), (l shl 52 shr 52).toInt(), (l shl 26 shr 38).toInt()) }
}
enum class Direction(val x: Int, val y: Int, val z: Int) {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0)
}
class Holder<T>(private val id: String) { fun `is`(tag: TagKey<T>) = tag.contains(id) }
