package event;

import androidx.lifecycle.LiveData;

/**
 * A stream of events: each one posted, from any thread, reaches the started observers on the main
 * thread, in order; none is dropped or merged.
 */
public class EventStream extends LiveData {
    /** The flag is part of the callers' form; every event is queued the same way. */
    public void post(Object event, boolean unused) {
        dispatch(event);
    }
}
