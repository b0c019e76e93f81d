package bat.emotecraftxeastnpc.client;

import bat.emotecraftxeastnpc.util.EmoteNameHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;

@Environment(EnvType.CLIENT)
public final class ClientEmoteTranslationHelper {
    private ClientEmoteTranslationHelper() {
    }

    /**
     * The plain name, or its translation when the game language has one. Never null.
     */
    public static String getBestDisplayName(String raw) {
        String name = EmoteNameHelper.getDisplayName(raw);
        // The stripped name doubles as the translation key; without a translation the stripped
        // name itself is shown.
        return class_1074.method_4663(name) ? class_1074.method_4662(name) : name;
    }
}
