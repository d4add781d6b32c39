/*
 * Stand-in for the Play Store's in-app updates (AppUpdateManagerFactory of com.google.android.play:app-update),
 * as these machines have no Play Store: it hands back the library's own FakeAppUpdateManager, one for each
 * application, as a device has one store. The store's newest version of the app is the system property
 * standin.playstore.version (by default the installed version, so no update is offered); when it is newer
 * than the installed one, the store offers it for an IMMEDIATE update.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

public final class AppUpdateManagerFactory {
    private static Context application;
    private static FakeAppUpdateManager store;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        if (store == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            store = new FakeAppUpdateManager(application);
            int installed;
            try {
                installed = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            int newest = Integer.getInteger("standin.playstore.version", installed);
            if (newest > installed) {
                store.setUpdateAvailable(newest, AppUpdateType.IMMEDIATE);
            }
        }
        return store;
    }
}
