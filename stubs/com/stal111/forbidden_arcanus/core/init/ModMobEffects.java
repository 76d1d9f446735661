// Stand-in for the target mod's effects.
package com.stal111.forbidden_arcanus.core.init;

import com.stal111.forbidden_arcanus.common.effect.*;
import java.util.function.*;

public class ModMobEffects {
    private static final SpectralEyeEffect SPECTRAL_EYE = new SpectralEyeEffect();
    public static final Supplier<SpectralEyeEffect> SPECTRAL_VISION = () -> SPECTRAL_EYE;
}
