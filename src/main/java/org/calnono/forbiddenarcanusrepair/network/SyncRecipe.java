/*
 * Sends the server's ritual registry to one client so the rituals appear there as JEI recipes. The
 * server-side constructor snapshots the registry into a set together with the player's UUID.
 * encode writes the UUID, a count, and each ritual through Ritual.NETWORK_CODEC, and the buffer
 * constructor reads them in that same order. handle queues work that sorts the rituals by result
 * type into two JEI categories.
 */
package org.calnono.forbiddenarcanusrepair.network;

import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result.CreateItemResult;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result.UpgradeTierResult;
import com.stal111.forbidden_arcanus.common.integration.ForbiddenArcanusJEIPlugin;
import com.stal111.forbidden_arcanus.core.registry.FARegistries;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import mezz.jei.api.recipe.IRecipeManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.calnono.forbiddenarcanusrepair.Forbiddenarcanusrepair;
import org.calnono.forbiddenarcanusrepair.api.IPacket;

public class SyncRecipe implements IPacket {
    private final UUID uuid;
    private final Set<Ritual> rituals;

    public SyncRecipe(ServerPlayer player) {
        this.uuid = player.m_20148_();
        // Collectors.toSet drops duplicates and keeps no order, which does not matter because the
        // rituals are later filtered into lists.
        this.rituals = player.m_9236_().m_9598_().m_175515_(FARegistries.RITUAL).m_123024_().collect(Collectors.toSet());
    }

    public SyncRecipe(FriendlyByteBuf buf) {
        this.uuid = buf.m_130259_();
        // The count read here limits the loop, so it must be written by encode right after the
        // UUID.
        int entryCount = buf.m_130242_();
        this.rituals = new HashSet<>();
        for (int i = 0; i < entryCount; i++){
            Ritual ritual = buf.m_271872_(Ritual.NETWORK_CODEC);
            this.rituals.add(ritual);
        }
    }

    @Override
    public void encode(FriendlyByteBuf buf) {
        buf.m_130077_(this.uuid);
        // The written count is the set size, so a reader gets exactly that many codec entries. For
        // three rituals, three entries follow the count.
        buf.m_130130_(this.rituals.size());
        for (Ritual ritual : this.rituals){
            buf.m_272073_(Ritual.NETWORK_CODEC, ritual);
        }
    }

    // Registers the received rituals as JEI recipes for the matching local player
    @Override
    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The JEI work is queued through enqueueWork rather than run directly inside handle.
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            // The packet does nothing unless a local player and level exist and the player's UUID
            // matches the one the packet was built for.
            if (player != null && player.m_20148_().equals(this.uuid) && level != null){
                // Uses the static jeiRuntime held by Forbiddenarcanusrepair.
                IRecipeManager jeiRecipeManager = Forbiddenarcanusrepair.jeiRuntime.getRecipeManager();
                // A ritual is added only if its result is a CreateItemResult (smithing) or an
                // UpgradeTierResult (upgrading). Rituals with any other result are left out of
                // JEI.
                jeiRecipeManager.addRecipes(ForbiddenArcanusJEIPlugin.HEPHAESTUS_SMITHING,this.rituals.stream().filter(ritual -> ritual.result() instanceof CreateItemResult).toList());
                jeiRecipeManager.addRecipes(ForbiddenArcanusJEIPlugin.HEPHAESTUS_FORGE_UPGRADING,this.rituals.stream().filter(ritual -> ritual.result() instanceof UpgradeTierResult).toList());
            }
        });
        // The packet is marked handled immediately, before the queued work runs.
        context.setPacketHandled(true);
    }
}
