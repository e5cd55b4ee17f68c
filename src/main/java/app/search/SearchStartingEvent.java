/*
 * Event posted before a highlight run starts, holding the search text, which may be null.
 */
package app.search;

import strings.Strings;

import event.Event;
import util.AppUtils;

public final class SearchStartingEvent extends Event {
    public final String text;

    public SearchStartingEvent(String text) {
        this.text = text;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchStartingEvent) || !AppUtils.areEqual(this.text, ((SearchStartingEvent) obj).text)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.text;
        // Null text hashes as 0, matching the null handling in SearchFinishedEvent.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return Strings.concat(new StringBuilder("SearchStartingEvent(text="), this.text, ")");
    }
}
