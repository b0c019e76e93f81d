// Stand-in for Minecraft's RotationAxis (class_7833).
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    class_7833 field_40714 = angle -> new Quaternionf().rotationX(angle);
    class_7833 field_40716 = angle -> new Quaternionf().rotationY(angle);
    class_7833 field_40718 = angle -> new Quaternionf().rotationZ(angle);

    Quaternionf rotation(float angle);
}
