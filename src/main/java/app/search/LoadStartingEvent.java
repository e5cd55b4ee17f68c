/*
 * Event posted when a load begins, holding the wall-clock time in milliseconds at which
 * SearchViewModel posted it.
 */
package app.search;

import event.Event;

public final class LoadStartingEvent extends Event {
    public final long timestamp;

    public LoadStartingEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadStartingEvent)) {
            return false;
        }
        return this.timestamp == ((LoadStartingEvent) obj).timestamp;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long value = this.timestamp;
        // Folds the 64-bit value into 32 bits by XOR of its upper and lower halves: for
        // 0x100000002 the hash is 1 ^ 2 = 3.
        return (int) (value ^ (value >>> 32));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LoadStartingEvent(timestamp=" + this.timestamp + ")";
    }
}
