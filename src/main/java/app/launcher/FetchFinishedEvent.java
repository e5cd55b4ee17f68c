/*
 * Holds the list of history items that LoadFilesJob posts through LauncherViewModel.fetchResult;
 * HistoryLambda reads the list to rebuild the launcher screen. Two events are equal when their
 * lists are equal, and the hash is the list's own hash.
 */
package app.launcher;

import event.Event;

import java.util.List;

import util.AppUtils;

public final class FetchFinishedEvent extends Event {
    public final List list;

    public FetchFinishedEvent(List list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FetchFinishedEvent)) {
            return false;
        }

        FetchFinishedEvent that = (FetchFinishedEvent) obj;
        if (!AppUtils.areEqual(this.list, that.list)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public String toString() {
        return "FetchFinishedEvent(list=" + this.list + ")";
    }
}
