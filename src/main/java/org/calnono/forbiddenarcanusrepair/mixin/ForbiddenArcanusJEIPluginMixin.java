/*
 * Changes Forbidden Arcanus's JEI plugin in two ways. It stores the JEI runtime in
 * Forbiddenarcanusrepair.jeiRuntime once JEI provides it, and it replaces recipe registration with
 * smithing recipes from ApplyModifierRecipeMaker plus clibano combustion recipes read from the
 * client.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.integration.ApplyModifierRecipeMaker;
import com.stal111.forbidden_arcanus.common.integration.ForbiddenArcanusJEIPlugin;
import com.stal111.forbidden_arcanus.core.init.ModRecipeTypes;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;

import org.calnono.forbiddenarcanusrepair.Forbiddenarcanusrepair;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ForbiddenArcanusJEIPlugin.class, remap = false)
public abstract class ForbiddenArcanusJEIPluginMixin implements IModPlugin {

    @Override
    public void onRuntimeAvailable(@NotNull IJeiRuntime jeiRuntime) {
        Forbiddenarcanusrepair.jeiRuntime = jeiRuntime;
    }


    @Inject(
            method = "registerRecipes",
            at = @At("HEAD"),
            cancellable = true
    )
    private void registerRecipes(IRecipeRegistration registration, CallbackInfo ci) {
        // The original registerRecipes never runs, so only the recipe groups below are registered.
        ci.cancel();
        registration.addRecipes(RecipeTypes.SMITHING, ApplyModifierRecipeMaker.getRecipes());

        // When this client field is null, the clibano recipes are skipped and only the smithing
        // recipes are registered.
        if (Minecraft.m_91087_().f_91073_ != null) {
            registration.addRecipes(ForbiddenArcanusJEIPlugin.CLIBANO_COMBUSTION,
                    Minecraft.m_91087_().f_91073_.m_7465_().m_44013_(ModRecipeTypes.CLIBANO_COMBUSTION.get()));
        }
    }

}
