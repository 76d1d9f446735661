// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import java.util.*;
import net.minecraft.world.item.*;

public class MobEffectInstance {
    private final MobEffect effect;
    private List<ItemStack> curativeItems;
    public MobEffectInstance(MobEffect effect, List<ItemStack> curativeItems) {
        this.effect = effect;
        this.curativeItems = curativeItems;
    }
    public MobEffect m_19544_() { return effect; }
    /**
     * May be null here; Forge fills in the effect's default curative items when unset.
     */
    public List<ItemStack> getCurativeItems() { return curativeItems; }
    public void setCurativeItems(List<ItemStack> curativeItems) { this.curativeItems = curativeItems; }
}
