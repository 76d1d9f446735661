/*
 * Exposes EssenceManager's maxEssences field so HephaestusForgeBlockEntityMixin can read the limit
 * for each essence type.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssenceManager;
import com.stal111.forbidden_arcanus.common.block.entity.forge.essence.EssencesDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = EssenceManager.class, remap = false)
public interface EssenceManagerAccessor {

    /**
     * 访问 EssenceManager 的 maxEssences 字段。
     * @return maxEssences 的实例
     */
    @Accessor("maxEssences")
    EssencesDefinition getMaxEssences();
}
