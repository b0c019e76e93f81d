// Stand-in for playerAnimator's KeyframeAnimation, read from the stand-in's own emote files:
// {"name": ..., "endTick": N, "parts": {"rightArm": {"roll": [[tick, value], ...], ...}, ...}}
package dev.kosmx.playerAnim.core.data;

import dev.kosmx.playerAnim.api.layered.*;

import java.util.Map;

public final class KeyframeAnimation {
    private String name;
    public int endTick;
    public Map<String, Map<String, float[][]>> parts = Map.of();

    public String getName() {
        return name;
    }

    public IActualAnimation<?> playAnimation() {
        return new KeyframeAnimationPlayer(this);
    }
}
