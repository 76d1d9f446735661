/*
 * Caps how much blood one forge input step takes from a tube. For items that implement
 * IBloodTestTubeItem, the result is the smaller of a tenth of their capacity and the blood they
 * hold.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType;
import com.stal111.forbidden_arcanus.common.block.entity.forge.input.BloodInput;
import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import org.calnono.forbiddenarcanusrepair.api.mixin.IBloodTestTubeItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

//role 血液输入每次最多提供血管最大血量的十分之一
@Mixin(value = BloodInput.class )
public class BloodInputMixin {

    @Inject(method = "getInputValue", at = @At("HEAD"), remap = false, cancellable = true)
    private void getInputValue(EssenceType inputType, ItemStack stack, RandomSource random, CallbackInfoReturnable<Integer> cir) {
        //role 如果是需要被修改的item类型则注入下面的代码
        if (stack.m_41720_() instanceof IBloodTestTubeItem iBloodTestTubeItem) {
            //role 获取当前血液里面的血量
            int value = BloodTestTubeItem.getBlood(stack);
            //role 取最大血量的十分之一与当前血量中较小的值
            int min = Math.min(iBloodTestTubeItem.forbiddenarcanusrepair$getMaxBlood()/10,value);
            // Setting the return value at HEAD skips the original body, while other items fall
            // through to it unchanged. For example, capacity 30000 and 4500 held give min(3000,
            // 4500) = 3000.
            cir.setReturnValue(min);
        }
    }
}
