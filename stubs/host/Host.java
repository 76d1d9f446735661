// Stand-in for what Forge, the game and JEI do at start: load the mod, set up both sides, log a player in.
package host;

import com.stal111.forbidden_arcanus.client.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.*;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result.*;
import com.stal111.forbidden_arcanus.common.integration.*;
import com.stal111.forbidden_arcanus.common.item.crafting.*;
import com.stal111.forbidden_arcanus.core.init.*;
import com.stal111.forbidden_arcanus.core.registry.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.server.*;
import org.calnono.forbiddenarcanusrepair.*;

public class Host {
    /** What the start wrote to the standard error, where the logs go. */
    public static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    public static final Jei JEI = new Jei();
    public static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    public static final Registry<Ritual> rituals = new Registry<>(FARegistries.RITUAL);
    public static ServerPlayer player;
    private static boolean started;

    /** JEI's runtime: keeps the recipes given per type. */
    public static class Jei implements IJeiRuntime, IRecipeManager, IRecipeRegistration {
        public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
        /**
         * JEI's runtime hands out a separate recipe manager; here the runtime is that manager, so
         * recipes added at runtime join the registered ones in the same recipes map.
         */
        public IRecipeManager getRecipeManager() { return this; }
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
            recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(list);
        }
    }

    public static synchronized void start() throws ReflectiveOperationException {
        if (started) {
            return;
        }
        started = true;
        PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                err.write(b);
                LOG.write(b);
            }
        }, true, StandardCharsets.UTF_8));
        new Forbiddenarcanusrepair(CONTEXT);
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        CONTEXT.getModEventBus().post(setup);
        setup.work.forEach(Runnable::run);
        // The server: an overworld with a ritual registry, and one player.
        rituals.register(new ResourceLocation("forbidden_arcanus:eternal_stella"), new Ritual(List.of("minecraft:nether_star"), new CreateItemResult("forbidden_arcanus:eternal_stella")));
        rituals.register(new ResourceLocation("forbidden_arcanus:upgrade_tier_2"), new Ritual(List.of("minecraft:gold_block"), new UpgradeTierResult(2)));
        ServerLevel overworld = new ServerLevel(new RegistryAccess().add(rituals));
        ServerLifecycleHooks.currentServer = new MinecraftServer(overworld);
        player = new ServerPlayer(overworld);
        player.f_8906_ = new ArrayList<>();
        // That player's client, its setup and JEI.
        ClientLevel level = new ClientLevel(new RegistryAccess());
        level.m_7465_().add(ModRecipeTypes.CLIBANO_COMBUSTION.get(), new ClibanoRecipe(new ResourceLocation("forbidden_arcanus:arcane_crystal")));
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = new LocalPlayer(level, player.m_20148_());
        new ClientSetup().onClientSetup();
        ApplyModifierRecipeMaker.RECIPES.add(new SmithingRecipe(new ResourceLocation("forbidden_arcanus:apply_eternal")));
        ForbiddenArcanusJEIPlugin plugin = new ForbiddenArcanusJEIPlugin();
        plugin.registerRecipes(JEI);
        plugin.onRuntimeAvailable(JEI);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        minecraft.runAllTasks();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        JEI.recipes.forEach((type, recipes) -> System.out.println("JEI " + type.uid() + ": " + recipes));
    }
}
