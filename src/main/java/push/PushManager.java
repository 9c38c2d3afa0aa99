/*
 * Lazily created singleton that keeps the context given to init and starts each APK download on a
 * new thread; init must run before downLoadApk, which reads that context.
 */
package push;

import android.content.Context;

public class PushManager {
    private Context context;
    private static PushManager _pushManager;
    public static PushManager getInstance(){
        if(_pushManager == null){
            _pushManager = new PushManager();
        }
        return _pushManager;
    }

    public void init(Context cn){
        this.context = cn;
    }

    public void downLoadApk(String name,String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
            new DownloadManagerUtil(context, url, name);
            }
        }).start();
    }
}
