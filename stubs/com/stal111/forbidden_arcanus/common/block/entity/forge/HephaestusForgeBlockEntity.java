// Stand-in for the target mod's Hephaestus forge block entity.
package com.stal111.forbidden_arcanus.common.block.entity.forge;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.input.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.valhelsia.valhelsia_core.api.common.block.entity.forge.*;

public class HephaestusForgeBlockEntity extends ValhelsiaContainerBlockEntity<HephaestusForgeBlockEntity> {
    private final EssenceManager essenceManager;
    public HephaestusForgeBlockEntity(BlockPos pos, BlockState state, EssenceManager essenceManager) {
        super(new BlockEntityType<>(), pos, state, 9);
        this.essenceManager = essenceManager;
    }
    public EssenceManager getEssenceManager() { return essenceManager; }
    /**
     * Does nothing in this stub, whereas the mod's forge moves essence from the stack into its
     * store here.
     */
    public void fillWith(EssenceType type, ItemStack stack, HephaestusForgeInput input, int slot) {
    }
}
