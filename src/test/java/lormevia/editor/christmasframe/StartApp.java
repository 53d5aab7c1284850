/*
 * Follows the app from its launcher intent through each screen it starts, with the config server
 * serving for the whole run. Every step moves the main looper 100 ms, then takes any activity the
 * current screen has started and builds that one in its place, so only the latest screen is
 * watched.
 */
package lormevia.editor.christmasframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import configserver.ConfigServer;

/**
 * The README's start command, not part of the test suite: starts the app the way the launcher
 * does, with the config stand-in running, lets it run by itself for 20 s of app time (config
 * fetch, splash delay, splash interstitial) and prints each screen it opens and the one it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = ConfigServer.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = open(launch);
            for (int step = 0; step < 200; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Real time passes too, so the server's own threads, which idleFor does not run,
                // can answer between steps.
                Thread.sleep(10);
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = open(next);
                }
            }
            System.out.println("Reached: " + screen.getClass().getSimpleName());
        } finally {
            // Frees the fixed port for the next run even when a screen throws.
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // An intent without a component throws here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + screen.getSimpleName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
