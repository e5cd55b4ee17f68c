package event;

import android.net.Uri;

import java.util.List;

/**
 * The filter of a file changed: the file, its keywords, and whether the filter is on.
 */
public final class RefreshEvent extends Event {
    public final Uri fileUri;
    /**
     * The whole keyword list after the change, in list order. It is empty when none remain.
     */
    public final List<String> keywords;
    public final boolean enabled;

    public RefreshEvent(Uri fileUri, List<String> keywords, boolean enabled) {
        this.fileUri = fileUri;
        this.keywords = keywords;
        this.enabled = enabled;
    }
}
