/*
 * After ClientSetup.onClientSetup returns, this registers an "amount" item property on the blood
 * test tube. Its value is the blood held divided by the item's capacity, so item models can change
 * with fill level.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.client.ClientSetup;
import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;
import com.stal111.forbidden_arcanus.core.init.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.calnono.forbiddenarcanusrepair.api.mixin.IBloodTestTubeItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientSetup.class)
public class ClientSetupMixin {

    @Inject(
            method = "onClientSetup",
            at = @At("RETURN"),
            remap = false,
            cancellable = false
    )
    private void onClientSetup(CallbackInfo ci) {
        // **关键部分**：在 ClientSetup 的原方法执行后，注入我们的代码。

        // 为 ModItems.BLOOD_TEST_TUBE 物品注册一个名为 "amount" 的动态属性。
        // 这个属性会让物品在不同状态下（如空、半满、全满）拥有不同的模型。
        ItemProperties.register(ModItems.BLOOD_TEST_TUBE.get(), new ResourceLocation("amount"),
                (stack, level, entity, seed) -> {
                    // The default 3000 is only used when the item does not implement
                    // IBloodTestTubeItem. A BloodTestTubeItem gets that interface from
                    // BloodTestTubeItemMixin, which reports 30000.
                    int maxBlood = 3000 ; //role 默认使用3000做分母,下面读取到实现此类是使用具体数值处理
                    Item item = stack.m_41720_();
                    if (item instanceof IBloodTestTubeItem iBloodTestTubeItem) {
                        maxBlood=    iBloodTestTubeItem.forbiddenarcanusrepair$getMaxBlood();
                    }
                    // 计算属性值，返回一个浮点数。
                    // 公式：当前血液量 / 最大血液容量。
                    return (float) BloodTestTubeItem.getBlood(stack) / maxBlood;
                });
    }
}
