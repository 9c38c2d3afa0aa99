/*
 * Helpers the tests share: launch builds the activity, idleFor and waitFor advance the paused main
 * looper, and dropAds clears ad state between tests.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import ttad.AdManager;

/** Launches the app as its host would, and runs its main looper, for the tests and the README's start. */
public final class Launcher {
    public static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so onCreate's init
        // calls have all run when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until condition holds, waiting in real time too for the app's timers and threads. */
    public static boolean waitFor(BooleanSupplier condition, long realMs) throws InterruptedException {
        long end = System.currentTimeMillis() + realMs;
        // Each pass sleeps 50 ms of real time and then advances looper time by 300 ms; realMs 5000
        // allows at most about 100 passes, roughly 30 s of looper time.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idleFor(300);
        }
        // Checked again so that a condition which came true on the last pass still counts.
        return condition.getAsBoolean();
    }

    /** AdManager is one per process: what a test left there is dropped, as the app's own calls do. */
    public static void dropAds() {
        AdManager.getInstance().destroyBanner();
        AdManager.getInstance().clearRewardVideo();
    }
}
