// Stand-in for the target mod's ApplyModifierRecipeMaker.
package com.stal111.forbidden_arcanus.common.integration;

import java.util.*;
import net.minecraft.world.item.crafting.*;

public class ApplyModifierRecipeMaker {
    public static final List<SmithingRecipe> RECIPES = new ArrayList<>();
    public static List<SmithingRecipe> getRecipes() { return List.copyOf(RECIPES); }
}
