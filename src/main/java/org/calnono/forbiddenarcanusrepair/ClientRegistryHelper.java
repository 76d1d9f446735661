/*
 * Keeps a static client-side lookup of rituals by id. rebuildRitualRegistry replaces the whole
 * contents, so ids missing from the new map disappear, and getRitual returns an empty Optional for
 * an unknown id.
 */
package org.calnono.forbiddenarcanusrepair;

import com.stal111.forbidden_arcanus.ForbiddenArcanus;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class ClientRegistryHelper {

    private static final Map<ResourceLocation, Ritual> CLIENT_RITUAL_REGISTRY = new HashMap<>();

    public static void rebuildRitualRegistry(Map<ResourceLocation, Ritual> rituals) {
        CLIENT_RITUAL_REGISTRY.clear();
        CLIENT_RITUAL_REGISTRY.putAll(rituals);
        ForbiddenArcanus.LOGGER.info("Rebuilt client ritual registry with {} entries", rituals.size());
    }

    public static Optional<Ritual> getRitual(ResourceLocation ritualId) {
        return Optional.ofNullable(CLIENT_RITUAL_REGISTRY.get(ritualId));
    }

    public static Collection<Ritual> getAllRituals() {
        // values() is a live view of the map, so a later rebuild changes what an earlier caller
        // holds.
        return CLIENT_RITUAL_REGISTRY.values();
    }
}
