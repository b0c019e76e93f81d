// Stand-in for playerAnimator's KeyframeAnimationPlayer: plays one animation, sampling its keyframes at tick + tickDelta.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.core.util.Vec3f;

import java.util.Map;

public final class KeyframeAnimationPlayer implements IActualAnimation<KeyframeAnimationPlayer> {
    private final KeyframeAnimation animation;
    private int tick;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void tick() {
        tick++;
    }

    @Override
    public boolean isActive() {
        return tick < animation.endTick;
    }

    /** A channel the animation leaves out keeps the value of value0. */
    @Override
    public Vec3f get3DTransform(String modelName, TransformType type, float tickDelta, Vec3f value0) {
        Map<String, float[][]> channels = animation.parts.getOrDefault(modelName, Map.of());
        float time = tick + tickDelta;
        return new Vec3f(sample(channels.get(type.channels[0]), time, value0.getX()),
                sample(channels.get(type.channels[1]), time, value0.getY()),
                sample(channels.get(type.channels[2]), time, value0.getZ()));
    }

    /** Keyframes are [tick, value] pairs in tick order, joined linearly and held past both ends. */
    private static float sample(float[][] keyframes, float time, float value0) {
        if (keyframes == null || keyframes.length == 0) return value0;
        for (int i = 0; i < keyframes.length; i++) {
            if (time <= keyframes[i][0]) {
                if (i == 0) return keyframes[0][1];
                float[] from = keyframes[i - 1];
                float[] to = keyframes[i];
                return from[1] + (to[1] - from[1]) * (time - from[0]) / (to[0] - from[0]);
            }
        }
        return keyframes[keyframes.length - 1][1];
    }
}
