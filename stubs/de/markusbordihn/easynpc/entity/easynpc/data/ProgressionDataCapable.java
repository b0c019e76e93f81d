// Stand-in for Easy NPC's ProgressionDataCapable.
package de.markusbordihn.easynpc.entity.easynpc.data;

public interface ProgressionDataCapable {
    int getExperience();
}
