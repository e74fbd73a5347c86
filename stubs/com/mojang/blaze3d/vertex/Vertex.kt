// Stand-in for Minecraft: a pose is a translation.
package com.mojang.blaze3d.vertex
import net.minecraft.world.phys.Vec3
class PoseStack {
    private val poses = ArrayDeque(listOf(Vec3(0.0, 0.0, 0.0)))
    fun pushPose() = poses.addLast(last())
    fun popPose() { poses.removeLast() }
    fun last() = poses.last()
    fun translate(x: Double, y: Double, z: Double) { val p = poses.removeLast(); poses.addLast(Vec3(p.x + x, p.y + y, p.z + z)) }
    fun translate(v: Vec3) = translate(v.x, v.y, v.z)
}
/**
 * Minecraft's has many methods; here one call carries color.
 */
fun interface VertexConsumer { fun addVertex(pose: Vec3, x: Float, y: Float, z: Float, argb: Int) }
