/*
 * Tracks which emote each entity is playing on the client, keyed by entity id. `handle` starts,
 * replaces or stops an entity's emote by name. `tick` advances every playing animation and drops
 * finished ones. `get` gives render code the current applier. Requested names are matched against
 * `ClientEmoteAPI.clientEmoteList()` after both sides are normalized. The same list, deduplicated
 * and sorted, feeds `getLoadedEmotes`.
 */
package bat.emotecraftxeastnpc.client;

import bat.emotecraftxeastnpc.Emotecraftxeastnpc;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;

import io.github.kosmx.emotes.api.events.client.ClientEmoteAPI;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public final class ClientEmoteState {
    /**
     * Entity id to running emote; an entity holds at most one, so a new `handle` call replaces the
     * previous entry. The map is a `ConcurrentHashMap`, so `removeIf` in `tick` tolerates
     * concurrent puts and gets.
     */
    private static final Map<Integer, ActiveEmote> ACTIVE = new ConcurrentHashMap<>();

    private ClientEmoteState() {
    }

    /**
     * The `"__stop__"` name and any unresolvable name both clear the entity's entry. Otherwise a
     * fresh `ActiveEmote` starting at age 0 replaces whatever was running. A `maxTicks` of 0 or
     * below sets no tick limit.
     */
    public static void handle(int entityId, String emoteName, int maxTicks) {
        if ("__stop__".equals(emoteName)) {
            ACTIVE.remove(entityId);
            return;
        }

        KeyframeAnimation animation = resolveAnimation(emoteName);
        if (animation == null) {
            Emotecraftxeastnpc.LOGGER.warn("Could not resolve Emotecraft emote '{}' for NPC {} on client {}", emoteName, entityId, class_310.method_1551().method_1548().method_1676());
            // Removing here stops an earlier emote from continuing after a request for an unknown
            // one.
            ACTIVE.remove(entityId);
            return;
        }

        ACTIVE.put(entityId, new ActiveEmote(animation, maxTicks));
    }

    public static void tick() {
        // Each entry advances exactly one tick per call and is dropped as soon as its
        // `tickAndShouldRemove` returns true.
        ACTIVE.entrySet().removeIf(entry -> entry.getValue().tickAndShouldRemove());
    }

    @Nullable
    public static ActiveEmote get(int entityId) {
        return ACTIVE.get(entityId);
    }

    /**
     * Skips null animations and blank raw or display names. `distinct` relies on `SyncedEmote`
     * equality. The sort ignores case, so "apple" comes before "Banana". `Stream.toList` yields an
     * unmodifiable list.
     */
    public static List<Emotecraftxeastnpc.SyncedEmote> getLoadedEmotes() {
        List<Emotecraftxeastnpc.SyncedEmote> result = new ArrayList<>();
        for (KeyframeAnimation animation : ClientEmoteAPI.clientEmoteList()) {
            if (animation == null) continue;
            String rawName = animation.getName();
            String displayName = ClientEmoteTranslationHelper.getBestDisplayName(rawName);
            if (rawName == null || rawName.isBlank() || displayName.isBlank()) continue;
            result.add(new Emotecraftxeastnpc.SyncedEmote(rawName, displayName));
        }

        return result.stream()
                .distinct()
                .sorted(Comparator.comparing(Emotecraftxeastnpc.SyncedEmote::displayName, String.CASE_INSENSITIVE_ORDER))
                .toList();
    }

    @Nullable
    private static KeyframeAnimation resolveAnimation(String requestedName) {
        String normalizedRequested = normalize(requestedName);

        for (KeyframeAnimation animation : ClientEmoteAPI.clientEmoteList()) {
            if (animation == null) continue;

            String rawName = animation.getName();
            String displayName = ClientEmoteTranslationHelper.getBestDisplayName(rawName);
            if (normalize(rawName).equals(normalizedRequested) || normalize(displayName).equals(normalizedRequested)) {
                return animation;
            }
        }

        return null;
    }

    public static String displayName(String text) {
        return ClientEmoteTranslationHelper.getBestDisplayName(text);
    }

    /**
     * The text first goes through the best display name lookup, then is lower-cased and stripped
     * of quotes, underscores, hyphens and spaces. For example, "Big_Wave" becomes "bigwave" if the
     * lookup leaves it unchanged.
     */
    private static String normalize(String text) {
        return displayName(text)
                .toLowerCase(Locale.ROOT)
                .replace("\"", "")
                .replace("'", "")
                .replace("_", "")
                .replace("-", "")
                .replace(" ", "")
                .trim();
    }

    @Environment(EnvType.CLIENT)
    public static final class ActiveEmote {
        private final AnimationApplier applier;
        private final int maxTicks;
        private int age;

        public ActiveEmote(KeyframeAnimation animation, int maxTicks) {
            this.applier = new AnimationApplier(animation.playAnimation());
            this.maxTicks = maxTicks;
            this.age = 0;
        }

        /**
         * Call once per client tick. With `maxTicks` 40 the emote is removed on the 40th call even
         * if the animation continues. With `maxTicks` 0 it is removed only once the applier
         * reports inactive.
         */
        public boolean tickAndShouldRemove() {
            this.applier.tick();
            this.age++;
            if (this.maxTicks > 0 && this.age >= this.maxTicks) return true;
            return !this.applier.isActive();
        }

        /**
         * Sets the partial tick on the shared applier, not a copy, and returns it. Callers should
         * call this each frame before reading transforms.
         */
        public AnimationApplier applier(float tickDelta) {
            this.applier.setTickDelta(tickDelta);
            return this.applier;
        }
    }
}
