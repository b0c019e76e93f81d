// Stand-in for Minecraft's Entity (class_1297): an id, an age in ticks and a pitch.
package net.minecraft;

public class class_1297 {
    private final int id;
    public int field_6012;
    public float field_5965;

    public class_1297(int id) {
        this.id = id;
    }

    public int method_5628() {
        return id;
    }
}
