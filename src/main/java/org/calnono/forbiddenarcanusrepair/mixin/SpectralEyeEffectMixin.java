/*
 * Guards the spectral eye effect's tick. The handler cancels the original applyEffectTick when
 * m_21124_ gives no SPECTRAL_VISION instance for the entity.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.effect.SpectralEyeEffect;
import com.stal111.forbidden_arcanus.core.init.ModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpectralEyeEffect.class)
public abstract class SpectralEyeEffectMixin {

    // Skips the tick when the entity no longer has the spectral vision effect
    @Inject(method = "applyEffectTick",at = @At("HEAD"),cancellable = true)
    private void applyEffectTick(LivingEntity entity, int amplifier, CallbackInfo ci){
        MobEffectInstance mobEffectInstance = entity.m_21124_(ModMobEffects.SPECTRAL_VISION.get());
        // A non-null instance leaves ci alone, so the original tick body runs unchanged.
        if (mobEffectInstance == null){
            ci.cancel();
        }
    }

}
