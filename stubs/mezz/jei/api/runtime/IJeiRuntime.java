// Stand-in for JEI's IJeiRuntime.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.*;

public interface IJeiRuntime {
    IRecipeManager getRecipeManager();
}
