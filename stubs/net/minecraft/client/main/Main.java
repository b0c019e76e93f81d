// Stand-in for the game client's main, started by Knot: the client on stubs/run, three entities, then a line at a time
// from standard input ("/..." a client command, "look <id>"), each followed by a client tick and a printed frame.
package net.minecraft.client.main;

import de.markusbordihn.easynpc.client.renderer.entity.standard.PlayerRenderer;
import de.markusbordihn.easynpc.entity.easynpc.npc.Humanoid;

import dev.kosmx.playerAnim.core.util.Pair;
import dev.kosmx.playerAnim.impl.animation.IBendHelper;

import java.io.*;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.util.*;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.minecraft.*;

public final class Main {
    public static final Map<class_1309, class_922<class_1309, ?>> RENDERERS = new LinkedHashMap<>();
    private static final String[] PART_NAMES = "head hat body rightArm leftArm rightLeg leftLeg jacket leftSleeve rightSleeve leftPants rightPants".split(" ");

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        // Only the first argument is read, and it is taken as the run folder; the game's real main
        // parses named options.
        class_310 client = start(Path.of(args.length > 0 ? args[0] : "stubs/run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            int seen = client.chat.size();
            Map<class_1309, class_4587> frame = line(client, line);
            client.chat.subList(seen, client.chat.size()).forEach(System.out::println);
            frame.forEach((entity, matrices) -> {
                class_922<class_1309, ?> renderer = RENDERERS.get(entity);
                System.out.println("#" + entity.method_5628() + " " + entity.getClass().getSimpleName() + " / " + renderer.getClass().getSimpleName());
                class_572<?> model = (class_572<?>) renderer.method_4038();
                List<class_630> parts = new ArrayList<>(List.of(model.field_3398, model.field_3394, model.field_3391, model.field_3401,
                        model.field_27433, model.field_3392, model.field_3397));
                if (model instanceof class_591<?> player) {
                    parts.addAll(List.of(player.field_3483, player.field_3484, player.field_3486, player.field_3482, player.field_3479));
                }
                for (int i = 0; i < parts.size(); i++) {
                    class_630 part = parts.get(i);
                    Pair<Float, Float> bend = IBendHelper.BENDS.get(part);
                    System.out.printf("  %-11s%6.2f%6.2f%6.2f%6.2f%6.2f%6.2f%s%n", PART_NAMES[i], part.field_3657, part.field_3656, part.field_3655,
                            part.field_3654, part.field_3675, part.field_3674, bend == null ? "" : String.format(" bend%6.2f%6.2f", bend.getLeft(), bend.getRight()));
                }
                System.out.print("  matrix\n" + matrices.matrix.toString(new DecimalFormat(" 0.00;-0.00")));
            });
        }
    }

    public static class_310 start(Path runDirectory) {
        class_310 client = new class_310(runDirectory, "Player");
        RENDERERS.put(new Humanoid(1), new PlayerRenderer());
        RENDERERS.put(new Humanoid(2), new class_922<>(new class_572<>(new class_630(List.of(), new HashMap<>()))));
        RENDERERS.put(new class_1309(3), new class_922<>(new class_572<>(new class_630(List.of(), new HashMap<>()))));
        client.entities.addAll(RENDERERS.keySet());
        client.field_1692 = client.entities.get(0);
        return client;
    }

    /** One line, a client tick and a frame at tickDelta 0.5; returns the matrices of the frame. */
    public static Map<class_1309, class_4587> line(class_310 client, String line) {
        if (line.startsWith("/")) {
            ClientCommandManager.execute(line.substring(1));
        } else if (line.startsWith("look ")) {
            client.field_1692 = client.entities.stream().filter(entity -> line.equals("look " + entity.method_5628())).findFirst().orElse(null);
        }
        client.method_1574();
        Map<class_1309, class_4587> frame = new LinkedHashMap<>();
        RENDERERS.forEach((entity, renderer) -> {
            class_4587 matrices = new class_4587();
            renderer.method_4054(entity, 0.5F, matrices);
            frame.put(entity, matrices);
        });
        return frame;
    }
}
