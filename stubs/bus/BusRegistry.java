// Stand-in for an event bus's registry: each subscriber's owner, the class it listens for, and its callback.
package bus;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class BusRegistry {
    private final ArrayList<Object[]> subscriptions = new ArrayList<>();

    public synchronized void add(Object owner, Class type, Function1 callback) {
        subscriptions.add(new Object[] {owner, type, callback});
    }

    public synchronized void remove(Object owner) {
        subscriptions.removeIf(subscription -> subscription[0] == owner);
    }

    /** Delivers at once, on the posting thread, to each subscriber of the event's class. */
    public void post(Object event) {
        ArrayList<Object[]> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscriptions);
        }
        for (Object[] subscription : targets) {
            if (((Class) subscription[1]).isInstance(event)) {
                ((Function1) subscription[2]).invoke(event);
            }
        }
    }
}
