/* Stand-in for the ad service's SDK, which no registry serves (see TTAdSdk): plain, members the app calls only. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Once on screen it reports show, then counts down COUNTDOWN_S seconds on its skip button and reports time over. */
public class TTSplashAd {
    static final int COUNTDOWN_S = 3;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView skip;
    private View view;
    private AdInteractionListener listener;
    private boolean over;

    TTSplashAd(Context context) {
        skip = new TextView(context);
        skip.setText("跳过");
        skip.setOnClickListener(v -> end(false));
        view = TTAdNative.placeholder(context, 0xFF1E88E5, skip, () -> {
            listener.onAdShow(view, getInteractionType());
            countDown(COUNTDOWN_S);
        });
        view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
    }

    private void countDown(int secondsLeft) {
        if (over) {
            return;
        }
        if (secondsLeft == 0) {
            end(true);
            return;
        }
        skip.setText("跳过 " + secondsLeft);
        TTAdNative.post(() -> countDown(secondsLeft - 1), 1000);
    }

    private void end(boolean timeOver) {
        if (over) {
            return;
        }
        over = true;
        if (timeOver) {
            listener.onAdTimeOver();
        } else {
            listener.onAdSkip();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** The stand-in's ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
