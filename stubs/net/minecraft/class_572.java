// Stand-in for Minecraft's BipedEntityModel (class_572), with playerAnimator's IMutableModel that its mixin adds.
package net.minecraft;

import dev.kosmx.playerAnim.impl.IMutableModel;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class class_572<T extends class_1309> extends class_583<T> implements IMutableModel {
    public final class_630 field_3398;
    public final class_630 field_3394;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;
    private final AtomicReference<AnimationApplier> emoteSupplier = new AtomicReference<>();

    public class_572(class_630 root) {
        field_3398 = root.method_32086("head");
        field_3394 = root.method_32086("hat");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    @Override
    public AtomicReference<AnimationApplier> getEmoteSupplier() {
        return emoteSupplier;
    }

    /** The vanilla pose of an entity standing still: every part at rest, the head turned. */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Unlike vanilla setAngles, this ignores limbAngle, limbDistance and animationProgress, so
        // arms and legs never swing.
        for (class_630 part : List.of(field_3398, field_3391, field_3401, field_27433, field_3392, field_3397)) {
            part.method_41923();
        }
        field_3398.field_3675 = headYaw * (float) (Math.PI / 180);
        field_3398.field_3654 = headPitch * (float) (Math.PI / 180);
        field_3394.method_17138(field_3398);
    }
}
