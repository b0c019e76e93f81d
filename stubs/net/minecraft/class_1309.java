// Stand-in for Minecraft's LivingEntity (class_1309): body and head yaw in degrees.
package net.minecraft;

public class class_1309 extends class_1297 {
    public float field_6283;
    public float field_6241;

    public class_1309(int id) {
        super(id);
    }
}
