/*
 * Runs at the end of `class_922`'s `setupTransforms` for humanoid Easy NPCs drawn by two Easy NPC
 * player renderers. It multiplies the emote's "body" scale, position and rotation into the matrix
 * stack. It does nothing when the entity has no emote or the applier is inactive. It reads the
 * same `ClientEmoteState` applier as `BipedEntityModelMixin`, but sets the renderer's own
 * tickDelta on it.
 */
package bat.emotecraftxeastnpc.mixin.client;

import bat.emotecraftxeastnpc.Emotecraftxeastnpc;
import bat.emotecraftxeastnpc.client.ClientEmoteState;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309, M extends class_583<T>> {
    @Shadow
    public abstract M method_4038();

  @Inject(
    method = "setupTransforms(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/client/util/math/MatrixStack;FFFF)V",
    at = @At("TAIL")
  )
    private void emotecraftxeastnpc$applyEasyNpcBodyTransforms(
      T entity,
      class_4587 matrices,
      float animationProgress,
      float bodyYaw,
      float tickDelta,
      float scale,
      CallbackInfo ci
    ) {
        if (!Emotecraftxeastnpc.isHumanoidEasyNpc(entity)) return;

        // `getClass` returns the runtime renderer class. Comparing exact names means subclasses of
        // these renderers are not matched.
        String rendererName = this.getClass().getName();
        if (!"de.markusbordihn.easynpc.client.renderer.entity.standard.PlayerRenderer".equals(rendererName)
                && !"de.markusbordihn.easynpc.client.renderer.entity.standard.PlayerSlimRenderer".equals(rendererName)) {
            return;
        }

        ClientEmoteState.ActiveEmote active = ClientEmoteState.get(entity.method_5628());
        if (active == null) {
            return;
        }

        AnimationApplier applier = active.applier(tickDelta);
        if (applier == null || !applier.isActive()) {
            return;
        }

        // The third argument gives each transform its starting value: unit scale here, zero for
        // position and rotation below. Scaling first means the later 0.7 offsets are in scaled
        // units.
        Vec3f bodyScale = applier.get3DTransform("body", TransformType.SCALE, new Vec3f(1F, 1F, 1F));
        matrices.method_22905(bodyScale.getX(), bodyScale.getY(), bodyScale.getZ());

        Vec3f pos = applier.get3DTransform("body", TransformType.POSITION, new Vec3f(0F, 0F, 0F));
        // Lifting by 0.7, rotating, then lowering by 0.7 makes the rotation pivot around a point
        // 0.7 units above the origin, with the emote position added once.
        matrices.method_22904(
                pos.getX(),
                pos.getY() + 0.7,
                pos.getZ()
        );

        Vec3f rot = applier.get3DTransform("body", TransformType.ROTATION, new Vec3f(0F, 0F, 0F));
        // Rotations are multiplied in z, y, x order using the three `class_7833` axes; changing
        // the order changes the combined rotation.
        matrices.method_22907(class_7833.field_40718.rotation(rot.getZ()));
        matrices.method_22907(class_7833.field_40716.rotation(rot.getY()));
        matrices.method_22907(class_7833.field_40714.rotation(rot.getX()));

        matrices.method_22904(0.0, -0.7, 0.0);
    }
}
