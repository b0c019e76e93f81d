package bat.emotecraftxeastnpc;

import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Emotecraftxeastnpc {
    public static final Logger LOGGER = LoggerFactory.getLogger("emotecraftxeastnpc");

    private Emotecraftxeastnpc() {
    }

    /** Easy NPC is no compile dependency: its entities are known by their class's package. */
    public static boolean isHumanoidEasyNpc(@Nullable class_1297 entity) {
        // Any class under this package or its subpackages counts; null gives false.
        return entity != null && entity.getClass().getName().startsWith("de.markusbordihn.easynpc.entity.");
    }

    /**
     * rawName is the emote's name as loaded; displayName is what the list command shows.
     */
    public record SyncedEmote(String rawName, String displayName) {
    }
}
