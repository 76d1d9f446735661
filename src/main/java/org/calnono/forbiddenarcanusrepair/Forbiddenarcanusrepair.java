/*
 * Entry point of the mod. The constructor puts the network setup on the mod event bus and this
 * instance on the Forge event bus, so a SyncRecipe packet is sent through ModNetwork to each
 * player who logs in on the server.
 */
package org.calnono.forbiddenarcanusrepair;

import com.mojang.logging.LogUtils;

import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.calnono.forbiddenarcanusrepair.network.SyncRecipe;
import org.slf4j.Logger;

@Mod(Forbiddenarcanusrepair.MODID)
public class Forbiddenarcanusrepair {
    /**
     * ForbiddenArcanusJEIPluginMixin assigns this when JEI reports its runtime.
     */
    public static IJeiRuntime jeiRuntime;
    public static final String MODID = "forbiddenarcanusrepair";
    public static final Logger LOGGER = LogUtils.getLogger();
    public Forbiddenarcanusrepair(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(ModNetwork::registerNetwork);
        LOGGER.info("Forbiddenarcanusrepair:禁忌与奥秘修复加载完成");
    }

    @SubscribeEvent
    public void PlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event){
        // Only server-side players get the packet, and the SyncRecipe is built from that same
        // player.
        if (event.getEntity() instanceof ServerPlayer player)
            ModNetwork.sendToClient(new SyncRecipe(player),player);
    }
}
