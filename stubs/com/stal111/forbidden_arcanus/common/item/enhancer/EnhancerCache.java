// Stand-in for the target mod's EnhancerCache.
package com.stal111.forbidden_arcanus.common.item.enhancer;

import java.util.*;
import net.minecraft.world.item.*;

public class EnhancerCache {
    public static final Set<Item> ENHANCERS = new HashSet<>();
    public static Optional<Item> get(Item item) { return Optional.of(item).filter(ENHANCERS::contains); }
}
