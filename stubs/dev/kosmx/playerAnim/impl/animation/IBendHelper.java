// Stand-in for playerAnimator's IBendHelper: keeps each part's bend (axis, amount); null clears it.
package dev.kosmx.playerAnim.impl.animation;

import dev.kosmx.playerAnim.core.util.Pair;

import java.util.*;

import net.minecraft.*;

public interface IBendHelper {
    Map<class_630, Pair<Float, Float>> BENDS = new WeakHashMap<>();

    IBendHelper INSTANCE = new IBendHelper() {
        @Override
        public void bend(class_630 part, Pair<Float, Float> bend) {
            if (bend == null) BENDS.remove(part);
            else BENDS.put(part, bend);
        }

        /** Every part can bend in this stand-in, so there is nothing to set up. */
        @Override
        public void initBend(class_630 part, class_2350 direction) {
        }
    };

    void bend(class_630 part, Pair<Float, Float> bend);

    void initBend(class_630 part, class_2350 direction);
}
