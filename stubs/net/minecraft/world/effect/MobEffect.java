// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.*;

public class MobEffect {
    private final boolean instantenous;
    public MobEffect(boolean instantenous) { this.instantenous = instantenous; }
    public boolean m_19486_() { return instantenous; }
    /**
     * Does nothing here; Minecraft's base class applies the vanilla effects' ticks.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }
}
