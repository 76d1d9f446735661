// Stand-in for the target mod's Ritual.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;

public record Ritual(List<String> inputs, Object result) {
    private static final Gson GSON = new Gson();

    /** Writes the result with its class, so that every kind of result comes back as it was sent. */
    public static final Codec<Ritual> NETWORK_CODEC = new Codec<>() {
        @Override
        public JsonElement encode(Ritual ritual) {
            JsonObject json = GSON.toJsonTree(ritual).getAsJsonObject();
            json.addProperty("resultType", ritual.result().getClass().getName());
            return json;
        }

        @Override
        public Ritual decode(JsonElement json) {
            JsonObject object = json.getAsJsonObject();
            try {
                Class<?> resultType = Class.forName(object.get("resultType").getAsString());
                return new Ritual(List.of(GSON.fromJson(object.get("inputs"), String[].class)),
                        GSON.fromJson(object.get("result"), resultType));
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
    };
}
