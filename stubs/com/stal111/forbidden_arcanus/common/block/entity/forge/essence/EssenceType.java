// Stand-in for the target mod's essence types.
package com.stal111.forbidden_arcanus.common.block.entity.forge.essence;

public enum EssenceType {
    AUREAL, SOULS, BLOOD, EXPERIENCE
}
