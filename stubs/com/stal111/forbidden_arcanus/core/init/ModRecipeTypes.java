// Stand-in for the target mod's recipe types.
package com.stal111.forbidden_arcanus.core.init;

import com.stal111.forbidden_arcanus.common.item.crafting.*;
import java.util.function.*;
import net.minecraft.world.item.crafting.*;

public class ModRecipeTypes {
    private static final RecipeType<ClibanoRecipe> CLIBANO = new RecipeType<>();
    public static final Supplier<RecipeType<ClibanoRecipe>> CLIBANO_COMBUSTION = () -> CLIBANO;
}
