package util.atomic;

import concurrent.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The fields a future changes atomically through helper: its waiting threads, its listeners and
 * its value.
 */
public class FutureState {
	public static final AtomicHelper helper;

	static {
		AtomicHelper chosen;
		// Field updaters can fail where reflection is restricted; the lock-based helper then serves.
		try {
			// All five updaters must be created. If any one fails, none of them is used.
			chosen = new ReflectiveAtomicHelper(
					AtomicReferenceFieldUpdater.newUpdater(WaitNode.class, Thread.class, "thread"),
					AtomicReferenceFieldUpdater.newUpdater(WaitNode.class, WaitNode.class, "next"),
					AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaitNode.class, "waiters"),
					AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Listener.class, "listeners"),
					AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));
		} catch (Throwable t) {
			chosen = new SynchronizedAtomicHelper();
		}
		helper = chosen;
	}

	/**
	 * These fields must be volatile for the field updaters, and their names must match the strings
	 * above.
	 */
	public volatile WaitNode waiters;
	public volatile Listener listeners;
	public volatile Object value;
}
