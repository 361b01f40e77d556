package com.example.tellwin.update;

import android.app.Activity;
import android.content.Context;

import com.example.tellwin.utils.InstallUtil;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.example.tellwin.view.UpdateDialog;
import com.pgyer.pgyersdk.PgyerSDKManager;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Asks the distribution service for a newer version. A newer version is offered once per run in
 * an UpdateDialog; on confirm its apk is downloaded to getExternalFilesDir(null)/TellWin.apk and
 * handed to InstallUtil.
 */
public class UpdateManager {

    private static final String APK_NAME = "TellWin.apk";

    private static final UpdateManager instance = new UpdateManager();

    private Context context;
    private String offeredVersion;

    public static UpdateManager getInstance(Context context) {
        instance.context = context;
        return instance;
    }

    public void checkUpdate() {
        Context ctx = context;
        PgyerSDKManager.checkUpdate(new PgyerSDKManager.UpdateCallback() {
            @Override
            public void onNewVersion(String versionName, String downloadUrl, String releaseNotes) {
                if (!(ctx instanceof Activity) || versionName.equals(offeredVersion)) {
                    return;
                }
                offeredVersion = versionName;
                new UpdateDialog(ctx, releaseNotes, false, () -> download((Activity) ctx, downloadUrl)).show();
            }

            @Override
            public void onNoNewVersion() {
            }
        });
    }

    private void download(Activity activity, String url) {
        File apk = new File(activity.getExternalFilesDir(null), APK_NAME);
        ToastUtil.show(activity, "正在下载新版本");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(activity, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response; BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    sink.writeAll(r.body().source());
                } catch (IOException e) {
                    failed(activity, e);
                    return;
                }
                activity.runOnUiThread(() -> InstallUtil.installApk(activity, apk.getPath()));
            }
        });
    }

    private void failed(Activity activity, IOException e) {
        LogUtil.e("下载新版本失败：" + e);
        activity.runOnUiThread(() -> ToastUtil.show(activity, "下载失败，请稍后再试"));
    }
}
