// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

/**
 * send never uses a network: it encodes, decodes and handles the message in the same call with a
 * fresh context, and records it on the player; Forge transmits it.
 */
public class SimpleChannel {
    public final ResourceLocation name;
    public final Map<Integer, Message<?>> messages = new HashMap<>();
    public record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
    public SimpleChannel(ResourceLocation name) { this.name = name; }
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, new Message<>(type, encoder, decoder, handler));
    }

    /** Writes the id and the message, then the target player's client reads both back and handles the message. */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        int id = messages.entrySet().stream().filter(entry -> entry.getValue().type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass())).getKey();
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130130_(id);
        ((Message<M>) messages.get(id)).encoder().accept(message, buf);
        Message<M> received = (Message<M>) messages.get(buf.m_130242_());
        M decoded = received.decoder().apply(buf);
        ((ServerPlayer) target.target().get()).f_8906_.add(decoded);
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler().accept(decoded, () -> context);
    }
}
