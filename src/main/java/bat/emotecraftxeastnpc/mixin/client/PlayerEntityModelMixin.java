/*
 * Hooks the end of the player model's setAngles so humanoid Easy NPC entities with an active
 * client emote are posed by the emote's AnimationApplier. Each frame it looks up the entity's
 * emote in ClientEmoteState, hands the applier to the model's emote supplier, writes the pose into
 * the base head, torso, arm and leg parts, and copies the 'body' transform into the shared
 * EmoteRootTransform through a scratch part. The five shadowed overlay parts are then synced to
 * their base parts and bent like them, using bend support set up once in the constructor hook.
 * With no emote, the supplier, root transform and bends are cleared instead.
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
import net.minecraft.class_2350;
import net.minecraft.class_3532;
import net.minecraft.class_591;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> {

    /**
     * Each overlay part mirrors one base part, both in pose copies and in bends: field_3483 the
     * torso, field_3484 the left arm, field_3486 the right arm, field_3482 the left leg,
     * field_3479 the right leg.
     */
    @Shadow @Final public class_630 field_3483;
    @Shadow @Final public class_630 field_3484;
    @Shadow @Final public class_630 field_3486;
    @Shadow @Final public class_630 field_3482;
    @Shadow @Final public class_630 field_3479;

    // Receives the emote's whole-body "body" transform, which is then copied into the root transform
    @Unique
    private final class_630 emotecraftxeastnpc$globalBodyScratch = new class_630(Collections.emptyList(), Collections.emptyMap());

    /**
     * Runs at the end of the constructor, after the shadowed parts are assigned, registering each
     * overlay with the bend helper so the later bend calls can act on it; the torso overlay gets a
     * different direction than the four limb overlays.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void emotecraftxeastnpc$initWearLayerBends(class_630 root, boolean thinArms, CallbackInfo ci) {
        IBendHelper.INSTANCE.initBend(this.field_3483, class_2350.field_11033);
        IBendHelper.INSTANCE.initBend(this.field_3484, class_2350.field_11036);
        IBendHelper.INSTANCE.initBend(this.field_3486, class_2350.field_11036);
        IBendHelper.INSTANCE.initBend(this.field_3482, class_2350.field_11036);
        IBendHelper.INSTANCE.initBend(this.field_3479, class_2350.field_11036);
    }

    /**
     * A null bend clears whatever bend an earlier emote frame left on the five base parts.
     */
    @Unique
    private void emotecraftxeastnpc$resetBends(BipedEntityModelAccessor biped) {
        IBendHelper.INSTANCE.bend(biped.emotecraftxeastnpc$getBody(), null);
        IBendHelper.INSTANCE.bend(biped.emotecraftxeastnpc$getRightArm(), null);
        IBendHelper.INSTANCE.bend(biped.emotecraftxeastnpc$getLeftArm(), null);
        IBendHelper.INSTANCE.bend(biped.emotecraftxeastnpc$getRightLeg(), null);
        IBendHelper.INSTANCE.bend(biped.emotecraftxeastnpc$getLeftLeg(), null);
    }

    @Unique
    private void emotecraftxeastnpc$resetWearLayerBends() {
        IBendHelper.INSTANCE.bend(this.field_3483, null);
        IBendHelper.INSTANCE.bend(this.field_3484, null);
        IBendHelper.INSTANCE.bend(this.field_3486, null);
        IBendHelper.INSTANCE.bend(this.field_3482, null);
        IBendHelper.INSTANCE.bend(this.field_3479, null);
    }

    /**
     * Each overlay takes the bend under the same applier part name that updatePart uses for its
     * base part, so overlay and base part bend alike.
     */
    @Unique
    private void emotecraftxeastnpc$applyWearLayerBends(AnimationApplier applier) {
        IBendHelper.INSTANCE.bend(this.field_3483, applier.getBend("torso"));
        IBendHelper.INSTANCE.bend(this.field_3484, applier.getBend("leftArm"));
        IBendHelper.INSTANCE.bend(this.field_3486, applier.getBend("rightArm"));
        IBendHelper.INSTANCE.bend(this.field_3482, applier.getBend("leftLeg"));
        IBendHelper.INSTANCE.bend(this.field_3479, applier.getBend("rightLeg"));
    }

    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void emotecraftxeastnpc$applyRealEmotecraftToPlayerLikeNpc(
            T entity,
            float limbAngle,
            float limbDistance,
            float animationProgress,
            float headYaw,
            float headPitch,
            CallbackInfo ci
    ) {
        // Returns before touching any state, so other entities keep their vanilla pose.
        if (!Emotecraftxeastnpc.isHumanoidEasyNpc(entity)) {
            return;
        }

        // The root transform lives on a holder interface on the model; without it there is nowhere
        // to store the whole-body transform, so the hook does nothing.
        if (!(this instanceof EmoteRootTransformHolder)) {
            return;
        }

        EmoteRootTransformHolder rootHolder = (EmoteRootTransformHolder) this;
        IMutableModel mutableModel = (IMutableModel) this;
        EmoteRootTransform rootTransform = rootHolder.emotecraftxeastnpc$getRootTransform();
        BipedEntityModelAccessor biped = (BipedEntityModelAccessor) this;

        // Emote state is keyed by the entity's method_5628 value; null means no emote is active
        // for it.
        ClientEmoteState.ActiveEmote active = ClientEmoteState.get(entity.method_5628());
        // Undoes everything this hook may have set on an earlier frame: supplier, root transform,
        // base and overlay bends, with overlays resynced to the base parts, so the NPC falls back
        // to its vanilla pose.
        if (active == null) {
            mutableModel.getEmoteSupplier().set(null);
            rootTransform.clear();
            emotecraftxeastnpc$resetBends(biped);

            biped.emotecraftxeastnpc$getHat().method_17138(biped.emotecraftxeastnpc$getHead());
            this.field_3483.method_17138(biped.emotecraftxeastnpc$getBody());
            this.field_3484.method_17138(biped.emotecraftxeastnpc$getLeftArm());
            this.field_3486.method_17138(biped.emotecraftxeastnpc$getRightArm());
            this.field_3482.method_17138(biped.emotecraftxeastnpc$getLeftLeg());
            this.field_3479.method_17138(biped.emotecraftxeastnpc$getRightLeg());
            emotecraftxeastnpc$resetWearLayerBends();
            return;
        }

        // Partial tick is the fraction of animation progress past the entity's age, clamped to
        // 0..1: progress 105.4 at age 105 gives 0.4, while 106.2 at age 105 gives 1.2, clamped to
        // 1.
        float tickDelta = class_3532.method_15363(animationProgress - entity.field_6012, 0.0f, 1.0f);
        AnimationApplier applier = active.applier(tickDelta);
        // A null applier is handled exactly like a missing emote.
        if (applier == null) {
            mutableModel.getEmoteSupplier().set(null);
            rootTransform.clear();
            emotecraftxeastnpc$resetBends(biped);

            biped.emotecraftxeastnpc$getHat().method_17138(biped.emotecraftxeastnpc$getHead());
            this.field_3483.method_17138(biped.emotecraftxeastnpc$getBody());
            this.field_3484.method_17138(biped.emotecraftxeastnpc$getLeftArm());
            this.field_3486.method_17138(biped.emotecraftxeastnpc$getRightArm());
            this.field_3482.method_17138(biped.emotecraftxeastnpc$getLeftLeg());
            this.field_3479.method_17138(biped.emotecraftxeastnpc$getRightLeg());
            emotecraftxeastnpc$resetWearLayerBends();
            return;
        }

        mutableModel.getEmoteSupplier().set(applier);
        rootTransform.clear();

        // The scratch part is reset before updatePart writes into it, so setFrom reads only this
        // frame's whole-body values.
        emotecraftxeastnpc$globalBodyScratch.method_41923();

        // Writes the emote pose into each base part; these names must match the applier's part
        // names, and the same names feed the overlay bends.
        applier.updatePart("head", biped.emotecraftxeastnpc$getHead());
        applier.updatePart("torso", biped.emotecraftxeastnpc$getBody());
        applier.updatePart("rightArm", biped.emotecraftxeastnpc$getRightArm());
        applier.updatePart("leftArm", biped.emotecraftxeastnpc$getLeftArm());
        applier.updatePart("rightLeg", biped.emotecraftxeastnpc$getRightLeg());
        applier.updatePart("leftLeg", biped.emotecraftxeastnpc$getLeftLeg());
        // The 'body' pose moves the whole model, so it goes to the scratch part rather than a
        // model part and reaches rendering through the root transform.
        applier.updatePart("body", emotecraftxeastnpc$globalBodyScratch);

        rootTransform.setFrom(emotecraftxeastnpc$globalBodyScratch);

        // Overlays are synced only after the base parts hold the emote pose; doing it earlier
        // would leave them in the pre-emote pose.
        biped.emotecraftxeastnpc$getHat().method_17138(biped.emotecraftxeastnpc$getHead());
        this.field_3483.method_17138(biped.emotecraftxeastnpc$getBody());
        this.field_3484.method_17138(biped.emotecraftxeastnpc$getLeftArm());
        this.field_3486.method_17138(biped.emotecraftxeastnpc$getRightArm());
        this.field_3482.method_17138(biped.emotecraftxeastnpc$getLeftLeg());
        this.field_3479.method_17138(biped.emotecraftxeastnpc$getRightLeg());

        emotecraftxeastnpc$applyWearLayerBends(applier);
    }
}
