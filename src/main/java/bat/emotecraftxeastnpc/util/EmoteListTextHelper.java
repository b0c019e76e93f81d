/*
 * Builds one text component listing emotes, prefixed with their count and separated by ", " with
 * no trailing separator. An empty list yields only the "(0): " prefix.
 */
package bat.emotecraftxeastnpc.util;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class EmoteListTextHelper {
    private EmoteListTextHelper() {
    }

    public static class_2561 buildEmoteList(List<String> emotes) {
        class_5250 text = class_2561.method_43470("Loaded Emotecraft emotes (" + emotes.size() + "): ");
        for (int i = 0; i < emotes.size(); i++) {
            // Each raw entry is shown through EmoteNameHelper's display name.
            String name = EmoteNameHelper.getDisplayName(emotes.get(i));
            text.method_10852(class_2561.method_43470(name));
            if (i < emotes.size() - 1) {
                text.method_10852(class_2561.method_43470(", "));
            }
        }
        return text;
    }
}
