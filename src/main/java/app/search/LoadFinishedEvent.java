/*
 * Event reporting the end of a file load: the number of kept lines and whether the load went
 * ahead, with equality and hashing over both fields.
 */
package app.search;

import event.Event;

public final class LoadFinishedEvent extends Event {
    public final int count;
    public final boolean success;

    public LoadFinishedEvent(int count, boolean success) {
        this.success = success;
        this.count = count;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadFinishedEvent)) {
            return false;
        }
        LoadFinishedEvent loadFinishedEvent = (LoadFinishedEvent) obj;
        if (this.success != loadFinishedEvent.success) {
            return false;
        }
        return this.count == loadFinishedEvent.count;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For success true and count 5 the hash is 1 * 31 + 5 = 36.
        return (this.success ? 1 : 0) * 31 + this.count;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LoadFinishedEvent(success=" + this.success + ", count=" + this.count + ")";
    }
}
