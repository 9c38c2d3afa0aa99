/* Stand-in for the ad service's SDK, which no registry serves (see TTAdSdk): plain, members the app calls only. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Shown, it plays through in PLAY_MS and verifies the reward that its slot names. */
public class TTRewardVideoAd {
    static final long PLAY_MS = 1000;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * No video is shown, unlike the real SDK's full-screen player: onAdShow fires at once and the
     * other callbacks PLAY_MS later.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        TTAdNative.post(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(slot.rewardName != null && slot.rewardAmount > 0, slot.rewardAmount, slot.rewardName);
            listener.onAdClose();
        }, PLAY_MS);
    }
}
