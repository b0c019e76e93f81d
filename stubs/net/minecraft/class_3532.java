// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static float method_15363(float value, float min, float max) {
        // When min exceeds max this gives max, where Minecraft gives min for values below min.
        return Math.min(Math.max(value, min), max);
    }
}
