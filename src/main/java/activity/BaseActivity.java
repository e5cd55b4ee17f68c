package activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import registry.ActivityRegistry;

/**
 * The app's activities, each known to the registry while it lives.
 */
public abstract class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each subclass is registered here, after the platform's own creation step, with no code
        // of its own.
        ActivityRegistry.register(this);
    }
}
