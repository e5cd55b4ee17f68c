/*
 * Activity base whose destroy step runs the parent teardown first, then unregisters the activity
 * from ActivityRegistry.
 */
package app.base;

import activity.BaseActivity;

import registry.ActivityRegistry;

public abstract class CleanupActivity extends BaseActivity {
	@Override
	public void onDestroy() {
		super.onDestroy();
		ActivityRegistry.unregister(this);
	}
}
