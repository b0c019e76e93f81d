// Stand-in for playerAnimator's AnimationApplier: reads one animation at its tick plus the tickDelta last set.
package dev.kosmx.playerAnim.impl.animation;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.*;

import net.minecraft.class_630;

public final class AnimationApplier {
    private final IAnimation animation;
    private float tickDelta;

    public AnimationApplier(IAnimation animation) {
        this.animation = animation;
    }

    public void tick() {
        animation.tick();
    }

    public boolean isActive() {
        return animation.isActive();
    }

    public void setTickDelta(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    public Vec3f get3DTransform(String modelName, TransformType type, Vec3f value0) {
        return animation.get3DTransform(modelName, type, tickDelta, value0);
    }

    public Pair<Float, Float> getBend(String modelName) {
        Vec3f bend = get3DTransform(modelName, TransformType.BEND, new Vec3f(0.0F, 0.0F, 0.0F));
        return new Pair<>(bend.getX(), bend.getY());
    }

    /** Moves, turns and bends (all but the head) the part as the animation says; what it leaves out stays as it was. */
    public void updatePart(String modelName, class_630 part) {
        Vec3f pivot = get3DTransform(modelName, TransformType.POSITION, new Vec3f(part.field_3657, part.field_3656, part.field_3655));
        Vec3f rotation = get3DTransform(modelName, TransformType.ROTATION, new Vec3f(part.field_3654, part.field_3675, part.field_3674));
        part.field_3657 = pivot.getX();
        part.field_3656 = pivot.getY();
        part.field_3655 = pivot.getZ();
        part.field_3654 = rotation.getX();
        part.field_3675 = rotation.getY();
        part.field_3674 = rotation.getZ();
        if (!modelName.equals("head")) IBendHelper.INSTANCE.bend(part, getBend(modelName));
    }
}
