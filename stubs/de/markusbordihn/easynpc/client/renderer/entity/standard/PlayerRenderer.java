// Stand-in for Easy NPC's PlayerRenderer: a living-entity renderer over a wide-armed player model.
package de.markusbordihn.easynpc.client.renderer.entity.standard;

import java.util.*;

import net.minecraft.*;

public class PlayerRenderer extends class_922<class_1309, class_591<class_1309>> {
    public PlayerRenderer() {
        super(new class_591<>(new class_630(List.of(), new HashMap<>()), false));
    }
}
