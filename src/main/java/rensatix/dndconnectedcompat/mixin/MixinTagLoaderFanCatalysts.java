/*
 * Adds Create Connected's freezing and seething catalyst blocks to the matching create_dd
 * fan-processing catalyst block tags each time tags load. The hook runs after TagLoader.load
 * returns and copies its map. It then appends one entry per tag through addEntry and returns the
 * copy in place of the original result.
 */
package rensatix.dndconnectedcompat.mixin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagLoader;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TagLoader.class)
public abstract class MixinTagLoaderFanCatalysts<T> {
    @Shadow
    @Final
    private String f_13449_;

    private static final ResourceLocation FREEZING_TAG = new ResourceLocation("create_dd",
            "fan_processing_catalysts/freezing");
    private static final ResourceLocation SEETHING_TAG = new ResourceLocation("create_dd",
            "fan_processing_catalysts/seething");
    private static final ResourceLocation FREEZING_BLOCK = new ResourceLocation("create_connected",
            "fan_freezing_catalyst");
    private static final ResourceLocation SEETHING_BLOCK = new ResourceLocation("create_connected",
            "fan_seething_catalyst");

    @Inject(method = "load", at = @At("RETURN"), cancellable = true)
    private void dndconnectedcompat$injectFanCatalysts(ResourceManager resourceManager,
            CallbackInfoReturnable<Map<ResourceLocation, List<TagLoader.EntryWithSource>>> cir) {
        // Only the loader whose f_13449_ equals "tags/blocks" is changed; loaders for other
        // directories keep their result as it was.
        if (!"tags/blocks".equals(this.f_13449_)) {
            return;
        }

        // The entries are put into this copy, and the map that load returned is left untouched.
        Map<ResourceLocation, List<TagLoader.EntryWithSource>> result = new HashMap<>(cir.getReturnValue());
        addEntry(result, FREEZING_TAG, FREEZING_BLOCK);
        addEntry(result, SEETHING_TAG, SEETHING_BLOCK);
        cir.setReturnValue(result);
    }

    private void addEntry(Map<ResourceLocation, List<TagLoader.EntryWithSource>> result,
            ResourceLocation tagId,
            ResourceLocation blockId) {
        // A tag missing from the result starts from an empty list, so it ends up holding only this
        // block. An existing list is copied before the add.
        List<TagLoader.EntryWithSource> entries = new ArrayList<>(result.getOrDefault(tagId, List.of()));
        // The source is recorded as "dndconnectedcompat". If the tag already names this block, the
        // block is listed a second time.
        entries.add(new TagLoader.EntryWithSource(TagEntry.m_215925_(blockId), "dndconnectedcompat"));
        result.put(tagId, entries);
    }
}
