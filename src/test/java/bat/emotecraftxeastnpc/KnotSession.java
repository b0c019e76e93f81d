/*
 * A JUnit Platform launcher-session listener, so Knot.boot installs Mixin and the class
 * transformer before any test class loads; a reflection failure aborts the session.
 */
package bat.emotecraftxeastnpc;

import net.fabricmc.loader.Knot;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the stand-in loader before any test class loads. */
public class KnotSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Knot.boot();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
