/*
 * Runs under JUnit only so that Robolectric can host the app; it asserts nothing, so it passes
 * whatever the app does.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start, not part of the test run: launches the app in Robolectric, its host here, runs
 * its main looper until the splash is over and the banner and reward video have loaded, and prints
 * what the app logged and toasted.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Sends android.util.Log output to standard output as it is written.
        ShadowLog.stream = System.out;
        Launcher.launch();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        int printed = 0;
        // 60 steps of 100 ms give 6000 ms of looper time; the short steps print each toast close
        // to the log lines around it.
        for (int ms = 0; ms < 6000; ms += 100) {
            Launcher.idleFor(100);
            // printed persists across steps, so each toast prints once; this relies on the
            // shown-toasts list growing as toasts appear.
            for (; printed < toasts.size(); printed++) {
                System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(printed)), "text"));
            }
        }
    }
}
