/*
 * Gives static access to the ad SDK: init registers the app's id and name from Constant, and get
 * returns the SDK's ad manager afterwards.
 */
package ttad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    public static void init(Context context) {
        TTAdSdk.init(context, Constant.APP_ID, Constant.APP_NAME);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
