/*
 * Takes over shift-click transfers in the Hephaestus Forge menu. The injected head handler sets a
 * return value, which cancels the menu's own quickMoveStack body, so cy3$quickMoveStack decides
 * every transfer. It copies the clicked stack, then picks exactly one target range from an ordered
 * chain of checks: low indices, each essence type through the shadowed canInput, enhancers, slot
 * 4, and finally a swap between the two inventory blocks. The caller gets the copy, or an empty
 * stack when nothing could move.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType;
import com.stal111.forbidden_arcanus.common.inventory.HephaestusForgeMenu;
import com.stal111.forbidden_arcanus.common.item.enhancer.EnhancerCache;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HephaestusForgeMenu.class)
public abstract class HephaestusForgeMenuMixin extends AbstractContainerMenu {


    @Shadow(remap = false)
    public abstract boolean canInput(Level level, EssenceType essenceType, ItemStack itemStack);

    @Shadow(remap = false)
    protected abstract int getHighestUnlockedEnhancerSlot();

    protected HephaestusForgeMenuMixin(@Nullable MenuType<?> pMenuType, int pContainerId) {
        super(pMenuType, pContainerId);
    }

    // Replaces the original shift-click handling entirely
    @Inject(method = "quickMoveStack",at= @At("HEAD"), cancellable = true)
    private void quickMoveStack(Player player, int index, CallbackInfoReturnable<ItemStack> cir){
        cir.setReturnValue(cy3$quickMoveStack(player,index));
    }


    @Unique
    @Nonnull
    public ItemStack cy3$quickMoveStack(@Nonnull Player player, int index) {
        // The result stays ItemStack.f_41583_ when the slot check below fails, so an unusable slot
        // reports nothing moved.
        ItemStack itemStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_() && slot.m_8010_(player)) {
            ItemStack itemStack1 = slot.m_7993_();
            // The copy is taken before any transfer, because itemStack1 is changed in place by
            // m_38903_ and the caller needs the original stack.
            itemStack = itemStack1.m_41777_();
            boolean move;
            // Indices 0 to 8 go to the range 9 to 45 with the flag true. Other indices take the
            // first branch that matches and only that branch, so an essence item never reaches the
            // enhancer or slot 4 checks.
            if (index <= 8) {
                move = this.m_38903_(itemStack1, 9, 45, true);
            } else if (this.canInput(player.m_9236_(), EssenceType.AUREAL, itemStack1)) {
                move = this.m_38903_(itemStack1, 5, 6, false);
            } else if (this.canInput(player.m_9236_(), EssenceType.SOULS, itemStack1)) {
                move = this.m_38903_(itemStack1, 6, 7, false);
            } else if (this.canInput(player.m_9236_(), EssenceType.BLOOD, itemStack1)) {
                move = this.m_38903_(itemStack1, 7, 8, false);
            } else if (this.canInput(player.m_9236_(), EssenceType.EXPERIENCE, itemStack1)) {
                move = this.m_38903_(itemStack1, 8, 9, false);
            } else if (EnhancerCache.get(itemStack1.m_41720_()).isPresent()) {
                int highestUnlocked = this.getHighestUnlockedEnhancerSlot();
                // The end is one past the highest unlocked slot. With highestUnlocked 2, slots 0,
                // 1 and 2 are offered and later slots are skipped.
                move = this.m_38903_(itemStack1, 0, highestUnlocked + 1, false);
            } else if (!this.m_38853_(4).m_6657_()) {
                move = this.m_38903_(itemStack1, 4, 5, false);
            } else if (index < 36) {
                move = this.m_38903_(itemStack1, 36, 45, false);
            } else {
                move = this.m_38903_(itemStack1, 9, 36, false);
            }

            // If nothing moved, m_142406_ is still called with the stack, and an empty result is
            // returned instead of the copy.
            if (!move) {
                slot.m_142406_(player, itemStack1);
                return ItemStack.f_41583_;
            }

            // An emptied source slot is given ItemStack.f_41583_; otherwise only m_6654_ is called
            // on it.
            if (itemStack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            slot.m_40234_(itemStack1, itemStack);
        }

        return itemStack;
    }
}
