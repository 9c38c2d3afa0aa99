/*
 * Loads one reward video ad, holds it until playVideo shows it, and reports each outcome to the JS
 * side by calling AdManager.CallJs with "1" or "0". initVideo stores the Context, asks for
 * permissions, creates the TTAdNative and starts the load. onRewardVideoAdLoad stores the ad and
 * attaches both listeners, and onRewardVideoCached sets AdManager.isCachedVideo. playVideo shows
 * the held ad once, then drops it and clears that flag. A load error, a playback error and a
 * reward verification each schedule a reload through resetVideo.
 */
package ttad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import demo.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import welritix.RecordInitManager;

import utils.TToast;

public class RewardVideoActivity {

    private Context context;
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mTTRewardVideoAd;

    public void initVideo(Context context)
    {
        this.context = context;

        TTAdManagerHolder.get().requestPermissionIfNecessary(context);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        loadAd();
    }

    /**
     * The user id is read from RecordInitManager.deviceId each time a load starts, so it must
     * already be set by then.
     */
    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.REWARD_VIDEO_POS_ID) //广告位id
                .setSupportDeepLink(true) //支持DeepLink
                .setImageAcceptedSize(1080, 1920) //视频宽高
                .setRewardName("复活") //奖励的名称
                .setRewardAmount(1) //奖励的数量
                .setUserID(RecordInitManager.deviceId)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                TToast.makeText(context, "激励视频加载失败 code:" + code);
                // A failed load reports "0" to the JS side and retries after 10 seconds, or 10000
                // ms.
                AdManager.CallJs(AdvertType.ExcitationVideo, "0");
                resetVideo(10);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                TToast.makeText(context, "激励视频缓存到本地");
                // This flag is set only when the video is cached locally, and playVideo clears it
                // again.
                AdManager.isCachedVideo = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                TToast.makeText(context, "激励视频加载完毕");
                // A new ad replaces any ad that is still held but has not been played.
                mTTRewardVideoAd = ttRewardVideoAd;
                mTTRewardVideoAd.setRewardAdInteractionListener(rewardAdInteractionListener);
                mTTRewardVideoAd.setDownloadListener(ttAppDownloadListener);
            }
        });
    }

    /**
     * The delay is in seconds, so 10 gives a 10000 ms delay. Each call schedules a fresh Timer, which its
     * task cancels. The task runs on the Timer's own thread, so the reload is posted to
     * MainActivity.m_Handler.
     */
    public void resetVideo(long seconds)
    {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling the Timer after its single run ends its background thread, so no idle
                // thread is left behind by each call.
                timer.cancel();
                MainActivity.m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.getInstance().clearRewardVideo();
                        AdManager.getInstance().initRewardVideo();
                    }
                });
            }
        }, seconds * 1000);
    }

    public void destroyVideo()
    {
        // Only the reference is dropped; AdManager.isCachedVideo keeps its current value.
        mTTRewardVideoAd = null;
    }

    public void playVideo()
    {
        // The ad is null before any load finishes and after it has been played, and in either case
        // the call does nothing.
        if (mTTRewardVideoAd != null) {
            //展示广告
            mTTRewardVideoAd.showRewardVideoAd((Activity)context);
            // The ad is cleared right after showing, so a second call cannot show it again; a
            // fresh ad comes only from a reload.
            mTTRewardVideoAd = null;
            AdManager.isCachedVideo = false;
        }
    }

    private TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            TToast.makeText(context, "激励视频展示");
        }

        @Override
        public void onAdVideoBarClick() {
            TToast.makeText(context, "激励视频下载bar点击");
        }

        // Closing only raises a toast; the reload is started by onRewardVerify or onVideoError.
        @Override
        public void onAdClose() {
            TToast.makeText(context, "激励视频关闭");
        }

        // 视频播放完毕
        @Override
        public void onVideoComplete() {
            TToast.makeText(context, "激励视频播放完毕");
        }

        // 视频播放失败
        @Override
        public void onVideoError() {
            TToast.makeText(context, "激励视频失败 onVideoError");
            // A playback error reports "0" to the JS side, then reloads after 10 seconds.
            AdManager.CallJs(AdvertType.ExcitationVideo, "0");
            resetVideo(10);
        }

        // 视频播放完毕而且校验奖励有效性
        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            TToast.makeText(context, "激励视频播放完成验证奖励有效性");
            // A verified reward sends "1" and a failed one sends "0". Either way the next ad is
            // reloaded after 3 seconds, or 3000 ms.
            if (rewardVerify) {
                AdManager.CallJs(AdvertType.ExcitationVideo, "1");
            } else {
                AdManager.CallJs(AdvertType.ExcitationVideo, "0");
            }
            resetVideo(3);
        }

        @Override
        public void onSkippedVideo() {
            TToast.makeText(context, "激励视频跳过");
        }
    };



    /**
     * Each download event only raises a toast and does not change any state.
     */
    private TTAppDownloadListener ttAppDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            TToast.makeText(context, "激励视频点击下载");
        }

        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            TToast.makeText(context, "激励视频下载中");
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {
            TToast.makeText(context, "激励视频下载暂停");
        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {
            TToast.makeText(context, "激励视频下载失败");
        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            TToast.makeText(context, "激励视频下载完成");
        }

        @Override
        public void onInstalled(String s, String s1) {
            TToast.makeText(context, "激励视频安装完成");
        }
    };
}
