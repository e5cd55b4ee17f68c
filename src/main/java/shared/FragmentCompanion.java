package shared;

import android.net.Uri;
import android.os.Bundle;

/**
 * The arguments a screen for one file is started with.
 */
public final class FragmentCompanion {
    /**
     * flags and kind are not kept.
     */
    public FragmentCompanion(int flags, int kind) {
    }

    /** launchNew marks a file opened from outside, whose screen closes the app on back. */
    public Bundle createArguments(boolean launchNew, Uri fileUri) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra_file_uri", fileUri);
        // The flag is always written, false included, so a reader can rely on the key being
        // present.
        arguments.putBoolean("extra_on_back_pressed_as_finished", launchNew);
        return arguments;
    }
}
