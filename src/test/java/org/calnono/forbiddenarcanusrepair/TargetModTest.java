/*
 * Checks the target mod's blood test tube, forge, forge menu, ritual manager and effect classes as
 * the mixins left them, each through its public calls. The blood tests trace one rule, 20 blood
 * for each point of damage, filling tubes of 30000 capacity in inventory order before the offhand
 * and turning plain test tubes into full ones. Most tests build a fresh server player, so that
 * inventory, messages, drops and particle counts start empty. Some use the shared Host.player and
 * its level, and the static EnhancerCache.ENHANCERS set keeps what a test adds to it.
 */
package org.calnono.forbiddenarcanusrepair;

import static com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceType.BLOOD;
import static com.stal111.forbidden_arcanus.common.item.BloodTestTubeItem.*;
import static org.junit.jupiter.api.Assertions.*;

import com.stal111.forbidden_arcanus.common.block.entity.forge.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.input.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.*;
import com.stal111.forbidden_arcanus.common.effect.*;
import com.stal111.forbidden_arcanus.common.inventory.*;
import com.stal111.forbidden_arcanus.common.item.*;
import com.stal111.forbidden_arcanus.common.item.enhancer.*;
import com.stal111.forbidden_arcanus.core.init.*;
import host.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import org.calnono.forbiddenarcanusrepair.api.mixin.*;
import org.junit.jupiter.api.*;

/** The target mod jobs, on its classes as the mixins left them. */
class TargetModTest {
    /**
     * The single blood test tube item, compared by identity in the menu tests.
     */
    private static final Item TUBE = ModItems.BLOOD_TEST_TUBE.get();

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        Host.start();
    }

    /**
     * A new tube whose Blood tag holds the given amount.
     */
    private static ItemStack tube(int blood) {
        return setBlood(new ItemStack(TUBE), blood);
    }

    /**
     * A fresh player on an empty registry access, so that nothing left by other tests shows in its
     * inventory or its messages.
     */
    private static ServerPlayer player() {
        return new ServerPlayer(new ServerLevel(new RegistryAccess()));
    }

    /**
     * With null it makes a stack of a new plain item that is neither a tube nor an enhancer, used
     * as filler or to carry a Blood tag outside a tube.
     */
    private static ItemStack stack(Item item) {
        return new ItemStack(item == null ? new Item(new Item.Properties()) : item);
    }

    /**
     * The LightningCounter key is written only when it is nonzero, matching the saved form that
     * the idle-and-zero test expects.
     */
    private static CompoundTag ritualTag(int counter, int lightningCounter) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("ActiveRitual", "forbidden_arcanus:eternal_stella");
        tag.m_128405_("Counter", counter);
        if (lightningCounter != 0) {
            tag.m_128405_("LightningCounter", lightningCounter);
        }
        return tag;
    }

    private static CompoundTag saved(RitualManager manager) {
        return manager.save(new CompoundTag());
    }

    @Test
    void collectBloodFillsTubesThenTestTubesAndReportsTheWaste() {
        ServerPlayer player = player();
        List<ItemStack> items = player.m_150109_().f_35974_;
        ItemStack partial = tube(29000);
        ItemStack testTube = new ItemStack(ModItems.TEST_TUBE.get());
        items.set(0, partial);
        items.set(1, testTube);
        // Zero damage gives no blood: the tube stays at 29000 and no particles are sent.
        collectBlood(player, 0);
        assertEquals(29000, getBlood(partial));
        assertEquals(0, ((ServerLevel) player.m_9236_()).particleBursts);
        // 2000 damage gives 40000 blood: 1000 tops the tube up to 30000, 30000 turns the test tube
        // into a full blood tube in slot 1, and the last 9000 is reported as wasted. This call
        // alone accounts for both particle bursts.
        collectBlood(player, 2000);
        assertEquals(30000, getBlood(partial));
        assertTrue(testTube.m_41619_());
        assertSame(TUBE, items.get(1).m_41720_());
        assertEquals(30000, getBlood(items.get(1)));
        assertEquals("试管容量不足,有9000的血液浪费了", player.messages.get(0).getString());
        assertEquals(2, ((ServerLevel) player.m_9236_()).particleBursts);
    }

    @Test
    void collectBloodDropsTheNewTubeWhenTheInventoryIsFull() {
        ServerPlayer player = player();
        List<ItemStack> items = player.m_150109_().f_35974_;
        // Every slot is filled so that the new tube has nowhere to go.
        items.replaceAll(item -> stack(null));
        ItemStack testTubes = new ItemStack(ModItems.TEST_TUBE.get(), 2);
        items.set(5, testTubes);
        // 100 damage gives 2000 blood, which uses one of the two test tubes; the new blood tube is
        // then dropped with all 2000.
        collectBlood(player, 100);
        assertEquals(1, testTubes.m_41613_());
        assertEquals(2000, getBlood(player.dropped.get(0)));
    }

    @Test
    void collectBloodFillsTheMainInventoryBeforeTheOffhand() {
        ServerPlayer player = player();
        ItemStack main = tube(29995);
        ItemStack offhand = tube(0);
        player.m_150109_().f_35974_.set(35, main);
        player.m_150109_().f_35976_.set(0, offhand);
        // 1 damage gives 20 blood: 5 fills slot 35, the last main slot, from 29995 to 30000, and
        // only then do the other 15 go to the offhand tube.
        collectBlood(player, 1);
        assertEquals(30000, getBlood(main));
        assertEquals(15, getBlood(offhand));
    }

    @Test
    void addBloodCapsAt30000() {
        ItemStack stack = tube(29000);
        // 29000 + 2000 = 31000, which is cut back to the 30000 capacity.
        addBlood(stack, 2000);
        assertEquals(30000, getBlood(stack));
    }

    @Test
    void tooltipShowsTheBloodOutOf30000InGray() {
        List<Component> tooltip = new ArrayList<>();
        TUBE.m_7373_(tube(10), null, tooltip, null);
        assertEquals(1, tooltip.size());
        assertEquals("forbidden_arcanus.essence.blood: 10/30000", tooltip.get(0).getString());
        assertEquals(ChatFormatting.GRAY, tooltip.get(0).getStyle());
    }

    @Test
    void tubeHolds30000() {
        assertEquals(30000, ((IBloodTestTubeItem) TUBE).forbiddenarcanusrepair$getMaxBlood());
    }

    @Test
    void amountModelPropertyIsBloodOverCapacity() {
        // The property is blood divided by capacity: a tube with 15000 gives 15000 / 30000 = 0.5,
        // while another item's stack with 1500 also gives 0.5, so such stacks are divided by 3000.
        ItemProperties.Function amount = ItemProperties.getProperty(TUBE, new ResourceLocation("amount"));
        assertEquals(0.5F, amount.call(tube(15000), null, null, 0));
        assertEquals(0.5F, amount.call(setBlood(stack(null), 1500), null, null, 0));
    }

    @Test
    void bloodInputGivesATenthOfTheCapacityAtMost() {
        RandomSource random = new RandomSource();
        // A tube holding 5000 gives 3000, a tenth of its 30000 capacity, while a non-tube stack
        // holding 5000 gives all of it, so the cap applies to tubes only.
        assertEquals(3000, new BloodInput().getInputValue(BLOOD, tube(5000), random));
        assertEquals(5000, new BloodInput().getInputValue(BLOOD, setBlood(stack(null), 5000), random));
    }

    @Test
    void fillWithAddsOnlyWhatFitsAndFinishesWithThat() {
        // The forge takes at most 100 blood and already holds 90, so only 10 fits.
        EssenceManager essences = new EssenceManager(new EssencesDefinition(Map.of(BLOOD, 100)));
        essences.increaseEssence(BLOOD, 90);
        HephaestusForgeBlockEntity forge = new HephaestusForgeBlockEntity(new BlockPos(), new BlockState(), essences);
        forge.setLevel(Host.player.m_9236_());
        ItemStack tube = setBlood(stack(TUBE), 25);
        forge.fillWith(BLOOD, tube, new BloodInput(), 7);
        assertEquals(100, essences.getEssence(BLOOD));
        // 25 − 10 = 15: the tube gives up only what was added, not the whole input value.
        assertEquals(15, getBlood(tube));
    }

    @Test
    void shiftClickRoutesBetweenThePlayerAndTheForge() {
        HephaestusForgeMenu menu = new HephaestusForgeMenu(0, 2);
        menu.m_38853_(20).m_5852_(stack(TUBE));
        // Slot 20 is shift-clicked, and the tube leaves it and lands in slot 7.
        assertSame(TUBE, menu.m_7648_(Host.player, 20).m_41720_());
        assertFalse(menu.m_38853_(20).m_6657_());
        assertTrue(menu.m_38853_(7).m_6657_());
        menu.m_7648_(Host.player, 7);
        // Shift-clicking slot 7 sends the tube on to slot 44.
        assertTrue(menu.m_38853_(44).m_6657_());
        // The first plain item goes to slot 4; with 4 then taken, the second goes to slot 36.
        for (int slot : new int[] {4, 36}) {
            menu.m_38853_(20).m_5852_(stack(null));
            menu.m_7648_(Host.player, 20);
            assertTrue(menu.m_38853_(slot).m_6657_());
        }
    }

    @Test
    void shiftClickPutsEnhancersOnlyInUnlockedSlotsAndAFailedMoveGivesEmpty() {
        HephaestusForgeMenu menu = new HephaestusForgeMenu(0, 2);
        Item enhancer = new Item(new Item.Properties());
        Item secondEnhancer = new Item(new Item.Properties());
        // These additions stay in the static set for the rest of the run.
        EnhancerCache.ENHANCERS.addAll(List.of(enhancer, secondEnhancer));
        // Slots 0 and 1 are filled so that slot 2, the highest unlocked slot, is the only free
        // one.
        menu.m_38853_(0).m_5852_(stack(null));
        menu.m_38853_(1).m_5852_(stack(null));
        menu.m_38853_(30).m_5852_(stack(enhancer));
        menu.m_7648_(Host.player, 30);
        assertTrue(menu.m_38853_(2).m_6657_());
        menu.m_38853_(30).m_5852_(stack(secondEnhancer));
        // Slot 3 is past the highest unlocked slot, so the second enhancer has nowhere to go: the
        // move gives the empty stack and the item stays in slot 30.
        assertTrue(menu.m_7648_(Host.player, 30).m_41619_());
        assertFalse(menu.m_38853_(3).m_6657_());
        assertTrue(menu.m_38853_(30).m_6657_());
    }

    @Test
    void ritualManagerSavesTheActiveRitualByIdAndLoadsItBack() {
        RitualManager manager = new RitualManager();
        manager.load(ritualTag(40, 3));
        RitualManager loaded = new RitualManager();
        loaded.load(saved(manager));
        // Saving, loading into a new manager and saving again gives back the very tag that was
        // first loaded.
        assertEquals(ritualTag(40, 3), saved(loaded));
    }

    @Test
    void ritualManagerWritesNothingIdleAndLeavesOutAZeroLightningCounter() {
        assertTrue(saved(new RitualManager()).isEmpty());
        RitualManager manager = new RitualManager();
        manager.load(ritualTag(5, 0));
        assertEquals(ritualTag(5, 0), saved(manager));
        manager.load(ritualTag(40, 3));
        // A tag with no LightningCounter leaves the earlier 3 in place, so the save shows counter
        // 5 with lightning 3.
        manager.load(ritualTag(5, 0));
        assertEquals(ritualTag(5, 3), saved(manager));
    }

    @Test
    void spectralEyeTicksOnlyWithSpectralVision() {
        SpectralEyeEffect effect = ModMobEffects.SPECTRAL_VISION.get();
        LivingEntity entity = new LivingEntity(Host.player.m_9236_(), UUID.randomUUID());
        // A baseline, since the shared effect instance keeps its count across tests.
        int ticks = effect.ticks;
        // No spectral vision on the entity, so the tick does not reach the effect's own body.
        effect.m_6742_(entity, 0);
        assertEquals(ticks, effect.ticks);
        entity.addEffect(new MobEffectInstance(effect, List.of()));
        effect.m_6742_(entity, 0);
        assertEquals(ticks + 1, effect.ticks);
    }

    @Test
    void strangeRootCuresLastingEffectsOnTheServerOnly() {
        StrangeRootItem root = new StrangeRootItem(new Block(), new Item.Properties());
        MobEffect lasting = new MobEffect(false);
        MobEffect instant = new MobEffect(true);
        // The same steps run on a server level and on a client level.
        for (Level level : List.of(new ServerLevel(new RegistryAccess()), new ClientLevel(new RegistryAccess()))) {
            LivingEntity entity = new LivingEntity(level, UUID.randomUUID());
            entity.addEffect(new MobEffectInstance(lasting, List.of()));
            entity.addEffect(new MobEffectInstance(instant, List.of()));
            ItemStack stack = new ItemStack(root, 2);
            // The same stack comes back with one of its two roots used.
            assertSame(stack, root.m_5922_(stack, level, entity));
            assertEquals(1, stack.m_41613_());
            // The lasting effect stays exactly where level.m_5776_() is true, and the instant
            // effect is never removed.
            assertEquals(level.m_5776_(), entity.m_21124_(lasting) != null);
            assertNotNull(entity.m_21124_(instant));
        }
    }
}
