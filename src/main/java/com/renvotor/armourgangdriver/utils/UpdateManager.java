/*
 * Downloads a new APK on a background thread while a non-cancelable progress dialog is shown. Back
 * on the UI thread it dismisses the dialog and either opens the package installer or shows a
 * failure toast. The file goes into the app's external downloads directory under a fixed name, so
 * it overwrites any earlier download.
 */
package com.renvotor.armourgangdriver.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.renvotor.armourgangdriver.bean.AppVersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包并打开安装。
 */
public class UpdateManager {
    private final Activity mActivity;
    /**
     * Each showDownloadDialog call replaces this field. The worker thread reads it to set
     * progress, and the UI callback reads it to dismiss the dialog.
     */
    private ProgressDialog mDialog;

    public UpdateManager(Activity activity) {
        mActivity = activity;
    }

    public void showDownloadDialog(final AppVersionInfo info) {
        mDialog = new ProgressDialog(mActivity);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setTitle("正在下载新版本");
        mDialog.setMax(100);
        mDialog.setCancelable(false);
        mDialog.show();
        final File apk = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "armourgang_driver.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(info.getApkUrl(), apk);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                        if (ok) {
                            installApk(apk);
                        } else {
                            ToastUtils.showTextToast(mActivity, "下载失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private boolean download(String url, File apk) {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path. A non-2xx status or a missing body
        // counts as failure.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // contentLength is -1 when the server sends no length, and then the bar stays
                    // at 0. done * 100 is computed in long, so large files do not overflow;
                    // 5,000,000 of 20,000,000 bytes sets 25.
                    if (total > 0) {
                        mDialog.setProgress((int) (done * 100 / total));
                    }
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }
}
