// Stand-in for DataFixerUpper's Codec: a value to JSON and back.
package com.mojang.serialization;

import com.google.gson.*;

public interface Codec<A> {
    JsonElement encode(A value);
    A decode(JsonElement json);
}
