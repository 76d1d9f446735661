/*
 * Replaces how the ritual manager writes and reads its NBT. Both handlers run at the head and
 * cancel, so the manager's own save and load bodies never run. The active ritual is stored as the
 * id string of its registry key and resolved back from that id. Counter and an optional
 * LightningCounter are stored alongside it, so save and load must agree on all three key names.
 */
package org.calnono.forbiddenarcanusrepair.mixin;

import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.Ritual;
import com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.RitualManager;
import com.stal111.forbidden_arcanus.core.registry.FARegistries;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RitualManager.class)
public abstract class RitualManagerMixin {
    @Shadow(remap = false)
    public abstract boolean isRitualActive();

    @Shadow(remap = false)
    private int counter;

    @Shadow(remap = false)
    private int lightningCounter;

    @Shadow(remap = false)
    public abstract void setActiveRitual(@Nullable Ritual activeRitual);

    @Shadow(remap = false) @Nullable
    private Ritual activeRitual;

    // Stores the active ritual by its registry key's id, looked up through the overworld's registry access
    @Inject(method = "save",at = @At("HEAD"),remap = false, cancellable = true)
    private void saveRitual(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir){
        // Keys are written only while a ritual is active; otherwise the tag is returned untouched
        // and load finds no ActiveRitual key.
        if (this.isRitualActive()) {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

            // orElseThrow throws if the active ritual has no key in the registry. This and load
            // both need ServerLifecycleHooks to return a running server.
            tag.m_128359_("ActiveRitual", server.m_129783_().m_9598_().m_175515_(FARegistries.RITUAL).m_7854_(this.activeRitual).orElseThrow().m_135782_().toString());
            tag.m_128405_("Counter", this.counter);
            // A zero LightningCounter is not written, and load only sets the field when the key
            // exists, so a zero save leaves the loaded field at its current value.
            if (this.lightningCounter != 0) {
                tag.m_128405_("LightningCounter", this.lightningCounter);
            }
        }
        cir.setReturnValue(tag);
    }

    @Inject(method = "load",at = @At("HEAD"),remap = false, cancellable = true)
    private void loadRitual(CompoundTag tag, CallbackInfo ci){
        if (tag.m_128441_("ActiveRitual")){
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            this.setActiveRitual(server.m_129783_().m_9598_().m_175515_(FARegistries.RITUAL).m_7745_(ResourceLocation.parse(tag.m_128461_("ActiveRitual"))));
            this.counter = tag.m_128451_("Counter");
            if (tag.m_128441_("LightningCounter")) {
                this.lightningCounter = tag.m_128451_("LightningCounter");
            }
        }
        // The cancel runs even without an ActiveRitual key, so the original load is skipped in
        // every case.
        ci.cancel();
    }
}
