/*
 * Keeps a static list of activities, added by register and dropped by unregister.
 */
package registry;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The app's live activities.
 */
public final class ActivityRegistry {
    public static final ArrayList<Activity> activities = new ArrayList<>();

    public static void register(Activity activity) {
        activities.add(activity);
    }

    public static void unregister(Activity activity) {
        // Removes the first equal entry and does nothing when the activity was never added.
        activities.remove(activity);
    }
}
