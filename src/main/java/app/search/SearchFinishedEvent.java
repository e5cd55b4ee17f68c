/*
 * Event that ends a highlight run, holding the search text and the total number of matches found.
 */
package app.search;

import event.Event;
import util.AppUtils;

public final class SearchFinishedEvent extends Event {
    public final int count;
    public final String text;

    public SearchFinishedEvent(int count, String text) {
        this.text = text;
        this.count = count;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchFinishedEvent)) {
            return false;
        }
        SearchFinishedEvent searchFinishedEvent = (SearchFinishedEvent) obj;
        // Text is compared first; two events differ if either text or count differs.
        if (!AppUtils.areEqual(this.text, searchFinishedEvent.text)) {
            return false;
        }
        return this.count == searchFinishedEvent.count;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash;
        String str = this.text;
        // A null text hashes as 0, so for text null and count 4 the hash is 0 * 31 + 4 = 4.
        if (str == null) {
            hash = 0;
        } else {
            hash = str.hashCode();
        }
        return (hash * 31) + this.count;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SearchFinishedEvent(text=" + this.text + ", count=" + this.count + ")";
    }
}
