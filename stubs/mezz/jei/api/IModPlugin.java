// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;

public interface IModPlugin {
    default void registerRecipes(IRecipeRegistration registration) {
    }
    default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
    }
}
