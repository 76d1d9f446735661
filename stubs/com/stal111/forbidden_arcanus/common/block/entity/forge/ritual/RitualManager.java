// Stand-in for the target mod's RitualManager; save and load are the mod's.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual;

import net.minecraft.nbt.*;
import org.jetbrains.annotations.*;

public class RitualManager {
    private int counter;
    private int lightningCounter;
    @Nullable
    private Ritual activeRitual;
    public boolean isRitualActive() { return activeRitual != null; }
    public void setActiveRitual(@Nullable Ritual activeRitual) { this.activeRitual = activeRitual; }
    public CompoundTag save(CompoundTag tag) { return tag; }
    public void load(CompoundTag tag) {
    }
}
