/*
 * Queues an APK download with the system DownloadManager as soon as an instance is constructed,
 * saving it under the app's external Downloads folder. It then posts a toast telling the user the
 * app was added to the download list.
 */
package push;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import demo.MainActivity;

import utils.LLog;

public class DownloadManagerUtil {
    private Context context;
    private DownloadManager downloadManager;
    private long downloadId;
    private String name;
    private String pathStr;

    /**
     * The download starts inside the constructor, so the context must be assigned first;
     * downloadApk uses it for the system service and the destination folder.
     */
    public DownloadManagerUtil(Context mContext,String appPath,String appName) {
        this.context = mContext;
        downloadApk(appPath,appName);
        name = appName;
    }

    private void downloadWeb(String appPath,String appName){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(appPath));

        if(intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent,"请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadApk(String appPath,String appName) {
        LLog.i("url:" + appPath);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appPath));
        //保存文件路径
        request.setDestinationInExternalFilesDir(context,Environment.DIRECTORY_DOWNLOADS,System.currentTimeMillis()+".apk");
        // With this visibility the notification shows while the download runs and stays after it
        // completes; the MIME type marks the file as an APK.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(appName);
        request.setDescription("下载"+appName);
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/vnd.android.package-archive");
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
        // The toast is posted through MainActivity.m_Handler rather than shown here because this
        // method may run on the worker thread PushManager starts, and Toast.makeText needs a
        // thread with a Looper.
        MainActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.m_activity, appName + "已加入下载列表", Toast.LENGTH_LONG).show();
            }
        });
    }
}
