// Stand-in for Fabric Loader: boots the real Mixin for the mods' fabric.mod.json, transforms classes as they load,
// runs the "client" entrypoints when the game client starts; main() starts the game.
package net.fabricmc.loader;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public final class Knot {
    /** What the transformer threw: the JVM would load the class unchanged, silently. */
    public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private static final String LIBRARIES = "(java|javax|jdk|sun|com/sun|org|com/google|com/llamalad7|net/bytebuddy)/.*";
    private static JsonObject mod;

    private Knot() {
    }

    public static void main(String[] args) throws Exception {
        boot();
        Class.forName("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /**
     * Fabric Loader gathers every mod on the classpath, while this reads only the one
     * /fabric.mod.json resource.
     */
    public static synchronized void boot() throws ReflectiveOperationException {
        if (mod != null) return;
        mod = new Gson().fromJson(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinExtrasBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Fabric Loader transforms classes inside its own class loader; here a Java agent
        // transformer changes them as the JVM loads them.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || name.matches(LIBRARIES)) return null;
                try {
                    String className = name.replace('/', '.');
                    return KnotMixinService.transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    ERRORS.add(t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    public static void startClient() {
        // Fabric Loader runs "main" entrypoints before the "client" ones; only "client"
        // entrypoints run here.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            try {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start entrypoint " + entrypoint, e);
            }
        }
    }
}
