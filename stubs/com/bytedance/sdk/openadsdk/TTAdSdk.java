/*
 * Stand-in for the ad service's SDK (com.bytedance.sdk.openadsdk), which no registry serves. It shows
 * no real ads and calls no server: every load answers later on the main looper with one plain
 * placeholder ad, or with the error that a test's own call to failLoads sets (or, for a splash ad,
 * with none after a test's own call to emptySplashLoads). Only the members that the app calls are here.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    static int errorCode;
    static String errorMessage;
    static boolean emptySplash;
    private static TTAdManager adManager;

    public static void init(Context context, String appId, String appName) {
        Log.i("TTAdSdk", "init " + appId + " " + appName);
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /** For tests: the loads asked for after this fail with code and message; code 0 lets them succeed again. */
    public static void failLoads(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    /** For tests: the splash loads asked for after this answer with a null ad, until it is called with false. */
    public static void emptySplashLoads(boolean empty) {
        emptySplash = empty;
    }
}
