/*
 * Tests the APK push. push() launches the app, asks PushManager to download an APK and returns the
 * one request the download manager received. complete() then sets that download's final status and
 * broadcasts its completion, and each test checks the request, the installer intent or the failure
 * toast.
 */
package push;

import static demo.Launcher.idleFor;
import static demo.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import demo.Launcher;
import demo.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The shadow download manager only records requests, so nothing is fetched from this address.
     */
    private static final String URL = "http://localhost/game.apk";
    private MainActivity activity;

    @After
    public void dropAds() {
        Launcher.dropAds();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Pushes the APK as the game does and gives back the download's request. */
    private DownloadManager.Request push() throws InterruptedException {
        activity = Launcher.launch();
        PushManager.getInstance().downLoadApk("榨汁", URL);
        // Polls up to 5 s of real time for the queued toast; if it never shows, the test fails
        // here, before the request count is checked.
        assertTrue(waitFor(() -> ShadowToast.showedToast("榨汁已加入下载列表"), 5000));
        assertEquals(1, downloads().getRequestCount());
        // getRequest takes a download id; 0 is also the id that complete() broadcasts, so both
        // refer to this one request.
        return downloads().getRequest(0);
    }

    private void complete(int status) throws InterruptedException {
        // Sets the status that a later query for this download reports.
        shadowOf(push()).setStatus(status);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Runs what is due on the main looper now, so the broadcast is delivered before the test's
        // assertions.
        idleFor(0);
    }

    @Test
    public void downLoadApkEnqueuesTheApkAndToasts() throws InterruptedException {
        DownloadManager.Request request = push();
        assertEquals(Uri.parse(URL), shadowOf(request).getUri());
        assertEquals("榨汁", shadowOf(request).getTitle());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
        // Checks only that the file goes under a Download folder, not its exact name.
        assertTrue(shadowOf(request).getDestination().getPath().contains("/Download/"));
    }

    @Test
    public void successfulDownloadStartsTheInstallerWithAProviderUri() throws InterruptedException {
        complete(DownloadManager.STATUS_SUCCESSFUL);
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI from the app's file provider, so the installer reads the APK without being
        // handed a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.kzyapp.zzdr.fileProvider", install.getData().getAuthority());
    }

    @Test
    public void failedDownloadToastsItsFailure() throws InterruptedException {
        complete(DownloadManager.STATUS_FAILED);
        assertTrue(ShadowToast.showedToast("下载失败"));
    }
}
