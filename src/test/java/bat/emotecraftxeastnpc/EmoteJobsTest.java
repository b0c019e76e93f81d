/*
 * Checks /npcemote end to end: Main.start builds one client from stubs/run, and each line call
 * hands one typed line to Main.line and returns the matrix rendered for HUMANOID. CLIENT, MODEL
 * and ClientEmoteState are shared by every test, so the @BeforeEach aims back at entity 1, stops
 * any emote and clears chat. After all tests, Knot.ERRORS must be empty, so a class the
 * transformer failed to change fails the run.
 */
package bat.emotecraftxeastnpc;

import static org.junit.jupiter.api.Assertions.*;

import bat.emotecraftxeastnpc.client.ClientEmoteState;
import bat.emotecraftxeastnpc.client.render.EmoteRootTransformHolder;

import de.markusbordihn.easynpc.client.renderer.entity.standard.PlayerSlimRenderer;
import de.markusbordihn.easynpc.configui.client.screen.configuration.main.MainConfigurationScreen;

import dev.kosmx.playerAnim.impl.animation.IBendHelper;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.Knot;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_922;
import net.minecraft.client.main.Main;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs through the started client: typed lines, each with a client tick and a frame at tickDelta 0.5. */
class EmoteJobsTest {
    private static final class_310 CLIENT = Main.start(Path.of("stubs/run"));
    /**
     * The tests treat HUMANOID as the entity that "look 1" targets, which is why its emote is read
     * with ClientEmoteState.get(1).
     */
    private static final class_1309 HUMANOID = (class_1309) CLIENT.entities.get(0);
    @SuppressWarnings("unchecked")
    private static final class_591<class_1309> MODEL = (class_591<class_1309>) Main.RENDERERS.get(HUMANOID).method_4038();
    /**
     * The matrix a render yields with no emote, a half turn about Y; every "nothing applied"
     * assertion compares against it.
     */
    private static final Matrix4f VANILLA = new Matrix4f().rotateY((float) Math.PI);

    /**
     * Even an empty line runs a client tick and a frame, so line("") is how the tests advance
     * time.
     */
    private static Matrix4f line(String line) {
        return Main.line(CLIENT, line).get(HUMANOID).matrix;
    }

    /**
     * Renders one entity at tickDelta 0.5 into fresh matrices, so a renderer other than HUMANOID's
     * can be checked outside line's frame.
     */
    private static Matrix4f render(class_922<class_1309, ?> renderer, class_1309 entity) {
        class_4587 matrices = new class_4587();
        renderer.method_4054(entity, 0.5F, matrices);
        return matrices.matrix;
    }

    /**
     * The order matters: look 1 first so the stop reaches HUMANOID, and chat is cleared last so no
     * output from the reset reaches a chat assertion.
     */
    @BeforeEach
    void stop() {
        line("look 1");
        line("/npcemote stop");
        CLIENT.chat.clear();
    }

    @AfterAll
    static void transformerRecordedNoError() {
        assertEquals(List.of(), Knot.ERRORS);
    }

    @Test
    void playPosesPlayerModelWithWearLayersAndWholeBody() {
        // Found by its translated name; one tick played, sampled at 1.5.
        Matrix4f matrix = line("/npcemote play deep_bow");
        assertEquals(-0.18F, MODEL.field_3401.field_3654, 1e-5F);
        assertEquals(0.135F, IBendHelper.BENDS.get(MODEL.field_3401).getRight(), 1e-5F);
        // Laid out in pairs, each wear layer followed by the part it must mirror; the loop steps
        // by 2 and compares pitch and bend within each pair.
        class_630[] layers = {MODEL.field_3394, MODEL.field_3398, MODEL.field_3483, MODEL.field_3391, MODEL.field_3484, MODEL.field_27433,
                MODEL.field_3486, MODEL.field_3401, MODEL.field_3482, MODEL.field_3397, MODEL.field_3479, MODEL.field_3392};
        for (int i = 0; i < layers.length; i += 2) {
            assertEquals(layers[i + 1].field_3654, layers[i].field_3654);
            assertEquals(IBendHelper.BENDS.get(layers[i + 1]), IBendHelper.BENDS.get(layers[i]));
        }
        assertTrue(((EmoteRootTransformHolder) MODEL).emotecraftxeastnpc$getRootTransform().active());
        // Expected whole-body matrix: the vanilla half turn, an x scale of 1.03, then a 0.105
        // rotation about X between a lift of 0.67 and a drop of 0.7, compared within 1e-5.
        Matrix4f body = new Matrix4f(VANILLA).scale(1.03F, 1, 1).translate(0, 0.67F, 0).rotateX(0.105F).translate(0, -0.7F, 0);
        assertTrue(body.equals(matrix, 1e-5F));
        // A separately built PlayerSlimRenderer drawing the same entity gives the same matrix.
        assertTrue(body.equals(render(new PlayerSlimRenderer(), HUMANOID), 1e-5F));
        // A plain renderer gets no whole-body transform; a vanilla mob on the same model keeps the vanilla pose.
        assertTrue(VANILLA.equals(render(new class_922<>(MODEL), HUMANOID), 1e-5F));
        // Entity 2 drawn with HUMANOID's renderer keeps the vanilla matrix, and the check on the
        // next line shows the emote pitch on the shared MODEL was reset to 0 for it.
        assertTrue(VANILLA.equals(render(Main.RENDERERS.get(HUMANOID), (class_1309) CLIENT.entities.get(2)), 1e-5F));
        assertEquals(0.0F, MODEL.field_3401.field_3654);
    }

    @Test
    void stopRestoresTheVanillaPose() {
        line("/npcemote play deep_bow");
        // The stop line's own frame already renders the vanilla matrix, and the following checks
        // show the state, the pitch, the bend and the root transform are all cleared.
        assertTrue(VANILLA.equals(line("/npcemote stop"), 1e-5F));
        assertNull(ClientEmoteState.get(1));
        assertEquals(0.0F, MODEL.field_3486.field_3654);
        assertNull(IBendHelper.BENDS.get(MODEL.field_3486));
        assertFalse(((EmoteRootTransformHolder) MODEL).emotecraftxeastnpc$getRootTransform().active());
    }

    @Test
    void bipedNpcIsPosedAndResetAfterStop() {
        // Entity 1 has a biped model; after "look 2" it gets the same pitch and bend as the player
        // model and loses both on stop.
        class_572<?> biped = (class_572<?>) Main.RENDERERS.get(CLIENT.entities.get(1)).method_4038();
        line("look 2");
        line("/npcemote play deep_bow");
        assertEquals(-0.18F, biped.field_3401.field_3654, 1e-5F);
        assertNotNull(IBendHelper.BENDS.get(biped.field_3401));
        line("/npcemote stop");
        assertEquals(0.0F, biped.field_3401.field_3654);
        assertNull(IBendHelper.BENDS.get(biped.field_3401));
    }

    @Test
    void emoteEndsAfterMaxTicksOrAtTheAnimationsEnd() {
        // Ticks are counted from the play line: it is tick 1, the next empty line is tick 2 and
        // the emote is still there, and tick 3 removes it.
        line("/npcemote play wave_hand 3");
        line("");
        assertNotNull(ClientEmoteState.get(1));
        line("");
        assertNull(ClientEmoteState.get(1));
        // Without maxTicks the emote runs to its animation end: the play line plus eight empty
        // lines make 9 ticks and it is still present, and the tenth tick removes it.
        line("/npcemote play cheer");
        for (int tick = 2; tick < 10; tick++) line("");
        assertNotNull(ClientEmoteState.get(1));
        line("");
        assertNull(ClientEmoteState.get(1));
    }

    @Test
    void unknownNameClearsThePlayingEmote() {
        line("/npcemote play wave_hand");
        // An unknown name does not leave the earlier emote running; it clears it.
        line("/npcemote play nothing");
        assertNull(ClientEmoteState.get(1));
    }

    @Test
    void commandNeedsAHumanoidNpcUnderTheCrosshair() {
        line("look 3");
        line("/npcemote play wave_hand");
        // The non-NPC target gives only the error line, and no emote is stored for entity 3.
        assertEquals(List.of("[error] Look at a humanoid Easy NPC first"), CLIENT.chat);
        assertNull(ClientEmoteState.get(3));
    }

    @Test
    void listIsSortedWithoutBlankOrDuplicateNames() {
        line("/npcemote list");
        // cheer comes before Deep Bow, so the sort ignores case; a plain String sort would put the
        // capitalised names first.
        assertEquals(List.of("Loaded Emotecraft emotes (3): cheer, Deep Bow, Wave Hand"), CLIENT.chat);
    }

    @Test
    void configScreenShowsExperienceOrZeroWhenTheMethodIsMissing() {
        assertEquals("Experience: 7", new MainConfigurationScreen(() -> 7).render());
        // The render shown just concatenates getExperience, so "Experience: 0" holds only when the
        // loaded render class has been changed to turn AbstractMethodError into 0.
        assertEquals("Experience: 0", new MainConfigurationScreen(() -> {
            throw new AbstractMethodError();
        }).render());
    }
}
