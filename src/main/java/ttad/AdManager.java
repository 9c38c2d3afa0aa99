/*
 * Singleton that owns the app's ad helpers for MainActivity: init stores the activity and prepares
 * the splash ad, and the other methods create, show or drop the reward video, banner and
 * interstitial helpers. Each retained helper is created only when its field is null and is set
 * back to null when cleared, so the next request builds a fresh one. CallJs reports ad events back
 * to the game's JavaScript side.
 */
package ttad;

import demo.MainActivity;

import layaair.game.browser.ConchJNI;

import utils.TToast;

public class AdManager {
    private static AdManager _instance;
    public static AdManager getInstance(){
        if (_instance == null){
            _instance = new AdManager();
        }
        return _instance;
    }
    private MainActivity mainActivity;
    private SplashActivity splashActivity;
    private  BannerActivity bannerActivity;
    private RewardVideoActivity rewardVideoActivity;
    public static boolean isCachedVideo=false;
    public void init(MainActivity activity){
        mainActivity = activity;
        //初始化创建开屏广告
        splashActivity = new SplashActivity();
        splashActivity.loadView(mainActivity);
    }

    public void initRewardVideo(){
        if(rewardVideoActivity == null) {
            rewardVideoActivity = new RewardVideoActivity();
            rewardVideoActivity.initVideo(mainActivity);
        }
    }

    public void showRewardVideo(){
        if(rewardVideoActivity != null){
            rewardVideoActivity.playVideo();
        }
    }
    public void clearRewardVideo(){
        if(rewardVideoActivity != null){
            rewardVideoActivity.destroyVideo();
            rewardVideoActivity = null;
        }
    }
    //加载开屏广告
    public void showSplashView(){
        // The null check runs when the posted task executes, so a clearSplashActivity call made
        // before then turns the load into a no-op.
        MainActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if(splashActivity != null) {
                    splashActivity.loadSplashAd();
                }
            }
        });
    }

    public void clearSplashActivity(){
        splashActivity = null;
    }

    //加载banner
    public void loadBanner(){
        TToast.makeText(mainActivity,"openBanner");
        if(bannerActivity == null){
            bannerActivity = new BannerActivity();
            bannerActivity.initBanner(mainActivity);
        }
    }

    //close banner
    public void destroyBanner(){
        if(bannerActivity != null){
            bannerActivity.destroyBanner();
            bannerActivity = null;
        }
    }

    //Hide
    public void hideBanner(){
        // Apart from the toast this does the same as destroyBanner: the banner is destroyed rather
        // than hidden, and loadBanner must build a new one.
        TToast.makeText(mainActivity,"hideBanner");
        if(bannerActivity != null){
            bannerActivity.destroyBanner();
            bannerActivity = null;
        }
    }

    public void showInterstital(){
        TToast.makeText(mainActivity,"加载插屏广告");
        // A new helper is made on every call and no reference is kept, so it cannot be cleared
        // from here.
        InterstitialActivity interstitialActivity = new InterstitialActivity();
        interstitialActivity.loadView(mainActivity);
    }

    public static void CallJs(AdvertType advertType,String msg) {
        MainActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // For example, ExcitationVideo (ordinal 5) with msg ok produces
                // AndroidToJs.CallJs("Advertisement","5,ok"). msg is inserted without escaping, so
                // it must not contain a double quote.
                String cmd = "\"" + advertType.ordinal() + "," + msg + "\"";
                cmd = "AndroidToJs.CallJs(\"Advertisement\"," + cmd +")";
                ConchJNI.RunJS(cmd);
            }
        });
    }
}
