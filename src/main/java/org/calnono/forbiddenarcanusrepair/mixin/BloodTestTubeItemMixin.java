/*
 * Replaces the blood tube's capacity and the way blood is collected from damage. collectBlood
 * turns damage into blood and has findTubes gather the tubes in the player's inventory.
 * fillExistingTubes tops up blood tubes first, then fillNewTubes turns plain test tubes into
 * filled blood tubes, and any blood left over is reported as wasted in chat. onAddBlood caps each
 * addBlood call at FIX_MAX_BLOOD, and the tooltip and getMaxBlood show the same cap.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem;
import com.stal111.forbidden_arcanus.core.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.forbiddenarcanusrepair.api.mixin.IBloodTestTubeItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BloodTestTubeItem.class )
public abstract class BloodTestTubeItemMixin extends Item implements IBloodTestTubeItem {
    // 血管容量
    @Unique
    private static final int FIX_MAX_BLOOD = 30000;
    // 每点伤害转换的血量
    @Unique
    private static final float BLOOD_PER_DAMAGE = 20f;


    public BloodTestTubeItemMixin(Properties properties) {
        super(properties);
    }

    /**
     * These are shadow stubs: their bodies never run, and calls go to BloodTestTubeItem's own
     * static methods. addBlood is itself redirected by onAddBlood below.
     */
    @Shadow(remap = false)
    public static int getBlood(ItemStack stack) {
        return 0;
    }

    @Shadow(remap = false)
    public static void addBlood(ItemStack stack, int amount) {
    }

    @Shadow(remap = false)
    public static ItemStack setBlood(ItemStack stack, int blood) {
        return null;
    }

    @Inject(method = "collectBlood", at = @At("HEAD"), remap = false, cancellable = true)
    private static void collectBlood(Player player, float damage, CallbackInfo ci) {
        // Cancelling at HEAD means the original collectBlood never runs, and everything below
        // replaces it.
        ci.cancel();

        // 使用 long 防止整数溢出
        long potentialBlood = (long) (BLOOD_PER_DAMAGE * damage);
        // 限制最大值避免溢出
        int bloodToAdd = (int) Math.min(potentialBlood, Integer.MAX_VALUE);
        // 最小为0（避免负数伤害）
        bloodToAdd = Math.max(bloodToAdd, 0);

        // For example, 2.5 damage gives 50 blood, while 0.04 damage gives 0.8, which truncates to
        // 0, so nothing happens.
        if (bloodToAdd == 0) {
            return;
        }

        // 收集所有血管和试管
        List<ItemStack> existingTubes = new ArrayList<>();
        List<ItemStack> emptyTubes = new ArrayList<>();
        // The lists hold references to the inventory's own stacks, so later changes act directly
        // on the inventory.
        findTubes(player, existingTubes, emptyTubes);

        // 优先填充现有血管
        bloodToAdd = fillExistingTubes(player, existingTubes, bloodToAdd);
        if (bloodToAdd <= 0) {
            return; // 所有血液已填充完毕
        }

        // 处理剩余血液和试管
        fillNewTubes(player, emptyTubes, bloodToAdd);
    }

    @Unique
    private static void findTubes(Player player, List<ItemStack> existingTubes, List<ItemStack> emptyTubes) {
        // Blood tubes and plain test tubes go into separate lists in slot order, with the first
        // slot list scanned before the second. Other items are ignored.
        Inventory inventory = player.m_150109_();

        // 遍历主背包
        for (var stack : inventory.f_35974_) {
            if (stack.m_41720_() == ModItems.BLOOD_TEST_TUBE.get()) {
                existingTubes.add(stack);
            } else if (stack.m_41720_() == ModItems.TEST_TUBE.get()) {
                emptyTubes.add(stack);
            }
        }

        // 遍历副手
        for (ItemStack stack : inventory.f_35976_) {
            if (stack.m_41720_() == ModItems.BLOOD_TEST_TUBE.get()) {
                existingTubes.add(stack);
            } else if (stack.m_41720_() == ModItems.TEST_TUBE.get()) {
                emptyTubes.add(stack);
            }
        }
    }

    @Unique
    private static int fillExistingTubes(Player player, List<ItemStack> existingTubes, int bloodToAdd) {
        for (ItemStack stack : existingTubes) {
            int currentBlood = getBlood(stack); // 使用原版方法获取当前血液量
            // A tube already at or over the cap gets a remaining capacity of 0 or less and is
            // skipped.
            int remainingCapacity = FIX_MAX_BLOOD - currentBlood;

            if (remainingCapacity > 0) {
                // For example, with 28000 held and 5000 to add, 2000 goes in and 3000 carries over
                // to the next tube.
                int actualAdd = Math.min(bloodToAdd, remainingCapacity);
                addBlood(stack, actualAdd); // 使用原版方法添加血液
                bloodToAdd -= actualAdd;

                // 触发视觉效果
                spawnBloodParticles(player);

                if (bloodToAdd <= 0) {
                    // Returning 0 lets collectBlood stop before any test tube is used.
                    return 0;
                }
            }
        }
        return bloodToAdd;
    }

    @Unique
    private static void fillNewTubes(Player player, List<ItemStack> emptyTubes, int bloodToAdd) {
        for (ItemStack emptyTube : emptyTubes) {
            if (bloodToAdd <= 0) break;

            int tubesAvailable = emptyTube.m_41613_();
            // This is the number of tubes the remainder needs, rounded up: 45000 blood needs
            // ceil(1.5) = 2, limited by the stack's count.
            int tubesToUse = (int) Math.ceil((double) bloodToAdd / FIX_MAX_BLOOD);
            tubesToUse = Math.min(tubesToUse, tubesAvailable);

            // 转换试管为血管（批量处理）
            for (int i = 0; i < tubesToUse; i++) {
                if (bloodToAdd <= 0) break;

                int bloodForThisTube = Math.min(bloodToAdd, FIX_MAX_BLOOD);
                ItemStack bloodTube = new ItemStack(ModItems.BLOOD_TEST_TUBE.get());
                ItemStack stack = setBlood(bloodTube, bloodForThisTube);
                // Falls back to the fresh stack if setBlood returns null.
                if (stack == null) stack = bloodTube;

                // One test tube is consumed for each blood tube created.
                emptyTube.m_41774_(1);
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }

                bloodToAdd -= bloodForThisTube;
                spawnBloodParticles(player);
            }
        }

        // 剩余血液不投掷
        if (bloodToAdd > 0) {
            // 发送消息提示玩家
            player.m_213846_(Component.m_130674_("试管容量不足,有%d的血液浪费了".formatted(bloodToAdd)));
        }
    }

    @Unique
    private static void spawnBloodParticles(Player player) {
        // Particles are only spawned when the player is in a server level, so on the client this
        // does nothing.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123800_,
                    player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(),
                    10, 0.5, 0.5, 0.5, 0.1);
        }
    }

    @Inject(method = "addBlood", at = @At("HEAD"), remap = false, cancellable = true)
    private static void onAddBlood(ItemStack stack, int blood, CallbackInfo ci) {
        // Replaces the original addBlood by clamping the sum to FIX_MAX_BLOOD. For example, 29500
        // + 1000 stores 30000 and the extra 500 is lost.
        ci.cancel();
        setBlood(stack, Math.min(getBlood(stack) + blood, FIX_MAX_BLOOD));
    }


    @Override
    public int forbiddenarcanusrepair$getMaxBlood() {
        return FIX_MAX_BLOOD;
    }


    @Inject(
            method = "appendHoverText",
            at = @At("HEAD"),
            cancellable = true
    )
    private void appendHoverText(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flag, CallbackInfo ci) {
        // The original tooltip is skipped. The Item superclass method runs first with the same
        // arguments, and then a grey line shows the blood held over the 30000 cap.
        ci.cancel();
        super.m_7373_(stack, worldIn, tooltip, flag);
        tooltip.add(Component.m_237115_("forbidden_arcanus.essence.blood").m_130946_(": %d/%d".formatted(getBlood(stack),FIX_MAX_BLOOD)).m_130940_(ChatFormatting.GRAY));
    }


}
