package concurrent;

import util.atomic.FutureState;
import util.atomic.Listener;
import util.atomic.WaitNode;

/**
 * The atomic operations a future performs on its FutureState and WaitNodes; the subclasses do them
 * with field updaters or under the state's lock.
 */
public abstract class AtomicHelper {
	// The argument is unused; the helpers pass null.
	public AtomicHelper(Object unused) {
	}

	public abstract void putThread(WaitNode node, Thread newValue);

	public abstract void putNext(WaitNode node, WaitNode newValue);

	/**
	 * Each cas method sets the field to update only while it still holds expect, and returns
	 * whether it did.
	 */
	public abstract boolean casWaiters(FutureState state, WaitNode expect, WaitNode update);

	public abstract boolean casValue(FutureState state, Object expect, Object update);

	// Sets the listeners to Listener.TOMBSTONE while they still equal expect.
	public abstract boolean casListeners(FutureState state, Listener expect);
}
