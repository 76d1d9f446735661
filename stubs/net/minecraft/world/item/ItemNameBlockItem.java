// Stand-in for Minecraft's ItemNameBlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class ItemNameBlockItem extends Item {
    /**
     * Ignores the block; Minecraft keeps it.
     */
    public ItemNameBlockItem(Block block, Properties properties) { super(properties); }
}
