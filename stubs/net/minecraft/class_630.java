// Stand-in for Minecraft's ModelPart (class_630): pivot, rotation and named children; nothing is drawn.
package net.minecraft;

import java.util.*;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    private final Map<String, class_630> children;

    public class_630(List<?> cuboids, Map<String, class_630> children) {
        this.children = children;
    }

    /** getChild. A part asked for by name is made on first use, standing in for the baked model data. */
    public class_630 method_32086(String name) {
        // Minecraft throws on an unknown name. Parts made here get an immutable map and cannot
        // make children.
        return children.computeIfAbsent(name, key -> new class_630(List.of(), Map.of()));
    }

    public void method_17138(class_630 part) {
        field_3657 = part.field_3657;
        field_3656 = part.field_3656;
        field_3655 = part.field_3655;
        field_3654 = part.field_3654;
        field_3675 = part.field_3675;
        field_3674 = part.field_3674;
    }

    /** resetTransform: back to the default transform, which is the identity in this stand-in. */
    public void method_41923() {
        field_3657 = field_3656 = field_3655 = field_3654 = field_3675 = field_3674 = 0.0F;
    }
}
