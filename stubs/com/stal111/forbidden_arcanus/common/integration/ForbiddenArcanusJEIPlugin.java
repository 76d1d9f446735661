// Stand-in for the target mod's JEI plugin.
package com.stal111.forbidden_arcanus.common.integration;

import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.*;
import com.stal111.forbidden_arcanus.common.item.crafting.*;
import mezz.jei.api.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import net.minecraft.resources.*;

public class ForbiddenArcanusJEIPlugin implements IModPlugin {
    public static final RecipeType<Ritual> HEPHAESTUS_SMITHING = new RecipeType<>(new ResourceLocation("forbidden_arcanus:hephaestus_smithing"));
    public static final RecipeType<Ritual> HEPHAESTUS_FORGE_UPGRADING = new RecipeType<>(new ResourceLocation("forbidden_arcanus:hephaestus_forge_upgrading"));
    public static final RecipeType<ClibanoRecipe> CLIBANO_COMBUSTION = new RecipeType<>(new ResourceLocation("forbidden_arcanus:clibano_combustion"));
    /**
     * Registers nothing in this stub, whereas the mod's plugin adds its recipe categories to JEI
     * here.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
    }
}
