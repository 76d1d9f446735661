// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/**
 * Ignores all arguments; Minecraft's constructor stores them.
 */
public class BlockEntity {
    protected Level level;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    }
    public Level m_58904_() { return level; }
    public void setLevel(Level level) { this.level = level; }
}
