// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
    private ItemStack item = ItemStack.f_41583_;
    public boolean m_6657_() { return !item.m_41619_(); }
    public boolean m_8010_(Player player) { return true; }
    public ItemStack m_7993_() { return item; }
    public void m_142406_(Player player, ItemStack stack) {
    }
    public void m_5852_(ItemStack stack) { item = stack; }
    /**
     * Does nothing, as there is no container; Minecraft marks the slot's container changed.
     */
    public void m_6654_() {
    }
    public void m_40234_(ItemStack stack, ItemStack original) {
    }
}
