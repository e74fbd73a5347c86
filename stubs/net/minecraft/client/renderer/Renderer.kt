// Stand-in for Minecraft: the buffer source is the screen, a line a vertex.
package net.minecraft.client.renderer
import com.mojang.blaze3d.vertex.VertexConsumer
import net.minecraft.resources.ResourceLocation
import java.text.DecimalFormat
import java.util.Optional
fun interface MultiBufferSource {
    fun getBuffer(type: RenderType): VertexConsumer
    class BufferSource : ArrayList<String>(), MultiBufferSource {
        private val number = DecimalFormat("0.###")
        override fun getBuffer(type: RenderType) = VertexConsumer { p, x, y, z, argb ->
            add("$type (${number.format(p.x + x)} ${number.format(p.y + y)} ${number.format(p.z + z)}) #%08x".format(argb))
        }
    }
}
class RenderType private constructor(private val name: String) {
    override fun toString() = name
    companion object {
        @JvmField val ENTITY_SOLID = RenderType("entity_solid")
        /**
         * Takes only a name, whereas Minecraft's create also takes rendering settings.
         */
        @JvmStatic fun create(name: String) = RenderType(name)
    }
}
class RenderStateShard {
    open class EmptyTextureStateShard { protected fun cutoutTexture(): Optional<ResourceLocation> = Optional.empty() }
}
