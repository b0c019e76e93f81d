// Stand-in for Minecraft's I18n (class_1074): the game language is one JSON file of key-to-text entries.
package net.minecraft;

import com.google.gson.Gson;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

public final class class_1074 {
    private static Map<String, String> language = Map.of();

    private class_1074() {
    }

    @SuppressWarnings("unchecked")
    static void load(Path file) {
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            language = new Gson().fromJson(reader, Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A malformed format throws here, where Minecraft returns "Format error: " plus the text.
     */
    public static String method_4662(String key, Object... args) {
        return String.format(language.getOrDefault(key, key), args);
    }

    public static boolean method_4663(String key) {
        return language.containsKey(key);
    }
}
