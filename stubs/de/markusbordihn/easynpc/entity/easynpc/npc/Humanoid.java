// Stand-in for Easy NPC's Humanoid NPC entity.
package de.markusbordihn.easynpc.entity.easynpc.npc;

import net.minecraft.class_1309;

public class Humanoid extends class_1309 {
    public Humanoid(int id) {
        super(id);
    }
}
