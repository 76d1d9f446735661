// Stand-in for the target mod's SpectralEyeEffect.
package com.stal111.forbidden_arcanus.common.effect;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;

public class SpectralEyeEffect extends MobEffect {
    public int ticks;
    public SpectralEyeEffect() { super(false); }
    @Override
    public void m_6742_(LivingEntity entity, int amplifier) { ticks++; }
}
