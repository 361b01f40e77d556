/*
 * Stand-in for the Pgyer distribution SDK (app update checks and crash reports; the service is not
 * rebuilt here). Exceptions are only logged. The update check answers from what was published
 * through setNewerVersion: with nothing published it reports that no newer version exists.
 */
package com.pgyer.pgyersdk;

import android.content.Context;
import android.util.Log;

import com.pgyer.pgyersdk.pgyerenum.FeatureEnum;

import java.util.EnumSet;
import java.util.Set;

public final class PgyerSDKManager {

    private static final String TAG = "PgyerSDK";

    private static String newVersionName;
    private static String newVersionUrl;
    private static String newVersionNotes;

    public interface UpdateCallback {
        void onNewVersion(String versionName, String downloadUrl, String releaseNotes);

        void onNoNewVersion();
    }

    private PgyerSDKManager() {
    }

    public static void reportException(Exception e) {
        Log.e(TAG, "reportException", e);
    }

    /**
     * Publishes a newer build for later update checks; a null version name withdraws it.
     */
    public static synchronized void setNewerVersion(String versionName, String downloadUrl, String releaseNotes) {
        newVersionName = versionName;
        newVersionUrl = downloadUrl;
        newVersionNotes = releaseNotes;
    }

    public static void checkUpdate(UpdateCallback callback) {
        String name;
        String url;
        String notes;
        synchronized (PgyerSDKManager.class) {
            name = newVersionName;
            url = newVersionUrl;
            notes = newVersionNotes;
        }
        if (name == null) {
            callback.onNoNewVersion();
        } else {
            callback.onNewVersion(name, url, notes);
        }
    }

    public static class InitSdk {
        private Context context;
        private final Set<FeatureEnum> features = EnumSet.noneOf(FeatureEnum.class);

        public InitSdk setContext(Context context) {
            this.context = context;
            return this;
        }

        public InitSdk enable(FeatureEnum feature) {
            features.add(feature);
            return this;
        }

        public void build() {
            Log.d(TAG, "init " + (context == null ? "" : context.getPackageName()) + " " + features);
        }
    }
}
