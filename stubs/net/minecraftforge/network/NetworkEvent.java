// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.client.*;

public class NetworkEvent {
    /** The receiving client's side of one message. */
    public static class Context {
        private boolean packetHandled;
        public void enqueueWork(Runnable runnable) { Minecraft.m_91087_().tell(runnable); }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
        public boolean getPacketHandled() { return packetHandled; }
    }
}
