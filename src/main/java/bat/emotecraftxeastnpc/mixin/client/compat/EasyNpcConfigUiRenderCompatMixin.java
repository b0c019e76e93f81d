/*
 * Guards the Easy NPC main configuration screen's render against a getExperience method that is
 * absent at runtime. @Pseudo and require = 0 let the game load even when the target class or call
 * is missing.
 */
package bat.emotecraftxeastnpc.mixin.client.compat;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;

@Pseudo
@Environment(EnvType.CLIENT)
@Mixin(targets = {
        "de.markusbordihn.easynpc.configui.client.screen.configuration.main.MainConfigurationScreen"
}, remap = false)
public abstract class EasyNpcConfigUiRenderCompatMixin {

    @WrapOperation(
            method = "render",
            remap = false,
            require = 0,
            at = @At(value = "INVOKE",
                    target = "Lde/markusbordihn/easynpc/entity/easynpc/data/ProgressionDataCapable;getExperience()I",
                    remap = false)
    )
    private int emotecraftxeastnpc$guardMissingGetExperience(@Coerce Object instance, Operation<Integer> original) {
        // NoSuchMethodError is a LinkageError, so a missing method yields an experience of 0 and
        // rendering continues.
        try {
            return original.call(instance);
        } catch (LinkageError ignored) {
            return 0;
        }
    }
}
