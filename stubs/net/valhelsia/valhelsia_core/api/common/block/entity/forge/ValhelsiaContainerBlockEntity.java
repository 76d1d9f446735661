// Stand-in for Valhelsia Core's ValhelsiaContainerBlockEntity.
package net.valhelsia.valhelsia_core.api.common.block.entity.forge;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Ignores inventorySize, unlike Valhelsia Core.
 */
public class ValhelsiaContainerBlockEntity<T> extends BlockEntity {
    public ValhelsiaContainerBlockEntity(BlockEntityType<T> type, BlockPos pos, BlockState state, int inventorySize) {
        super(type, pos, state);
    }
}
