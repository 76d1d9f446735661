// Stand-in for the target mod's forge input.
package com.stal111.forbidden_arcanus.common.block.entity.forge.input;

import com.stal111.forbidden_arcanus.common.block.entity.forge.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;

public interface HephaestusForgeInput {
    int getInputValue(EssenceType type, ItemStack stack, RandomSource random);
    void finishInput(EssenceType type, ItemStack stack, HephaestusForgeBlockEntity blockEntity, int slot, int amount);
}
