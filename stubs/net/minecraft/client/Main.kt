// Stand-in for the Minecraft client: main starts it with the mod and prints a frame.
@file:JvmName("Main")
package net.minecraft.client
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer
import dev.torvivia.placementvisualizer.impl.PlacementVisualizer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState
import net.minecraft.client.renderer.state.CameraRenderState
import net.minecraft.client.renderer.state.LevelRenderState
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelAccessor
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3
import net.neoforged.neoforge.client.event.RenderLevelStageEvent
import net.neoforged.neoforge.common.NeoForge
class Minecraft {
    @JvmField val level = Level()
    @JvmField val player = Player()
    @JvmField var hitResult: HitResult? = null
    val blockRenderer = BlockRenderDispatcher()
    val blockEntityRenderDispatcher = BlockEntityRenderDispatcher()
    /**
     * Unlike Minecraft, a frame only posts these two stage events and returns the printed lines.
     */
    fun renderLevel(camera: Vec3): List<String> {
        val state = LevelRenderState(CameraRenderState(camera))
        val screen = MultiBufferSource.BufferSource()
        NeoForge.EVENT_BUS.post(RenderLevelStageEvent.AfterEntities(state, screen))
        NeoForge.EVENT_BUS.post(RenderLevelStageEvent.AfterTranslucentBlocks(state, screen))
        return screen
    }
    companion object { private val instance = Minecraft(); @JvmStatic fun getInstance() = instance }
}
class BlockRenderDispatcher {
    /**
     * State, position and level are ignored, so every block draws the same eight corners, whereas
     * Minecraft renders the state's model.
     */
    fun renderBatched(state: BlockState, pos: BlockPos, level: LevelAccessor, poseStack: PoseStack, buffer: VertexConsumer) = cube(poseStack, buffer)
}
class BlockEntity(val blockPos: BlockPos)
class BlockEntityRenderDispatcher {
    fun tryExtractRenderState(blockEntity: BlockEntity, partialTick: Float) = BlockEntityRenderState(blockEntity.blockPos)
    /**
     * Draws one cube in entity_solid whatever the block entity, whereas Minecraft uses its
     * renderer; the camera is ignored.
     */
    fun submit(renderState: BlockEntityRenderState, poseStack: PoseStack, bufferSource: MultiBufferSource, camera: CameraRenderState) {
        val pos = renderState.blockPos
        poseStack.pushPose()
        poseStack.translate(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble())
        cube(poseStack, bufferSource.getBuffer(RenderType.ENTITY_SOLID))
        poseStack.popPose()
    }
}
// The eight corners of a unit cube at the pose, in white.
private fun cube(poseStack: PoseStack, buffer: VertexConsumer) {
    for (i in 0..7) buffer.addVertex(poseStack.last(), (i and 1).toFloat(), (i shr 1 and 1).toFloat(), (i shr 2).toFloat(), -1)
}
fun main(args: Array<String>) {
    PlacementVisualizer()
    val mc = Minecraft.getInstance()
    for (x in -2..2) for (z in -2..2) mc.level.blocks[BlockPos(x, 64, z)] = Blocks.STONE.defaultBlockState()
    mapOf("stone" to Blocks.STONE, "glass" to Blocks.GLASS, "chest" to Blocks.CHEST)[args[0]]?.let { mc.player.hands[InteractionHand.MAIN_HAND] = ItemStack(BlockItem(it)) }
    val pos = BlockPos(args[1].toInt(), args[2].toInt(), args[3].toInt())
    mc.hitResult = BlockHitResult(pos, Direction.valueOf(args[4].uppercase()), false)
    mc.renderLevel(Vec3(0.0, 66.0, 0.0)).forEach(::println)
}
