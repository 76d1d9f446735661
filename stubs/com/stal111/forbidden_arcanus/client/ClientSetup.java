// Stand-in for the target mod's client setup.
package com.stal111.forbidden_arcanus.client;

import com.stal111.forbidden_arcanus.common.item.*;
import com.stal111.forbidden_arcanus.core.init.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.*;

public class ClientSetup {
    public void onClientSetup() {
        ItemProperties.register(ModItems.BLOOD_TEST_TUBE.get(), new ResourceLocation("amount"),
                (stack, level, entity, seed) -> BloodTestTubeItem.getBlood(stack) / 3000.0F);
    }
}
