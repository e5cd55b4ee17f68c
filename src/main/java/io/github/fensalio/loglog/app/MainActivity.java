package io.github.fensalio.loglog.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.CleanupActivity;
import app.launcher.LauncherFragment;

import base.BaseFragment;

/**
 * The one activity: opens on the launcher, or on the viewer for a file it is asked to view, and
 * hands back and keys to the screen on top.
 */
public final class MainActivity extends CleanupActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation. After a recreation the fragment manager restores the
        // screens, and starting the launcher again would stack a second one.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            Intent intent = getIntent();
            // Only a view intent carries a file. Any other launch opens the launcher with no file.
            Uri uri = Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getData() : null;
            if (uri != null) {
                // This uses the same key that getFileUriExtra reads.
                arguments.putParcelable("extra_file_uri", uri);
            }
            getSupportFragmentManager().start(LauncherFragment.class, arguments);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragments = getSupportFragmentManager();
        Fragment top = fragments.top();
        // The top screen gets the first chance at back, and true means it handled it.
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
            return;
        }
        // Screens are popped one at a time before the activity itself is left.
        if (fragments.count() > 1) {
            fragments.pop();
        } else if (getIntent().getBooleanExtra("extra_is_new_window", false)) {
            // A window opened beside another leaves the recent tasks when it is closed.
            finishAndRemoveTask();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment top = getSupportFragmentManager().top();
        // The activity handles the key when the top screen is not a BaseFragment or returns false.
        return top instanceof BaseFragment && ((BaseFragment) top).onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
