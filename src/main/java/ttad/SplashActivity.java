/*
 * loadView inflates the splash layout, places it over the Activity's existing content and creates
 * the TTAdNative. loadSplashAd needs that ad native and the container, so it must be called after
 * loadView. On load, the ad's view goes into splash_container. gotoMainActivity then removes the
 * inflated layout on MainActivity.m_Handler and asks AdManager for the banner and the reward
 * video. The context, mContainer and mSplashContainer fields are shared by all the callbacks.
 */
package ttad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kzyapp.zzdr.R;

import demo.MainActivity;

import utils.TToast;

/**
 * Shows a splash ad over the current Activity's content. Error, timeout, a null splash ad or view,
 * skip or countdown end all call gotoMainActivity.
 */
public class SplashActivity {

    /**
     * Passed as the third argument of loadSplashAd; a load that takes longer than 3000 ms ends in
     * onTimeout.
     */
    private static final int AD_TIME_OUT = 3000; // 开屏广告加载超时时间(ms)

    private Context context;
    private FrameLayout mSplashContainer;   //开屏广告容器
    private TTAdNative mTTAdNative;
    private ViewGroup mContainer;

    public void loadView(Context context)
    {
        this.context = context;

        Activity activity = (Activity)context;
        // With a null root, inflate returns the layout's own root view. It is then added with
        // MATCH_PARENT in both directions, so it covers the content.
        View splash = LayoutInflater.from(activity).inflate(R.layout.activity_splash, null);
        activity.addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The inflated root is kept so that gotoMainActivity can detach it from its parent later.
        mContainer = (ViewGroup) splash;
        // The lookup goes through the activity, so it works only because the layout was added to
        // the content just before.
        mSplashContainer = activity.findViewById(R.id.splash_container);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
    }

    public void loadSplashAd()
    {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.SPLASH_POS_ID) //广告位id
                .setSupportDeepLink(true) //支持DeepLink
                .setImageAcceptedSize(1080, 1920) //图片宽高
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.makeText(context, "开屏广告加载失败 code:" + code);
                Log.i("123", "开屏广告加载失败 message:" + message + " code:" + code);
                gotoMainActivity();
            }

            @Override
            public void onTimeout() {
                TToast.makeText(context, "开屏广告加载超时");
                Log.i("123", "开屏广告加载超时");
                gotoMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    Log.i("123", "开屏广告加载成功");
                    TToast.makeText(context, "开屏广告加载为空");
                    gotoMainActivity();
                    return;
                }
                View view = ttSplashAd.getSplashView();
                if (view != null) {
                    // The container is emptied first so that a later load does not stack a second
                    // splash view on top of the old one.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    gotoMainActivity();
                }

                //设置开屏广告互动监听回调
                ttSplashAd.setSplashInteractionListener(adInteractionListener);

                // The download listener is attached only for download-type ads; other ads get only
                // the interaction listener.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    //如果是下载类型的广告，设置下载监听
                    ttSplashAd.setDownloadListener(ttAppDownloadListener);
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Skip and countdown end both leave the splash, while click and show only raise a toast and
     * write a log.
     */
    private TTSplashAd.AdInteractionListener adInteractionListener = new TTSplashAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int i) {
            TToast.makeText(context, "点击开屏广告");
            Log.i("123", "点击开屏广告");
        }

        @Override
        public void onAdShow(View view, int i) {
            TToast.makeText(context, "展示开屏广告");
            Log.i("123", "展示开屏广告");
        }

        @Override
        public void onAdSkip() {
            TToast.makeText(context, "跳过开屏广告");
            Log.i("123", "跳过开屏广告");
            gotoMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            TToast.makeText(context, "开屏广告倒计时结束");
            Log.i("123", "开屏广告倒计时结束");
            gotoMainActivity();
        }
    };

    /**
     * Each download event only raises a toast and writes a log line under the tag "123".
     */
    private TTAppDownloadListener ttAppDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            TToast.makeText(context, "开屏广告点击开始下载");
            Log.i("123", "splash : 开屏广告点击开始下载");
        }

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            TToast.makeText(context, "开屏广告下载中");
            Log.i("123", "开屏广告下载中");
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {
            TToast.makeText(context, "开屏广告下载暂停");
            Log.i("123", "开屏广告下载暂停");
        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {
            TToast.makeText(context, "开屏广告下载失败");
            Log.i("123", "开屏广告下载失败");
        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            TToast.makeText(context, "开屏广告下载完成");
            Log.i("123", "开屏广告下载完成");
        }

        @Override
        public void onInstalled(String s, String s1) {
            TToast.makeText(context, "开屏广告安装完成");
            Log.i("123", "开屏广告安装完成");
        }
    };

    private void gotoMainActivity()
    {

        // This call runs on the calling thread before the posted work, not inside the Runnable.
        AdManager.getInstance().clearSplashActivity();

        // Removing the view and starting the next ads both happen on MainActivity.m_Handler, in
        // that order.
        MainActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Both null checks let a repeated call do no harm: mContainer is null after the
                // first call, and the parent is null if the view is no longer attached.
                if (mContainer != null) {
                    ViewGroup parent = (ViewGroup) mContainer.getParent();
                    if (parent != null)
                    {
                        parent.removeView(mContainer);
                    }
                }

                // Once cleared, any later call skips the removal and only reruns the toast and the
                // ad loads.
                mContainer = null;

                TToast.makeText(context, "1111111");
                // The banner and the reward video are requested only after the splash layout has
                // been taken off the screen.
                AdManager.getInstance().loadBanner();

                AdManager.getInstance().initRewardVideo();
            }
        });
    }
}
