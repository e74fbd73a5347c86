// Stand-in for Minecraft.
package net.minecraft.world.level
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState
import kotlin.math.abs
interface LevelAccessor
class Level : LevelAccessor {
    @JvmField val blocks = HashMap<BlockPos, BlockState>()
    val worldBorder = WorldBorder()
    fun enabledFeatures() = emptySet<String>()
}
class WorldBorder {
    /**
     * Fixed here; Minecraft's border size can change.
     */
    private val size = 6.0E7
    fun isWithinBounds(pos: BlockPos) = maxOf(abs(pos.x), abs(pos.z)) < size / 2
}
