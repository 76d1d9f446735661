// Stand-in for the target mod's BloodInput.
package com.stal111.forbidden_arcanus.common.block.entity.forge.input;

import com.stal111.forbidden_arcanus.common.block.entity.forge.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.*;
import com.stal111.forbidden_arcanus.common.item.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;

public class BloodInput implements HephaestusForgeInput {
    @Override
    public int getInputValue(EssenceType type, ItemStack stack, RandomSource random) { return BloodTestTubeItem.getBlood(stack); }
    @Override
    public void finishInput(EssenceType type, ItemStack stack, HephaestusForgeBlockEntity blockEntity, int slot, int amount) {
        BloodTestTubeItem.setBlood(stack, BloodTestTubeItem.getBlood(stack) - amount);
    }
}
