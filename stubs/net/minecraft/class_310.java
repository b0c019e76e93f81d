// Stand-in for Minecraft's MinecraftClient (class_310): the run folder, a session, the world's entities,
// the entity under the crosshair, the chat and the client tick. Creating it starts the "client" entrypoints.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.Knot;

import java.nio.file.Path;
import java.util.*;

public final class class_310 {
    private static class_310 instance;
    public final Path field_1697;
    private final class_320 session;
    public class_1297 field_1692;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();

    public class_310(Path runDirectory, String username) {
        instance = this;
        field_1697 = runDirectory;
        session = new class_320(username);
        class_1074.load(runDirectory.resolve("lang.json"));
        Knot.startClient();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_320 method_1548() {
        return session;
    }

    /** tick: the world ages, then END_CLIENT_TICK. */
    public void method_1574() {
        for (class_1297 entity : entities) {
            entity.field_6012++;
        }
        // Only END_CLIENT_TICK fires, while Minecraft also fires START_CLIENT_TICK at the start of
        // a tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
