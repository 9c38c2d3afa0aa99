/*
 * Logs info-level messages, all under one fixed tag so they filter together.
 */
package utils;

import android.util.Log;

public class LLog {
    private static final String TAG = "zzdr";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
