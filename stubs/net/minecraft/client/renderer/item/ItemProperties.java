// Stand-in for Minecraft's ItemProperties.
package net.minecraft.client.renderer.item;

import java.util.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, Function>> PROPERTIES = new HashMap<>();
    public static void register(Item item, ResourceLocation name, Function function) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, function);
    }
    /**
     * Only per-item properties are looked up here; Minecraft checks the generic ones first.
     */
    public static Function getProperty(Item item, ResourceLocation name) { return PROPERTIES.getOrDefault(item, Map.of()).get(name); }
    public interface Function {
        float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
    }
}
