/*
 * Runs after `class_572`'s `setAngles` and poses humanoid Easy NPC models from `ClientEmoteState`.
 * It skips `class_591` instances. With an emote, it sets the applier on playerAnim's
 * `IMutableModel` supplier, writes each limb through `updatePart`, and records the "body"
 * transform into `EmoteRootTransform`. Without one, it clears the supplier, the root transform and
 * the limb bends. Both paths finish with `field_3394.method_17138(field_3398)`.
 */
package bat.emotecraftxeastnpc.mixin.client;

import bat.emotecraftxeastnpc.Emotecraftxeastnpc;
import bat.emotecraftxeastnpc.client.ClientEmoteState;
import bat.emotecraftxeastnpc.client.render.EmoteRootTransform;
import bat.emotecraftxeastnpc.client.render.EmoteRootTransformHolder;

import dev.kosmx.playerAnim.impl.IMutableModel;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;
import dev.kosmx.playerAnim.impl.animation.IBendHelper;

import java.util.Collections;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class BipedEntityModelMixin<T extends class_1309>
        implements EmoteRootTransformHolder {

    @Shadow
    public class_630 field_3398;

    @Shadow
    public class_630 field_3394;

    @Shadow
    public class_630 field_3391;

    @Shadow
    public class_630 field_3401;

    @Shadow
    public class_630 field_27433;

    @Shadow
    public class_630 field_3392;

    @Shadow
    public class_630 field_3397;

    /**
     * Part with no cuboids or children. It receives the emote's "body" transform so the values can
     * be read out without moving a real part. `method_41923` is called on it before each write.
     */
    @Unique
    private final class_630 emotecraftxeastnpc$globalBodyScratch =
            new class_630(
                    Collections.emptyList(),
                    Collections.emptyMap()
            );

    @Unique
    private final EmoteRootTransform emotecraftxeastnpc$rootTransform =
            new EmoteRootTransform();

    @Override
    public EmoteRootTransform emotecraftxeastnpc$getRootTransform() {
        return emotecraftxeastnpc$rootTransform;
    }

    /**
     * Passes a null bend for the five limb parts, but not the head. Without this, limbs could keep
     * the last emote's bend after it stops.
     */
    @Unique
    private void emotecraftxeastnpc$resetBends() {
        IBendHelper.INSTANCE.bend(this.field_3391, null);
        IBendHelper.INSTANCE.bend(this.field_3401, null);
        IBendHelper.INSTANCE.bend(this.field_27433, null);
        IBendHelper.INSTANCE.bend(this.field_3392, null);
        IBendHelper.INSTANCE.bend(this.field_3397, null);
    }

    @Inject(
      method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V",
      at = @At("TAIL")
    )
    private void emotecraftxeastnpc$applyRealEmotecraftToHumanoidNpc(
      T entity,
      float limbAngle,
      float limbDistance,
      float animationProgress,
      float headYaw,
      float headPitch,
      CallbackInfo ci
    ) {
        if (!Emotecraftxeastnpc.isHumanoidEasyNpc(entity)) return;

        // The cast to `Object` lets the compiler accept an `instanceof` check against a class
        // unrelated to the mixin's declared type. At runtime `this` is the `class_572` instance.
        if ((Object) this instanceof class_591) return;

        // The cast throws `ClassCastException` unless the model class also implements
        // `IMutableModel`.
        IMutableModel mutableModel = (IMutableModel) this;

        ClientEmoteState.ActiveEmote active =
                ClientEmoteState.get(entity.method_5628());

        // No emote for this entity: undo everything the active path sets, so the model returns to
        // its vanilla pose.
        if (active == null) {
            mutableModel.getEmoteSupplier().set(null);
            emotecraftxeastnpc$rootTransform.clear();
            emotecraftxeastnpc$resetBends();
            this.field_3394.method_17138(this.field_3398);
            return;
        }

        // Uses the fractional part of `animationProgress` past `entity.field_6012`, clamped to [0,
        // 1]. For example, 120.4 minus 120 gives 0.4; a negative difference becomes 0.
        float tickDelta = class_3532.method_15363(animationProgress - entity.field_6012, 0.0F, 1.0F);
        AnimationApplier applier = active.applier(tickDelta);

        if (applier == null) {
            mutableModel.getEmoteSupplier().set(null);
            emotecraftxeastnpc$rootTransform.clear();
            emotecraftxeastnpc$resetBends();
            this.field_3394.method_17138(this.field_3398);
            return;
        }

        // The supplier is set and the root transform cleared before the parts are updated, so
        // `setFrom` below sees only this frame's data.
        mutableModel.getEmoteSupplier().set(applier);
        emotecraftxeastnpc$rootTransform.clear();

        emotecraftxeastnpc$globalBodyScratch.method_41923();

        // These are playerAnim's part keys. "torso" goes to `field_3391`, while "body" is written
        // separately to the scratch part.
        applier.updatePart("head", this.field_3398);
        applier.updatePart("torso", this.field_3391);
        applier.updatePart("rightArm", this.field_3401);
        applier.updatePart("leftArm", this.field_27433);
        applier.updatePart("rightLeg", this.field_3392);
        applier.updatePart("leftLeg", this.field_3397);

        applier.updatePart("body", emotecraftxeastnpc$globalBodyScratch);
        emotecraftxeastnpc$rootTransform.setFrom(emotecraftxeastnpc$globalBodyScratch);

        // Runs after the head's `updatePart`, so it sees `field_3398`'s emote pose rather than its
        // pre-emote pose.
        this.field_3394.method_17138(this.field_3398);
    }
}
