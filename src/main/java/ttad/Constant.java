/*
 * Fixed identifiers for the ad SDK; each POS_ID is the code ID of one ad slot, e.g.
 * BannerActivity.loadBannerAd requests BANNER_POS_ID.
 */
package ttad;

public class Constant {

    public static final String APP_ID = "YOUR_PANGLE_APP_ID";
    public static final String APP_NAME = "榨汁达人";

    //开屏广告位ID
    public static final String SPLASH_POS_ID = "887332299";

    //banner广告位ID
    public static final String BANNER_POS_ID = "945218808";
    //插屏广告位ID
    public static final String INTERSTITIAL_POS_ID = "945218809";
    //激励视频广告位(正式)ID
    public static final String REWARD_VIDEO_POS_ID = "945218810";


}
