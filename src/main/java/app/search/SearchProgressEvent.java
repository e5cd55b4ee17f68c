/*
 * Event giving the half-open range of list indices, start included and end excluded, whose
 * highlights were just rebuilt.
 */
package app.search;

import event.Event;

public final class SearchProgressEvent extends Event {
    public final int endExcluded;
    public final int startIncluded;

    public SearchProgressEvent(int startIncluded, int endExcluded) {
        this.startIncluded = startIncluded;
        this.endExcluded = endExcluded;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchProgressEvent)) {
            return false;
        }
        SearchProgressEvent searchProgressEvent = (SearchProgressEvent) obj;
        if (this.startIncluded != searchProgressEvent.startIncluded) {
            return false;
        }
        return this.endExcluded == searchProgressEvent.endExcluded;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For the range 1024 to 2048 the hash is 1024 * 31 + 2048 = 33792.
        return (this.startIncluded * 31) + this.endExcluded;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SearchProgressEvent(startIncluded=" + this.startIncluded + ", endExcluded=" + this.endExcluded + ")";
    }
}
