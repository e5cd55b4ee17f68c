/*
 * Event carrying one batch of LineItems read by the loader, compared and hashed by its list.
 */
package app.search;

import event.Event;
import util.AppUtils;

import java.util.List;

public final class LoadProgressEvent extends Event {
    public final List list;

    public LoadProgressEvent(List list) {
        this.list = list;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadProgressEvent) || !AppUtils.areEqual(this.list, ((LoadProgressEvent) obj).list)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the list's own hash, so it changes if the list is modified after the event
        // is posted.
        return this.list.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LoadProgressEvent(list=" + this.list + ")";
    }
}
