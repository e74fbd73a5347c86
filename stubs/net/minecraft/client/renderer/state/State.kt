// Stand-in for Minecraft.
package net.minecraft.client.renderer.state
import net.minecraft.world.phys.Vec3
class LevelRenderState(@JvmField val cameraRenderState: CameraRenderState)
class CameraRenderState(@JvmField val pos: Vec3)
