package event;

import java.util.List;

/**
 * The filter of the file on screen changed: its keywords, and whether it is on.
 */
public final class RefreshEvent extends Event {
    public final List<String> keywords;
    public final boolean enabled;

    public RefreshEvent(List<String> keywords, boolean enabled) {
        this.keywords = keywords;
        this.enabled = enabled;
    }
}
