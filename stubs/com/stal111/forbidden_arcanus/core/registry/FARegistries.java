// Stand-in for the target mod's registry keys.
package com.stal111.forbidden_arcanus.core.registry;

import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class FARegistries {
    public static final ResourceKey<Registry<Ritual>> RITUAL = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation("forbidden_arcanus", "ritual"));
}
