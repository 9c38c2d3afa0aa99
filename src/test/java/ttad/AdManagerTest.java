/*
 * Drives the app's AdManager against the ad SDK stub. Each test launches the activity, advances
 * the main looper past the splash and checks the views, toasts, dialogs and JS calls that appear.
 * TTAdSdk.failLoads and emptySplashLoads steer later loads, so a test sets them just before the
 * load it targets, and reset() puts them back.
 */
package ttad;

import static demo.Launcher.idleFor;
import static demo.Launcher.launch;
import static demo.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kzyapp.zzdr.R;

import demo.Launcher;
import demo.MainActivity;

import java.util.List;

import layaair.game.browser.ConchJNI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * The splash ends at about 3.2 s (a 200 ms load answer, then three 1 s countdown ticks), which
     * leaves room for the 200 ms loads that follow.
     */
    private static final long SPLASH_MS = 5000;

    @After
    public void reset() {
        // These switches are static and outlive a test, so a setting left here would make the next
        // test's loads fail or come back empty.
        TTAdSdk.failLoads(0, null);
        TTAdSdk.emptySplashLoads(false);
        Launcher.dropAds();
        // Cleared by hand so that the next test's wait for a cached video cannot pass on this
        // test's value.
        AdManager.isCachedVideo = false;
    }

    private static ViewGroup banner(MainActivity activity) {
        return activity.findViewById(R.id.ad_container);
    }

    @Test
    public void splashPlaysOutThenBannerShowsAndRewardVideoLoads() {
        MainActivity activity = launch();
        idleFor(SPLASH_MS);
        assertTrue(ShadowToast.showedToast("开屏广告倒计时结束"));
        assertNull("the overlay is gone", activity.findViewById(R.id.splash_container));
        assertEquals(1, banner(activity).getChildCount());
        // The stub sets the placeholder's width to the slot's width in dp times density, so this
        // checks the width the app asked for.
        assertTrue("the banner fits the screen", banner(activity).getChildAt(0).getMinimumWidth()
                <= activity.getResources().getDisplayMetrics().widthPixels);
        assertTrue(ShadowToast.showedToast("banner广告展示"));
        assertTrue(AdManager.isCachedVideo);
    }

    @Test
    public void failedSplashLoadStillRemovesTheOverlayAndLoadsTheBanner() {
        TTAdSdk.failLoads(40001, "no fill");
        MainActivity activity = launch();
        // Runs what the launch posted, so the splash is asked for while the error is set. The stub
        // reads the switch when a load is asked, so clearing it next lets later loads succeed.
        idleFor(0);
        TTAdSdk.failLoads(0, null);
        idleFor(1000);
        assertTrue(ShadowToast.showedToast("开屏广告加载失败 code:40001"));
        assertNull(activity.findViewById(R.id.splash_container));
        assertEquals(1, banner(activity).getChildCount());
    }

    @Test
    public void emptySplashLoadStillRemovesTheOverlayAndLoadsTheBanner() {
        TTAdSdk.emptySplashLoads(true);
        MainActivity activity = launch();
        idleFor(1000);
        assertTrue(ShadowToast.showedToast("开屏广告加载为空"));
        assertNull(activity.findViewById(R.id.splash_container));
        assertEquals(1, banner(activity).getChildCount());
    }

    @Test
    public void hideBannerAndDislikeTakeTheBannerAway() {
        MainActivity activity = launch();
        idleFor(SPLASH_MS);
        AdManager.getInstance().hideBanner();
        assertEquals(0, banner(activity).getChildCount());

        AdManager.getInstance().loadBanner();
        idleFor(1000);
        ViewGroup ad = (ViewGroup) banner(activity).getChildAt(0);
        ad.getChildAt(0).performClick(); // the ad's close button
        // Clicking close makes the stub report a dislike choice, which the app is expected to
        // answer with this toast and by removing the banner.
        assertTrue(ShadowToast.showedToast("banner点击了不喜欢原因"));
        assertEquals(0, banner(activity).getChildCount());
    }

    @Test
    public void showInterstitalShowsOneAd() {
        launch();
        idleFor(SPLASH_MS);
        AdManager.getInstance().showInterstital();
        idleFor(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("插屏广告展示"));
    }

    @Test
    public void verifiedRewardCallsJsWithOneThenReloads() throws InterruptedException {
        List<String> scripts = ConchJNI.scripts();
        launch();
        idleFor(SPLASH_MS);
        // The script list is shared across tests, so only what comes after this index counts.
        int before = scripts.size();
        AdManager.getInstance().showRewardVideo();
        assertTrue(ShadowToast.showedToast("激励视频展示"));
        // 2000 ms covers the stub video's PLAY_MS of 1000, after which the reward verification and
        // the close arrive together.
        idleFor(2000);
        assertEquals(before + 1, scripts.size());
        assertEquals("AndroidToJs.CallJs(\"Advertisement\",\"5,1\")", scripts.get(before));

        // Polls for up to 5 s of real time while advancing the looper, which gives the reload time
        // to finish.
        assertTrue("the next video loads after 3 s", waitFor(() -> AdManager.isCachedVideo, 5000));
    }

    @Test
    public void failedRewardLoadCallsJsWithZeroThenRetries() throws InterruptedException {
        List<String> scripts = ConchJNI.scripts();
        launch();
        // The splash load is already asked and succeeds; every load asked after this fails, and
        // the test checks the reward video's.
        idleFor(0);
        TTAdSdk.failLoads(40001, "no fill");
        idleFor(SPLASH_MS);
        assertTrue(ShadowToast.showedToast("激励视频加载失败 code:40001"));
        assertEquals("AndroidToJs.CallJs(\"Advertisement\",\"5,0\")", scripts.get(scripts.size() - 1));

        TTAdSdk.failLoads(0, null);
        // Clears the error so the retry can succeed; 12 s of real time leaves room for the 10 s
        // retry the message names.
        assertTrue("it retries after 10 s", waitFor(() -> AdManager.isCachedVideo, 12000));
    }
}
