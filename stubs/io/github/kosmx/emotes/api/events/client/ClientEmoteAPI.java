// Stand-in for Emotecraft's ClientEmoteAPI: the files in the client's emotes/ folder, read once, by file name.
package io.github.kosmx.emotes.api.events.client;

import com.google.gson.Gson;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.class_310;

public final class ClientEmoteAPI {
    private static List<KeyframeAnimation> emotes;

    private ClientEmoteAPI() {
    }

    public static synchronized Collection<KeyframeAnimation> clientEmoteList() {
        // Read once and kept, so files added later are never seen; Emotecraft's list follows its
        // reloads.
        if (emotes == null) {
            emotes = new ArrayList<>();
            try (Stream<Path> files = Files.list(class_310.method_1551().field_1697.resolve("emotes"))) {
                for (Path file : files.sorted().toList()) {
                    try (Reader reader = Files.newBufferedReader(file)) {
                        emotes.add(new Gson().fromJson(reader, KeyframeAnimation.class));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return emotes;
    }
}
