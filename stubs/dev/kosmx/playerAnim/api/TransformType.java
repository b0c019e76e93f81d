// Stand-in for playerAnimator's TransformType, with the channel names of the stand-in emote files.
package dev.kosmx.playerAnim.api;

public enum TransformType {
    POSITION("x", "y", "z"),
    ROTATION("pitch", "yaw", "roll"),
    SCALE("scaleX", "scaleY", "scaleZ"),
    BEND("axis", "bend", "");

    public final String[] channels;

    TransformType(String... channels) {
        this.channels = channels;
    }
}
