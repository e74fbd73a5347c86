// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.state.LevelRenderState
import net.neoforged.bus.api.Event
abstract class RenderLevelStageEvent(val levelRenderState: LevelRenderState, val bufferSource: MultiBufferSource.BufferSource) : Event() {
    /**
     * A fresh, untransformed PoseStack per event here; NeoForge passes in the renderer's stack.
     */
    val poseStack = PoseStack()
    class AfterEntities(s: LevelRenderState, b: MultiBufferSource.BufferSource) : RenderLevelStageEvent(s, b)
    class AfterTranslucentBlocks(s: LevelRenderState, b: MultiBufferSource.BufferSource) : RenderLevelStageEvent(s, b)
}
