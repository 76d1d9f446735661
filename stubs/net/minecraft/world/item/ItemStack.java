// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final CompoundTag tag = new CompoundTag();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }
    public static boolean isSameItemSameTags(ItemStack first, ItemStack second) {
        // Two stacks without data match here even after getOrCreateTag; Minecraft tells a created
        // empty tag apart from no tag.
        return first.m_41720_() == second.m_41720_() && first.tag.equals(second.tag);
    }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41774_(int amount) { count -= amount; }
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag.putAll(tag);
        return copy;
    }
    public boolean m_41619_() { return item == null || count <= 0; }
    public CompoundTag getOrCreateTag() { return tag; }
}
