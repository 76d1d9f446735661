// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();
    public RegistryAccess add(Registry<?> registry) {
        registries.put(registry.key, registry);
        return this;
    }
    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        // A missing registry throws NullPointerException here; Minecraft throws
        // IllegalStateException.
        return (Registry<E>) Objects.requireNonNull(registries.get(key), key::toString);
    }
}
