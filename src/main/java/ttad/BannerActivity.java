/*
 * Loads one express banner ad from the ad SDK and shows it on top of a given activity; it is a
 * plain helper class, not an Android Activity. initBanner inflates the banner layout over the
 * activity's content, sizes the slot to the screen width in dp and requests an ad. The load
 * callback keeps the first ad, attaches listeners and renders it, and the render-success callback
 * places the rendered view in the container near the bottom of the screen. Choosing a dislike
 * reason empties the container and makes AdManager destroy this banner and drop its reference.
 */
package ttad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kzyapp.zzdr.R;

import java.util.List;

import utils.TToast;

public class BannerActivity {
    private Activity activity;
    private RelativeLayout mLayout = null;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    /**
     * Design size of the banner; only the ratio of these two values is used, to scale the height
     * from the width in getBannerSize.
     */
    private int designWidth = 600;
    private int designHeight = 90;
    private float bannerWidth = 0f;
    private float bannerHeight = 0f;
    //广告交互回调
    private TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            TToast.makeText(activity, "banner的点击回调");
        }

        @Override
        public void onAdShow(View view, int type) {
            TToast.makeText(activity, "banner广告展示");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            TToast.makeText(activity, "banner渲染失败 code:" + code);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            TToast.makeText(activity, "banner渲染成功");
            //在渲染成功回调时展示广告，提升体验
            mLayout.removeAllViews();
            bannerAdd(view);
        }
    };

    private TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback =
            new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    TToast.makeText(activity, "banner点击了不喜欢原因");
                    mLayout.removeAllViews();
                    // Goes through AdManager so its bannerActivity reference is also cleared and
                    // the next loadBanner creates a new helper.
                    AdManager.getInstance().destroyBanner();
                }

                @Override
                public void onCancel() {
                    TToast.makeText(activity, "banner不喜欢点击了取消");
                }
            };
    private TTAppDownloadListener ttAppDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            TToast.makeText(activity, "banner点击了下载");
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            TToast.makeText(activity, "banner下载中");
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            TToast.makeText(activity, "banner下载暂停");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            TToast.makeText(activity, "banner下载失败");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            TToast.makeText(activity, "banner下载完成");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            TToast.makeText(activity, "banner安装完成");
        }
    };

    public void initBanner(Activity activity){

        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is added at full size with addContentView, on top of the existing content
        // rather than replacing it, so ad_container can then be found from the activity.
        View adlayout = inflater.inflate(R.layout.activity_banner, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.addContentView(adlayout, layoutParams);

        mLayout = activity.findViewById(R.id.ad_container);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        //请求权限,开发者如果不需要动态申请内存卡读写权限,可忽略
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        //设置广告尺寸
        getBannerSize();
        // Must follow getBannerSize, because the ad slot request reads bannerWidth, which is 0
        // until then.
        loadBannerAd();
    }

    private void getBannerSize(){
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Converts the screen width from pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp,
        // and the height keeps the 600:90 ratio: 360 / 600 * 90 = 54 dp.
        bannerWidth  = screenWidth / dm.density;
        bannerHeight = bannerWidth/ designWidth * designHeight;
    }

    private void loadBannerAd(){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constant.BANNER_POS_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(600, 320)
                .setNativeAdType(AdSlot.TYPE_BANNER) //请求原生广告时候，请务必调用该方法，设置参数为TYPE_BANNER或TYPE_INTERACTION_AD
                .setExpressViewAcceptedSize(bannerWidth,0)
                .build();

        // On error the container is emptied so no earlier banner stays on screen.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                TToast.makeText(activity, "banner加载失败 code:" + code + " " + msg);
                mLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                if (ads == null || ads.size() == 0){

                    TToast.makeText(activity, "banner广告请求为空或数组为空");
                    return;
                }
                // Only the first ad is used even if more come back; a download listener is
                // attached only to ads whose interaction type is an app download.
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(expressAdInteractionListener);
                if(mTTAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    mTTAd.setDownloadListener(ttAppDownloadListener);
                }
                bindDislike(mTTAd,false);
                // render shows nothing by itself; the result arrives in
                // expressAdInteractionListener, whose onRenderSuccess adds the view.
                mTTAd.render();
            }

        });
    }

    /**
     * Releases the SDK ad object; views already added to the layout are not removed here.
     */
    public void destroyBanner(){
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {

            final List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

        } else {
            // With the default style the SDK's own dislike dialog is used, and its result goes to
            // dislikeInteractionCallback.
            ad.setDislikeCallback(
                    activity,
                    dislikeInteractionCallback);
        }
    }

    private void bannerAdd(View adView){
        // Rebuilds the container if initBanner has not set it, inflating the same layout over the
        // activity content.
        if(mLayout == null){
            View adlayout = LayoutInflater.from(activity).inflate(R.layout.activity_banner, null);
            if(adlayout == null){
                TToast.makeText(activity, "banner layout为空");
                return;
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.addContentView(adlayout, layoutParams);
            mLayout = activity.findViewById(R.id.ad_container);
        }
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLayout.addView(adView,params);
        // Positioning is posted to the view so it runs after layout, when getHeight returns the
        // measured height instead of 0.
        adView.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                int height = dm.heightPixels;
                // Places the top of the ad relative to the bottom of the screen, e.g. heightPixels
                // 1920 and a view height of 150 give Y = 1920 - 150 + 90 = 1860.
                float adViewY = height - adView.getHeight()+90;
                adView.setY(adViewY);
            }
        });
    }
}
