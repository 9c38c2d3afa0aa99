/*
 * Reads the app's own version code into a static field. Before InitAppInfo runs, or when the
 * package lookup fails and is only logged, versionCode stays 0.
 */
package welritix;

import android.content.Context;
import android.content.pm.PackageManager;

import utils.LLog;

public class AppInfoManager {
    public static int versionCode;

    public static void InitAppInfo(Context context) {
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LLog.i("versionCode not found: " + e.getMessage());
        }
    }
}
