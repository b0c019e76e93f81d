// Stand-in for Easy NPC's main configuration screen: render gives the experience line it draws.
package de.markusbordihn.easynpc.configui.client.screen.configuration.main;

import de.markusbordihn.easynpc.entity.easynpc.data.ProgressionDataCapable;

public class MainConfigurationScreen {
    private final ProgressionDataCapable npc;

    public MainConfigurationScreen(ProgressionDataCapable npc) {
        this.npc = npc;
    }

    public String render() {
        return "Experience: " + npc.getExperience();
    }
}
