// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public ResourceLocation m_135782_() { return location; }
    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
