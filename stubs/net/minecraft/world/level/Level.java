// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.item.crafting.*;

/**
 * Concrete, unlike Minecraft's abstract Level, and builds its own recipe manager.
 */
public class Level {
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final RandomSource random = new RandomSource();
    private final RecipeManager recipeManager = new RecipeManager();
    public Level(boolean clientSide, RegistryAccess registryAccess) {
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
    }
    public boolean m_5776_() { return clientSide; }
    public RegistryAccess m_9598_() { return registryAccess; }
    public RandomSource m_213780_() { return random; }
    public RecipeManager m_7465_() { return recipeManager; }
}
