/*
 * Provides the same helper operations using plain field writes and compare-and-set steps that lock
 * on the FutureState, so a check and its swap cannot interleave with another on the same state.
 * Thread and next writes take no lock and rely on those WaitNode fields being volatile.
 */
package util.atomic;

import concurrent.AtomicHelper;

public final class SynchronizedAtomicHelper extends AtomicHelper {
	public SynchronizedAtomicHelper() {
		super(null);
	}

	@Override
	public final void putThread(WaitNode node, Thread newValue) {
		node.thread = newValue;
	}

	@Override
	public final void putNext(WaitNode node, WaitNode next) {
		node.next = next;
	}

	@Override
	public final boolean casWaiters(FutureState state, WaitNode expect, WaitNode update) {
		synchronized (state) {
			// The comparison is by reference, not equals.
			if (state.waiters == expect) {
				state.waiters = update;
				return true;
			}
			return false;
		}
	}

	@Override
	public final boolean casValue(FutureState state, Object expect, Object update) {
		synchronized(state) {
			if(state.value == expect) {
				state.value = update;
				return true;
			}
			return false;
		}
	}

	// Replaces the listener head with TOMBSTONE while it still equals expect.
	@Override
	public final boolean casListeners(FutureState state, Listener expect) {
		Listener update = Listener.TOMBSTONE;
		synchronized (state) {
			if (state.listeners == expect) {
				state.listeners = update;
				return true;
			}
			return false;
		}
	}
}
