/*
 * Sets up TalkingData analytics. App info is loaded first because its version code forms the
 * channel name, e.g. versionCode 12 gives zzdr_wifi_12. The SDK's device id is then stored in
 * deviceId, which stays empty until init runs, and is registered as an anonymous account.
 */
package welritix;

import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

public class RecordInitManager {
    private static RecordInitManager _instance;
    private static String appId = "YOUR_WELRITIX_APP_ID";
    private static String channel = "zzdr_wifi_";
    public static String deviceId = "";
    public static RecordInitManager getInstance(){
        if (_instance == null){
            _instance = new RecordInitManager();
        }
        return _instance;
    }

    public void init(Context mContext){
        AppInfoManager.InitAppInfo(mContext);
        TalkingDataGA.init(mContext, appId, channel + AppInfoManager.versionCode);
        deviceId =  TalkingDataGA.getDeviceId(mContext);
        TDGAAccount.setAccount(deviceId).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
    }
}
