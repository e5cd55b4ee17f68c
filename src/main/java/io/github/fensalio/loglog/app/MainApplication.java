package io.github.fensalio.loglog.app;

import android.app.Application;

import io.github.fensalio.loglog.database.DB;

import prefs.Settings;

/**
 * Opens the database and the settings when the app starts.
 */
public final class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so screens can use DB.INSTANCE and
        // Settings from the start.
        DB.INSTANCE = new DB(this);
        Settings.preferences = getSharedPreferences("settings", MODE_PRIVATE);
    }
}
