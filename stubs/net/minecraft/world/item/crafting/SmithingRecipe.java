// Stand-in for Minecraft's SmithingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.*;

public record SmithingRecipe(ResourceLocation id) {
}
