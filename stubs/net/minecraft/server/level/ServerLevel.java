// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public int particleBursts;
    public ServerLevel(RegistryAccess registryAccess) { super(false, registryAccess); }
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Counts calls and returns the running total; Minecraft returns how many players were sent
        // the particles.
        return ++particleBursts;
    }
}
