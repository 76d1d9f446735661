// Stand-in for the target mod's main class.
package com.stal111.forbidden_arcanus;

import com.mojang.logging.*;
import org.slf4j.*;

public class ForbiddenArcanus {
    public static final Logger LOGGER = LogUtils.getLogger();
}
