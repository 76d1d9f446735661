// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> {
    final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public void register(ResourceLocation id, T value) { entries.put(id, value); }
    public Stream<T> m_123024_() { return entries.values().stream(); }
    public Optional<ResourceKey<T>> m_7854_(T value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(entry -> new ResourceKey<T>(key.location(), entry.getKey())).findFirst();
    }
    public T m_7745_(ResourceLocation id) { return entries.get(id); }
}
