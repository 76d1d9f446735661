/*
 * Replaces the forge's fillWith so that an input never pushes an essence past its maximum. The
 * input's value is clipped to the free room, which is worked out from the current essence and the
 * limit read through EssenceManagerAccessor. That clipped amount is both added to the manager and
 * passed to finishInput.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.HephaestusForgeBlockEntity;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceManager;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType;
import com.stal111.forbidden_arcanus.common.block.entity.forge.input.HephaestusForgeInput;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.valhelsia.valhelsia_core.api.common.block.entity.forge.ValhelsiaContainerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 灵砂炉填充精华时不超过该精华的上限
 */
@Mixin(value = HephaestusForgeBlockEntity.class ,remap = false)
public abstract class HephaestusForgeBlockEntityMixin extends ValhelsiaContainerBlockEntity<HephaestusForgeBlockEntity> {

    public HephaestusForgeBlockEntityMixin(BlockEntityType<?> type, BlockPos pos, BlockState state, int inventorySize) {
        super((BlockEntityType) type, pos, state, inventorySize);
    }

    @Shadow
    public abstract EssenceManager getEssenceManager();



    @Inject(method = "fillWith", at = @At("HEAD") , cancellable = true)
    private void  fillWith(EssenceType essenceType, ItemStack stack, HephaestusForgeInput input, int slot, CallbackInfo ci) {
        // Cancelling at HEAD drops the original body, so all filling happens here.
        ci.cancel();
        // 获取输入物品提供的精华量
        int inputValue = input.getInputValue(essenceType, stack, Objects.requireNonNull(this.m_58904_()).m_213780_());

        // 计算当前精华槽中还可以容纳的精华量
        int currentEssence = this.getEssenceManager().getEssence(essenceType);
        // 通过 mixin 强转为访问器 getMaxEssences().get(essenceType) 获取该精华类型的最大值
        int maxEssence = ((EssenceManagerAccessor) this.getEssenceManager()).getMaxEssences().get(essenceType);
        // For example, a limit of 10000 and a current value of 9500 leave 500 of room. A current
        // value above the limit gives 0 room rather than a negative number.
        int essenceCapacity = Math.max(0, maxEssence - currentEssence); // 计算容量，确保不为负数

        // 实际添加的精华量，不能超过计算出的容量，也不能超过输入值
        int essenceToAdd = Math.min(essenceCapacity, inputValue);

        // 将精华添加到管理器
        this.getEssenceManager().increaseEssence(essenceType, essenceToAdd);
        // 结束输入，可能减少物品数量或销毁物品
        input.finishInput(essenceType, stack, (HephaestusForgeBlockEntity) (Object) this, slot, essenceToAdd);
    }



}
