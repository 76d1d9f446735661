// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final List<ItemStack> dropped = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();
    public Player(Level level, UUID uuid) { super(level, uuid); }
    public Inventory m_150109_() { return inventory; }
    /**
     * Only records the stack; Minecraft spawns it into the world as an item entity.
     */
    public void m_36176_(ItemStack stack, boolean throwRandomly) { dropped.add(stack); }
    public void m_213846_(Component message) { messages.add(message); }
}
