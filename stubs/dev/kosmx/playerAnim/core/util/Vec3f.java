// Stand-in for playerAnimator's Vec3f.
package dev.kosmx.playerAnim.core.util;

/**
 * playerAnimator's Vec3f extends Vector3<Float>, with boxed getters.
 */
public final class Vec3f {
    private final float x;
    private final float y;
    private final float z;

    public Vec3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
