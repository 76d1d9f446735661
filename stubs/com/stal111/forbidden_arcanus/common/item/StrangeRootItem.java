// Stand-in for the target mod's StrangeRootItem.
package com.stal111.forbidden_arcanus.common.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class StrangeRootItem extends ItemNameBlockItem {
    public StrangeRootItem(Block block, Properties properties) { super(block, properties); }
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }
}
