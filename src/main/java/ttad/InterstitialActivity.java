/*
 * Loads one interstitial express ad and shows it once it has rendered, with a toast at each stage.
 * loadView stores the Context, creates the TTAdNative, asks for permissions if needed and starts
 * the load. The load callback keeps the first ad in the list, attaches the interaction listener
 * (and the download listener for download-type ads) and calls render. onRenderSuccess then shows
 * the ad. Every callback reads the shared context field, and showing casts it to Activity, so
 * loadView must be given an Activity and must run before any callback.
 */
package ttad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import utils.TToast;

public class InterstitialActivity {

    private Context context;

    private TTAdNative ttAdNative; //广告加载类
    private TTNativeExpressAd ttNativeExpressAd; //插屏广告控制类

    public void loadView(Context context) {
        this.context = context;
        // The ad native has to exist before loadInteractionAd, which calls it straight away.
        ttAdNative = TTAdManagerHolder.get().createAdNative(context);
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        loadInteractionAd();
    }

    private void loadInteractionAd() {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(Constant.INTERSTITIAL_POS_ID) //广告位id
                .setSupportDeepLink(true) //支持deeplink跳转
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(600, 0) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();

        // The result arrives later through this listener, so ttNativeExpressAd stays unset until
        // onNativeExpressAdLoad runs.
        ttAdNative.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                TToast.makeText(context, "插屏广告加载失败");
            }

            //广告加载成功回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list only raises a toast and returns, so nothing is rendered and
                // ttNativeExpressAd keeps whatever it held before.
                if (list == null || list.size() == 0) {
                    TToast.makeText(context, "插屏广告加载为空或者数组长度为0");
                    return;
                }

                TToast.makeText(context, "插屏广告加载成功");

                // Only the first element is used, which matches the count of 1 asked for in the
                // slot.
                ttNativeExpressAd = list.get(0);

                // Listeners are attached before render so that its success or failure reaches
                // adInteractionListener.
                ttNativeExpressAd.setExpressInteractionListener(adInteractionListener); //插屏广告状态监听
                if (ttNativeExpressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttNativeExpressAd.setDownloadListener(ttAppDownloadListener); //设置广告下载监听器
                }

                //调用render 开始渲染广告，渲染成功后在回调中展示
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * The listener is built when the object is constructed, before loadView runs, but it reads
     * context only when a callback fires.
     */
    private TTNativeExpressAd.AdInteractionListener adInteractionListener = new TTNativeExpressAd.AdInteractionListener() {

        @Override
        public void onAdDismiss() {
            TToast.makeText(context, "插屏广告关闭");
        }

        // 广告被点击
        @Override
        public void onAdClicked(View view, int i) {
            TToast.makeText(context, "插屏广告被点击");
        }

        // 广告展示
        @Override
        public void onAdShow(View view, int i) {
            TToast.makeText(context, "插屏广告展示");
        }

        /// 广告渲染失败
        @Override
        public void onRenderFail(View view, String s, int code) {
            TToast.makeText(context, "插屏广告渲染失败 code：" + code);
        }

        // 广告渲染成功，在这里展示广告
        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            TToast.makeText(context, "插屏广告渲染成功");
            // Showing depends on the context being an Activity; any other Context makes this cast
            // throw.
            ttNativeExpressAd.showInteractionExpressAd((Activity) context);
        }
    };

    /**
     * Each download event only raises a toast and does not change any state.
     */
    private TTAppDownloadListener ttAppDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            TToast.makeText(context, "插屏广告点击开始下载");
        }

        // 下载中
        @Override
        public void onDownloadActive(long l, long l1, String s, String s1) {
            TToast.makeText(context, "插屏广告下载中");
        }

        @Override
        public void onDownloadPaused(long l, long l1, String s, String s1) {
            TToast.makeText(context, "插屏广告下载暂停");
        }

        @Override
        public void onDownloadFailed(long l, long l1, String s, String s1) {
            TToast.makeText(context, "插屏广告下载失败");
        }

        @Override
        public void onDownloadFinished(long l, String s, String s1) {
            TToast.makeText(context, "插屏广告下载成功");
        }

        @Override
        public void onInstalled(String s, String s1) {
            TToast.makeText(context, "插屏广告安装成功");
        }
    };
}
