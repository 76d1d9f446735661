// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public abstract ItemStack m_7648_(Player player, int index);

    /**
     * Moves the stack into slots start to end - 1 (from the end when reverse), first onto stacks of the same
     * item and data, then into empty slots, 64 to a slot. True when anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (boolean merging : new boolean[] {true, false}) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack held = slot.m_7993_();
                int room = merging ? (ItemStack.isSameItemSameTags(held, stack) ? 64 - held.m_41613_() : 0) : (held.m_41619_() ? 64 : 0);
                int amount = Math.min(stack.m_41613_(), room);
                if (amount > 0) {
                    if (merging) {
                        held.m_41774_(-amount);
                    } else {
                        held = stack.m_41777_();
                        held.m_41774_(held.m_41613_() - amount);
                        slot.m_5852_(held);
                    }
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        return moved;
    }
}
