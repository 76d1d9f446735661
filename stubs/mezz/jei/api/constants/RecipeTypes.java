// Stand-in for JEI's RecipeTypes.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.SmithingRecipe;

public class RecipeTypes {
    public static final RecipeType<SmithingRecipe> SMITHING = new RecipeType<>(new ResourceLocation("smithing"));
}
