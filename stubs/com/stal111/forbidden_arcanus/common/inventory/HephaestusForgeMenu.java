// Stand-in for the target mod's forge menu.
package com.stal111.forbidden_arcanus.common.inventory;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.*;
import com.stal111.forbidden_arcanus.core.init.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class HephaestusForgeMenu extends AbstractContainerMenu {
    private final int highestUnlockedEnhancerSlot;
    public HephaestusForgeMenu(int containerId, int highestUnlockedEnhancerSlot) {
        super(new MenuType<>(), containerId);
        this.highestUnlockedEnhancerSlot = highestUnlockedEnhancerSlot;
        for (int i = 0; i < 45; i++) {
            f_38839_.add(new Slot());
        }
    }

    /** Blood tubes go in as blood; nothing else is an essence input. */
    public boolean canInput(Level level, EssenceType type, ItemStack stack) {
        return type == EssenceType.BLOOD && stack.m_41720_() == ModItems.BLOOD_TEST_TUBE.get();
    }
    protected int getHighestUnlockedEnhancerSlot() { return highestUnlockedEnhancerSlot; }
    /**
     * Moves nothing and always gives the empty stack in this stub, whereas the mod's menu moves
     * the shift-clicked stack between slots.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
