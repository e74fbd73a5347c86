// Stand-in for Minecraft: a block tag is read from its data file on the class path.
package net.minecraft.tags
import net.minecraft.resources.ResourceLocation
class TagKey<T>(private val location: ResourceLocation) {
    /**
     * Nested tags aren't expanded, unlike Minecraft.
     */
    fun contains(id: String) = TagKey::class.java.getResource("/data/${location.namespace}/tags/block/${location.path}.json")
        ?.readText()?.contains("\"$id\"") == true
}
