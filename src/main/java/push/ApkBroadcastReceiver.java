/*
 * Reacts to a download broadcast by looking up that download's status through DownloadManager and,
 * once it has succeeded, opening the system package installer on the saved APK. onReceive passes
 * the id to checkStatus, which reports each status with a log line and a toast. Only the
 * successful case goes on to openApk. openApk builds the install intent, using a FileProvider
 * content URI on Android N and later and a plain file URI before that.
 */
package push;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

import utils.LLog;
import utils.TToast;

public class ApkBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // If the broadcast carries no download id, 0 is queried instead; when no row matches,
        // moveToFirst fails and only the cursor is closed.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        checkStatus(context, id);
    }

    /**
     * 检查下载状态
     */
    private void checkStatus(Context context, long id) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LLog.i("下载暂停");
                    TToast.makeText(context,"下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    LLog.i("下载延迟");
                    TToast.makeText(context,"下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    LLog.i("下载中");
                    TToast.makeText(context,"下载中");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    LLog.i("下载成功");
                    Toast.makeText(context,"下载成功",Toast.LENGTH_SHORT).show();
                    //下载完成安装APK
                    String fileSavePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (fileSavePath != null) {
                        openApk(context,fileSavePath);
                    }
                    // This branch closes the cursor itself and returns, so the close after the
                    // switch covers every other status and an empty result.
                    cursor.close();
                    return;
                case DownloadManager.STATUS_FAILED:
                    LLog.i("下载失败");
                    Toast.makeText(context,"下载失败",Toast.LENGTH_LONG).show();
            }
        }
        cursor.close();
    }

    private void openApk(Context context, String fileSavePath) {
        LLog.i("fileSavePath:" + fileSavePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    "com.kzyapp.zzdr.fileProvider",
                    new File(getFilePath(fileSavePath)));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(fileSavePath)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private String getFilePath(String fileSavePath) {
        if (fileSavePath.startsWith("file://")) {
            return fileSavePath.substring(7);
        }
        return fileSavePath;
    }
}
