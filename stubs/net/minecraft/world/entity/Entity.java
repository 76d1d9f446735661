// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.*;

public class Entity {
    private final Level level;
    private final UUID uuid;
    protected double x, y, z;
    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
}
