/*
 * Hooks the mod into the client in two ways: a tick listener that calls ClientEmoteState.tick, and
 * the /npcemote tree. Its play and stop branches go through handle, while list only reads
 * ClientEmoteState.getLoadedEmotes. handle checks the crosshair entity and passes its id, the
 * emote name and maxTicks to ClientEmoteState.handle, which holds all emote state. stop reuses
 * that path with the name __stop__.
 */
package bat.emotecraftxeastnpc.client;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import bat.emotecraftxeastnpc.Emotecraftxeastnpc;
import bat.emotecraftxeastnpc.util.EmoteListTextHelper;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2561;

/**
 * Client start: advances the emotes every tick and offers /npcemote for the NPC under the crosshair.
 */
@Environment(EnvType.CLIENT)
public final class EmotecraftxeastnpcClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The client argument is unused, because ClientEmoteState keeps its own state and is
        // advanced once at the end of every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> ClientEmoteState.tick());
        // Without maxTicks, play passes 0, the same value stop sends. For example, "/npcemote play
        // wave_hand 3" calls handle with 3 and "play cheer" with 0; the integer has no bounds, so
        // negatives pass through.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                literal("npcemote")
                        .then(literal("play")
                                .then(argument("emote", StringArgumentType.word())
                                        .executes(context -> handle(context.getSource(), StringArgumentType.getString(context, "emote"), 0))
                                        .then(argument("maxTicks", IntegerArgumentType.integer())
                                                .executes(context -> handle(context.getSource(), StringArgumentType.getString(context, "emote"),
                                                        IntegerArgumentType.getInteger(context, "maxTicks"))))))
                        .then(literal("stop")
                                .executes(context -> handle(context.getSource(), "__stop__", 0)))
                        .then(literal("list")
                                .executes(context -> {
                                    // list ignores the crosshair and prints the displayName of
                                    // every loaded emote, leaving sorting and formatting to
                                    // EmoteListTextHelper.
                                    context.getSource().sendFeedback(EmoteListTextHelper.buildEmoteList(
                                            ClientEmoteState.getLoadedEmotes().stream().map(Emotecraftxeastnpc.SyncedEmote::displayName).toList()));
                                    // Brigadier treats a positive return as success, and handle
                                    // likewise returns 0 only after sending an error.
                                    return 1;
                                }))));
    }

    private static int handle(FabricClientCommandSource source, String emoteName, int maxTicks) {
        class_1297 target = source.getClient().field_1692;
        // isHumanoidEasyNpc is false for null, so looking at nothing gives the same error and
        // method_5628 is never called on null.
        if (!Emotecraftxeastnpc.isHumanoidEasyNpc(target)) {
            source.sendError(class_2561.method_43470("Look at a humanoid Easy NPC first"));
            return 0;
        }
        // Emotes are keyed by this id, which is why the tests look them up with
        // ClientEmoteState.get(id).
        ClientEmoteState.handle(target.method_5628(), emoteName, maxTicks);
        return 1;
    }
}
