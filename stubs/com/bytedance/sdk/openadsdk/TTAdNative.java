/* Stand-in for the ad service's SDK, which no registry serves (see TTAdSdk): plain, members the app calls only. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final long ANSWER_MS = 200;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    /**
     * Always one local placeholder here, whatever ad count the slot asks for; the real SDK fetches
     * its ads from its server.
     */
    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(listener::onError, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(listener::onError, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    /** The stand-in always answers well within timeoutMs, so onTimeout never comes from it. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        boolean empty = TTAdSdk.emptySplash;
        answer(listener::onError, () -> listener.onSplashAdLoad(empty ? null : new TTSplashAd(context)));
    }

    interface ErrorListener {
        void onError(int code, String message);
    }

    private static void answer(ErrorListener error, Runnable load) {
        int code = TTAdSdk.errorCode;
        String message = TTAdSdk.errorMessage;
        post(code != 0 ? () -> error.onError(code, message) : load, ANSWER_MS);
    }

    static void post(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    /** The plain placeholder that stands for an ad: a solid colour with one button in its top corner. */
    static FrameLayout placeholder(Context context, int color, TextView button, Runnable onShow) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(color);
        frame.setMinimumHeight(150);
        button.setBackgroundColor(0xFF212121);
        button.setTextColor(0xFFFFFFFF);
        button.setPadding(24, 12, 24, 12);
        frame.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                post(onShow, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        return frame;
    }
}
