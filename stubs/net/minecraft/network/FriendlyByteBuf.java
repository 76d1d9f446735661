// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import com.google.gson.*;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.nio.charset.*;
import java.util.*;

public class FriendlyByteBuf {
    private final ByteBuf buf;
    public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
    public FriendlyByteBuf m_130077_(UUID uuid) {
        buf.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
        return this;
    }
    public UUID m_130259_() { return new UUID(buf.readLong(), buf.readLong()); }

    /** Seven bits a byte, low bits first; the high bit says another byte follows. */
    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & -128) != 0; value >>>= 7) {
            buf.writeByte(value & 127 | 128);
        }
        buf.writeByte(value);
        return this;
    }
    public int m_130242_() {
        int value = 0;
        // Reads any number of bytes here; Minecraft throws once a VarInt runs past five bytes.
        for (int shift = 0; ; shift += 7) {
            byte next = buf.readByte();
            value |= (next & 127) << shift;
            if ((next & 128) == 0) {
                return value;
            }
        }
    }
    public <T> void m_272073_(Codec<T> codec, T value) {
        byte[] json = codec.encode(value).toString().getBytes(StandardCharsets.UTF_8);
        m_130130_(json.length).buf.writeBytes(json);
    }
    public <T> T m_271872_(Codec<T> codec) {
        return codec.decode(JsonParser.parseString(buf.readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString()));
    }
}
