// Stand-in for the target mod's EssenceManager.
package com.stal111.forbidden_arcanus.common.block.entity.forge.essence;

import java.util.*;

public class EssenceManager {
    private final EssencesDefinition maxEssences;
    private final Map<EssenceType, Integer> essences = new EnumMap<>(EssenceType.class);
    public EssenceManager(EssencesDefinition maxEssences) { this.maxEssences = maxEssences; }
    public int getEssence(EssenceType type) { return essences.getOrDefault(type, 0); }
    public void increaseEssence(EssenceType type, int amount) {
        essences.put(type, Math.min(maxEssences.get(type), getEssence(type) + amount));
    }
}
