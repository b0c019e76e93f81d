// Stand-in for Easy NPC's PlayerSlimRenderer: a living-entity renderer over a thin-armed player model.
package de.markusbordihn.easynpc.client.renderer.entity.standard;

import java.util.*;

import net.minecraft.*;

public class PlayerSlimRenderer extends class_922<class_1309, class_591<class_1309>> {
    public PlayerSlimRenderer() {
        super(new class_591<>(new class_630(List.of(), new HashMap<>()), true));
    }
}
