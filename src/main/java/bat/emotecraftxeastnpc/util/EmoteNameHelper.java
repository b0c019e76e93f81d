package bat.emotecraftxeastnpc.util;

public final class EmoteNameHelper {
    private EmoteNameHelper() {
    }

    /**
     * Emotecraft names may be JSON string literals, so one pair of surrounding double quotes is
     * removed after trimming. A null name reads as empty.
     */
    public static String getDisplayName(String raw) {
        if (raw == null) return "";
        String name = raw.trim();
        // Example: "Deep Bow" with its quotes gives Deep Bow; a lone " is kept, as length must be
        // 2.
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
