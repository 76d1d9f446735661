// Stand-in for the target mod's items.
package com.stal111.forbidden_arcanus.core.init;

import com.stal111.forbidden_arcanus.common.item.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public class ModItems {
    private static final Item BLOOD_TUBE = new BloodTestTubeItem(new Item.Properties());
    private static final Item TUBE = new Item(new Item.Properties());
    public static final Supplier<Item> BLOOD_TEST_TUBE = () -> BLOOD_TUBE;
    public static final Supplier<Item> TEST_TUBE = () -> TUBE;
}
