// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public LivingEntity(Level level, UUID uuid) { super(level, uuid); }
    public void addEffect(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    /** Removes each effect that has a curative item of the stack's item. */
    public boolean curePotionEffects(ItemStack curativeItem) {
        // Removes effects at once; Forge skips this on the client and posts a cancellable removal
        // event for each effect.
        return effects.values().removeIf(effect -> effect.getCurativeItems().stream()
                .anyMatch(item -> item.m_41720_() == curativeItem.m_41720_()));
    }
}
