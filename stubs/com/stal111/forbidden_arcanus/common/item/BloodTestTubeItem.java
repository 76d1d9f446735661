// Stand-in for the target mod's BloodTestTubeItem.
package com.stal111.forbidden_arcanus.common.item;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class BloodTestTubeItem extends Item {
    private static final int MAX_BLOOD = 3000;
    public BloodTestTubeItem(Properties properties) { super(properties); }
    public static int getBlood(ItemStack stack) { return stack.getOrCreateTag().m_128451_("Blood"); }
    public static ItemStack setBlood(ItemStack stack, int blood) {
        stack.getOrCreateTag().m_128405_("Blood", blood);
        return stack;
    }
    public static void addBlood(ItemStack stack, int amount) { setBlood(stack, Math.min(getBlood(stack) + amount, MAX_BLOOD)); }
    public static void collectBlood(Player player, float damage) {
    }
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_130674_(getBlood(stack) + "/" + MAX_BLOOD));
    }
}
