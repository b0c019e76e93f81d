/*
 * Holds a snapshot of a part's three pivot values and three rotation values, copied by `setFrom`
 * from a `class_630` and zeroed by `clear`. `BipedEntityModelMixin` clears it every `setAngles`
 * pass and, while an emote plays, fills it from the scratch part that received the emote's "body"
 * transform.
 */
package bat.emotecraftxeastnpc.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public final class EmoteRootTransform {
    private float pivotX;
    private float pivotY;
    private float pivotZ;

    private float pitch;
    private float yaw;
    private float roll;

    private boolean active;

    public void clear() {
        pivotX = 0.0F;
        pivotY = 0.0F;
        pivotZ = 0.0F;

        pitch = 0.0F;
        yaw = 0.0F;
        roll = 0.0F;

        active = false;
    }

    public void setFrom(class_630 part) {
        pivotX = part.field_3657;
        pivotY = part.field_3656;
        pivotZ = part.field_3655;

        pitch = part.field_3654;
        yaw = part.field_3675;
        roll = part.field_3674;

        // Only exact zeros count as inactive, so even a tiny nonzero rotation such as 0.0001 marks
        // the transform active.
        active =
                pivotX != 0.0F
                        || pivotY != 0.0F
                        || pivotZ != 0.0F
                        || pitch != 0.0F
                        || yaw != 0.0F
                        || roll != 0.0F;
    }

    public float pivotX() {
        return pivotX;
    }

    public float pivotY() {
        return pivotY;
    }

    public float pivotZ() {
        return pivotZ;
    }

    public float pitch() {
        return pitch;
    }

    public float yaw() {
        return yaw;
    }

    public float roll() {
        return roll;
    }

    public boolean active() {
        return active;
    }
}
