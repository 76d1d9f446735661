// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    /** The connection, here what reached the player's client; null while there is none. */
    public List<Object> f_8906_;
    public ServerPlayer(ServerLevel level) { super(level, UUID.randomUUID()); }
}
