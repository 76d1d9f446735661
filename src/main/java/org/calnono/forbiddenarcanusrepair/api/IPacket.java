/*
 * This is the contract for messages sent over ModNetwork: encode writes the payload and handle
 * processes it on arrival.
 */
package org.calnono.forbiddenarcanusrepair.api;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public interface IPacket {
    void encode(FriendlyByteBuf buffer);
    void handle(Supplier<NetworkEvent.Context> ctx);
}
