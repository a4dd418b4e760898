/*
 * Points Create Connected's DREAMS_DESIRES compat entry at the "create_dd" ID instead of
 * "dndesires". The constructor hook rewrites the ID while the constants are built. The id,
 * isLoaded and rl hooks answer for DREAMS_DESIRES before the original bodies run, and other Mods
 * constants fall through to those bodies unchanged.
 */
package rensatix.dndconnectedcompat.mixin;

import com.hlysine.create_connected.compat.Mods;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Mods.class, remap = false)
public abstract class MixinMods {
    private static final String OLD_ID = "dndesires";
    private static final String NEW_ID = "create_dd";

    /**
     * Replaces the second String constructor argument when it equals OLD_ID. With require = 0,
     * loading goes on even if no variable matches.
     */
    @ModifyVariable(method = "<init>", at = @At("HEAD"), ordinal = 1, require = 0)
    private static String dndconnectedcompat$fixDreamsDesiresId(String id) {
        if (id != null && OLD_ID.equals(id)) {
            return NEW_ID;
        }
        return id;
    }

    @Inject(method = "id", at = @At("HEAD"), cancellable = true)
    private void dndconnectedcompat$fixDreamsDesiresIdMethod(CallbackInfoReturnable<String> cir) {
        // Returning without a value lets the original id body run for every other constant.
        if ((Mods) (Object) this == Mods.DREAMS_DESIRES) {
            cir.setReturnValue(NEW_ID);
        }
    }

    @Inject(method = "isLoaded", at = @At("HEAD"), cancellable = true)
    private void dndconnectedcompat$fixDreamsDesiresLoaded(CallbackInfoReturnable<Boolean> cir) {
        if ((Mods) (Object) this == Mods.DREAMS_DESIRES) {
            // Asks the mod list about create_dd, so the result depends on whether that mod is
            // present.
            cir.setReturnValue(ModList.get().isLoaded(NEW_ID));
        }
    }

    @Inject(method = "rl", at = @At("HEAD"), cancellable = true)
    private void dndconnectedcompat$fixDreamsDesiresResourceLocation(String path,
            CallbackInfoReturnable<ResourceLocation> cir) {
        if ((Mods) (Object) this == Mods.DREAMS_DESIRES) {
            cir.setReturnValue(new ResourceLocation(NEW_ID, path));
        }
    }
}
