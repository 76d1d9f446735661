/*
 * Checks, once Host.start has loaded the mod, its bus registration, its network channel, the login
 * sync that sends the rituals to the joining player, the client handler that sorts those rituals
 * into JEI categories, the client ritual registry and the JEI plugin. All tests share one client,
 * the Host player, Host.JEI and the Host log. For that reason each test clears Host.JEI.recipes
 * before it counts, and puts back in a finally block any CLIENT field it changes. Sends are traced
 * by counting entries in a player's f_8906_ list, and queued client work is drained with
 * CLIENT.runAllTasks before each JEI check.
 */
package org.calnono.forbiddenarcanusrepair;

import static com.stal111.forbidden_arcanus.common.integration.ForbiddenArcanusJEIPlugin.*;
import static org.junit.jupiter.api.Assertions.*;

import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result.*;
import com.stal111.forbidden_arcanus.common.integration.*;
import com.stal111.forbidden_arcanus.core.init.*;
import com.stal111.forbidden_arcanus.core.registry.*;
import host.*;
import java.nio.charset.*;
import java.util.*;
import mezz.jei.api.constants.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.network.*;
import org.calnono.forbiddenarcanusrepair.network.*;
import org.junit.jupiter.api.*;

/** Mod load, the login ritual sync into JEI, the client registry and the JEI plugin, after the host's start. */
class ModNetworkTest {
    /**
     * The one client that every test reads; tests that swap its f_91074_ or f_91073_ restore them
     * so that later tests see the host's client.
     */
    private static final Minecraft CLIENT = Minecraft.m_91087_();

    /**
     * A ritual result that is neither CreateItemResult nor UpgradeTierResult, used to show that
     * such rituals reach no JEI category.
     */
    private record OtherResult(String name) {
    }

    /**
     * Runs once for the class, and every test relies on the mod already being loaded by it.
     */
    @BeforeAll
    static void start() throws ReflectiveOperationException {
        Host.start();
    }

    /**
     * Decodes the whole host log as UTF-8 on each call, so the Chinese messages match, and so a
     * length taken before a step marks where that step's output begins.
     */
    private static String log() {
        return Host.LOG.toString(StandardCharsets.UTF_8);
    }

    /**
     * The player's level carries a registry access that holds the given rituals, and its f_8906_
     * list starts out fresh and mutable so that sends to it can be counted, or swapped out as the
     * last test does.
     */
    private static ServerPlayer connectedPlayer(Registry<Ritual> rituals) {
        ServerPlayer player = new ServerPlayer(new ServerLevel(new RegistryAccess().add(rituals)));
        player.f_8906_ = new ArrayList<>();
        return player;
    }

    @Test
    void modLoadRegistersOnBothBusesAndLogs() {
        // The mod instance must listen on the Forge bus, and the mod bus must hold exactly one
        // listener.
        assertTrue(MinecraftForge.EVENT_BUS.listeners.stream().anyMatch(Forbiddenarcanusrepair.class::isInstance));
        assertEquals(1, Host.CONTEXT.getModEventBus().listeners.size());
        assertTrue(log().contains("Forbiddenarcanusrepair:禁忌与奥秘修复加载完成"));
    }

    @Test
    void commonSetupFlagsAtOnceAndRegistersSyncRecipeAsMessageZero() throws ReflectiveOperationException {
        // The packet is registered under index 0 before setup runs, so it is already there at
        // class load.
        assertEquals("forbiddenarcanusrepair:main", ModNetwork.INSTANCE.name.toString());
        assertEquals(SyncRecipe.class, ModNetwork.INSTANCE.messages.get(0).type());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        Host.CONTEXT.getModEventBus().post(setup);
        // The flag is set as soon as the event is posted, while its one queued work item has not
        // been run, and setup leaves the message list at one entry, adding no second registration.
        assertTrue(ModNetwork.isRegister());
        assertEquals(1, setup.work.size());
        assertEquals(1, ModNetwork.INSTANCE.messages.size());
    }

    @Test
    void loginSendsEveryRitualToThatPlayerOnly() throws ReflectiveOperationException {
        // A second player on the same rituals, to show that one player's login does not send to
        // another.
        ServerPlayer other = connectedPlayer(Host.rituals);
        // A baseline, because earlier tests may already have sent to the shared Host player.
        int received = Host.player.f_8906_.size();
        Host.JEI.recipes.clear();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(other));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Host.player));
        CLIENT.runAllTasks();
        assertEquals(1, other.f_8906_.size());
        assertEquals(received + 1, Host.player.f_8906_.size());
        // The two categories are merged into a set, so a ritual added to both or added twice still
        // counts once; equality means every ritual in Host.rituals reached one of them.
        Set<Object> shown = new HashSet<>(Host.JEI.recipes.get(HEPHAESTUS_SMITHING));
        shown.addAll(Host.JEI.recipes.get(HEPHAESTUS_FORGE_UPGRADING));
        assertEquals(Set.copyOf(Host.rituals.m_123024_().toList()), shown);
    }

    @Test
    void handleSortsRitualsIntoJeiForTheLocalPlayerOnly() {
        // Three rituals keyed by their first input, test:a, test:c and test:d, one for each result
        // kind.
        Ritual create = new Ritual(List.of("a"), new CreateItemResult("b"));
        Ritual upgrade = new Ritual(List.of("c"), new UpgradeTierResult(3));
        Registry<Ritual> rituals = new Registry<>(FARegistries.RITUAL);
        for (Ritual ritual : List.of(create, upgrade, new Ritual(List.of("d"), new OtherResult("e")))) {
            rituals.register(new ResourceLocation("test:" + ritual.inputs().get(0)), ritual);
        }
        ServerPlayer player = connectedPlayer(rituals);
        // The packet is built from a player whose level holds just those three rituals.
        SyncRecipe packet = new SyncRecipe(player);
        NetworkEvent.Context context = new NetworkEvent.Context();
        LocalPlayer local = CLIENT.f_91074_;
        ClientLevel level = CLIENT.f_91073_;
        Host.JEI.recipes.clear();
        try {
            packet.handle(() -> context);
            CLIENT.runAllTasks();
            // The context is marked handled even on this first call, made while CLIENT still has
            // its own local player.
            assertTrue(context.getPacketHandled());
            // The local player now has the packet player's UUID but there is no client level, and
            // the empty JEI map checked next shows that neither this call nor the first one added
            // anything.
            CLIENT.f_91074_ = new LocalPlayer(level, player.m_20148_());
            CLIENT.f_91073_ = null;
            packet.handle(() -> context);
            CLIENT.runAllTasks();
            assertTrue(Host.JEI.recipes.isEmpty());
            CLIENT.f_91073_ = level;
            packet.handle(() -> context);
            CLIENT.runAllTasks();
            // With the level back, a create-item result goes to smithing, an upgrade-tier result
            // goes to forge upgrading, and the OtherResult ritual goes nowhere.
            assertEquals(Map.of(HEPHAESTUS_SMITHING, List.of(create),
                    HEPHAESTUS_FORGE_UPGRADING, List.of(upgrade)), Host.JEI.recipes);
        } finally {
            CLIENT.f_91074_ = local;
            CLIENT.f_91073_ = level;
        }
    }

    @Test
    void rebuildReplacesTheClientRitualRegistry() {
        ResourceLocation oldId = new ResourceLocation("test:old");
        ResourceLocation newId = new ResourceLocation("test:new");
        Ritual ritual = new Ritual(List.of("a"), new UpgradeTierResult(2));
        ClientRegistryHelper.rebuildRitualRegistry(Map.of(oldId, new Ritual(List.of("b"), new CreateItemResult("c"))));
        // Taken before the second rebuild, yet it then lists only the new ritual, so it is a live
        // view and not a copy.
        Collection<Ritual> view = ClientRegistryHelper.getAllRituals();
        ClientRegistryHelper.rebuildRitualRegistry(Map.of(newId, ritual));
        assertEquals(Optional.empty(), ClientRegistryHelper.getRitual(oldId));
        assertEquals(Optional.of(ritual), ClientRegistryHelper.getRitual(newId));
        assertEquals(List.of(ritual), List.copyOf(view));
        assertTrue(log().contains("Rebuilt client ritual registry with 1 entries"));
    }

    @Test
    void jeiPluginKeepsTheRuntimeAndRegistersSmithingAndCombustionOnly() {
        assertSame(Host.JEI, Forbiddenarcanusrepair.jeiRuntime);
        ClientLevel level = CLIENT.f_91073_;
        // A fresh registration, so that recipes already held by Host.JEI cannot mix in.
        Host.Jei jei = new Host.Jei();
        new ForbiddenArcanusJEIPlugin().registerRecipes(jei);
        // Exactly two categories come from the plugin: vanilla smithing with the modifier recipes,
        // and clibano combustion with the client level's recipes of that type, and no Hephaestus
        // categories.
        assertEquals(Map.of(RecipeTypes.SMITHING, ApplyModifierRecipeMaker.getRecipes(), CLIBANO_COMBUSTION,
                level.m_7465_().m_44013_(ModRecipeTypes.CLIBANO_COMBUSTION.get())), jei.recipes);
        jei.recipes.clear();
        // Without a client level the combustion recipes are skipped without error, and smithing is
        // still registered.
        CLIENT.f_91073_ = null;
        try {
            new ForbiddenArcanusJEIPlugin().registerRecipes(jei);
            assertEquals(Set.of(RecipeTypes.SMITHING), jei.recipes.keySet());
        } finally {
            CLIENT.f_91073_ = level;
        }
    }

    @Test
    void sendToClientSkipsMissingPartsAndLogsFailures() {
        ServerPlayer player = connectedPlayer(Host.rituals);
        SyncRecipe packet = new SyncRecipe(player);
        // The log length marks the start of this test's output.
        int logged = log().length();
        ModNetwork.sendToClient(null, player);
        ModNetwork.sendToClient(packet, null);
        player.f_8906_ = null;
        ModNetwork.sendToClient(packet, player);
        // A null packet, a null player and a player whose f_8906_ is null are each skipped with
        // nothing logged.
        assertEquals(logged, log().length());
        // An immutable List.of() makes the send fail, and the test expects that failure message to
        // be logged.
        player.f_8906_ = List.of();
        ModNetwork.sendToClient(packet, player);
        assertTrue(log().substring(logged).contains("发送数据包失败"));
    }
}
