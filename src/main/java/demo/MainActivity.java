/*
 * Sets the app up when the activity is created. It publishes itself and a main-looper Handler
 * through static fields, then inits the ad SDK, analytics, push and the ad manager in that order,
 * and asks for the splash ad last.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import push.PushManager;
import ttad.AdManager;
import ttad.TTAdManagerHolder;
import welritix.RecordInitManager;

/** The game's activity: the engine's view is not part of this code, only the ad, analytics and push set-up. */
public class MainActivity extends Activity {
    public static MainActivity m_activity;
    public static Handler m_Handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_activity = this;
        m_Handler = new Handler(Looper.getMainLooper());
        TTAdManagerHolder.init(this);
        RecordInitManager.getInstance().init(this);
        PushManager.getInstance().init(this);
        AdManager.getInstance().init(this);
        AdManager.getInstance().showSplashView();
    }
}
