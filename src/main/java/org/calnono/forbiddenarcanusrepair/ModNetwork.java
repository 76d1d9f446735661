/*
 * Owns the mod's one network channel and the ids of its messages. registerNetwork runs during
 * common setup and queues the registration of SyncRecipe, which takes id 0 from nextId. After
 * that, sendToClient sends any IPacket to a single player, and send failures are logged rather
 * than thrown.
 */
package org.calnono.forbiddenarcanusrepair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.calnono.forbiddenarcanusrepair.api.IPacket;
import org.calnono.forbiddenarcanusrepair.network.SyncRecipe;

public class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides accept only an exact match of PROTOCOL_VERSION, so a peer with a different
     * version string is rejected.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(Forbiddenarcanusrepair.MODID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );
    private static boolean register = false;
    private static int packetId = 0;

    private static void register() {
        INSTANCE.registerMessage(nextId(), SyncRecipe.class, SyncRecipe::encode, SyncRecipe::new, SyncRecipe::handle);
    }

    private static int nextId() {
        // This is a post-increment, so the first call yields 0 and the next yields 1, giving each
        // message a distinct id in registration order.
        return packetId++;
    }

    public static void registerNetwork(FMLCommonSetupEvent event) {
        event.enqueueWork(ModNetwork::register);
        // The flag is set as soon as the work is queued, before register itself has run.
        register = true;
    }

    public static boolean isRegister() {
        return register;
    }

    public static void sendToClient(IPacket packet, ServerPlayer player) {
        if (player == null || packet == null) {
            return;
        }
        try {
            if (player != null && player.f_8906_ != null) {
                INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), packet);
            }
        } catch (Exception e) {
            Forbiddenarcanusrepair.LOGGER.warn("向玩家: {} 发送数据包失败: {}",
                    player, e);
        }
    }

}
