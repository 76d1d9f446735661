/*
 * Replaces what happens when the root finishes being used. When level.m_5776_() is false, a
 * one-count stack of this item is added to the curative list of each effect whose m_19486_ is
 * false, and the entity is then cured with the used stack. On both sides, the result comes from
 * the parent's m_5922_, and the original method is cancelled.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.item.StrangeRootItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(StrangeRootItem.class)
public class StrangeRootItemMixin extends ItemNameBlockItem {
    public StrangeRootItemMixin(Block pBlock, Item.Properties pProperties) {
        super(pBlock, pProperties);
    }

    // Makes the root a curative item for every non-instant effect, then cures them
    @Inject(method = "finishUsingItem",at = @At("HEAD"),cancellable = true)
    private void finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity, CallbackInfoReturnable<ItemStack> cir){
        if (!level.m_5776_()) {
            ItemStack rootStack = new ItemStack(this);
            // The loop walks a copied list of the entity's effects rather than the live
            // collection.
            new ArrayList<>(livingEntity.m_21220_()).forEach(effect -> {
                if (!effect.m_19544_().m_19486_()) {
                    // The curative list is copied into a mutable list, extended, and then stored
                    // back through List.copyOf. Effects whose list already contains rootStack are
                    // left as they are.
                    List<ItemStack> curativeItems = new ArrayList<>(effect.getCurativeItems());
                    if (!curativeItems.contains(rootStack)) {
                        curativeItems.add(rootStack);
                        effect.setCurativeItems(List.copyOf(curativeItems));
                    }
                }
            });
            // Curing runs only after the loop, so every eligible effect has its updated curative
            // list by the time it is attempted.
            livingEntity.curePotionEffects(stack);
        }
        // super.m_5922_ resolves to the parent class, so StrangeRootItem's own override is
        // bypassed.
        cir.setReturnValue(super.m_5922_(stack, level, livingEntity));
    }

}
