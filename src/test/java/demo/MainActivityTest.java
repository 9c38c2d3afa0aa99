/*
 * Checks launch: the activity is published through its statics, and the splash overlay starts
 * empty but holds the splash ad once looper time passes.
 */
package demo;

import static demo.Launcher.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.kzyapp.zzdr.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void dropAds() {
        Launcher.dropAds();
    }

    @Test
    public void launchLaysTheSplashOverlayAndAsksForTheSplashAd() {
        MainActivity activity = Launcher.launch();
        assertSame(activity, MainActivity.m_activity);
        assertNotNull(MainActivity.m_Handler);
        ViewGroup splash = activity.findViewById(R.id.splash_container);
        assertEquals(0, splash.getChildCount());

        // 500 ms covers the ad SDK stub's ANSWER_MS of 200 before the splash ad arrives, plus its
        // posted show.
        idleFor(500);
        assertEquals("the splash ad is in the overlay", 1, splash.getChildCount());
    }
}
