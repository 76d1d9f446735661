// Stand-in for the target mod's clibano combustion recipe.
package com.stal111.forbidden_arcanus.common.item.crafting;

import net.minecraft.resources.*;

public record ClibanoRecipe(ResourceLocation id) {
}
