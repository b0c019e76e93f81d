// Stand-in for playerAnimator's IMutableModel: the applier posing a biped model, or null.
package dev.kosmx.playerAnim.impl;

import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

import java.util.concurrent.atomic.AtomicReference;

public interface IMutableModel {
    AtomicReference<AnimationApplier> getEmoteSupplier();
}
