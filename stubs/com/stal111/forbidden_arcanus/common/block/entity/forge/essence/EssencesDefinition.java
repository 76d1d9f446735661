// Stand-in for the target mod's maximum of each essence.
package com.stal111.forbidden_arcanus.common.block.entity.forge.essence;

import java.util.*;

public record EssencesDefinition(Map<EssenceType, Integer> maxima) {
    public int get(EssenceType type) { return maxima.getOrDefault(type, 0); }
}
