/*
 * Performs the helper's atomic writes on FutureState and WaitNode fields through five field
 * updaters supplied by the caller. Thread and next writes use lazySet, an ordered write without a
 * full fence. Each compare-and-set loops while the field still holds the expected value, so it
 * returns false only once the field has really changed.
 */
package util.atomic;

import concurrent.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReflectiveAtomicHelper extends AtomicHelper {
	public final AtomicReferenceFieldUpdater threadUpdater;
	public final AtomicReferenceFieldUpdater nextUpdater;
	public final AtomicReferenceFieldUpdater headUpdater;
	public final AtomicReferenceFieldUpdater stateUpdater;
	public final AtomicReferenceFieldUpdater valueUpdater;

	public ReflectiveAtomicHelper(AtomicReferenceFieldUpdater threadUpdater,
	AtomicReferenceFieldUpdater nextUpdater,
	AtomicReferenceFieldUpdater headUpdater,
	AtomicReferenceFieldUpdater stateUpdater,
	AtomicReferenceFieldUpdater valueUpdater) {
		super(null);
		this.threadUpdater = threadUpdater;
		this.nextUpdater = nextUpdater;
		this.headUpdater = headUpdater;
		this.stateUpdater = stateUpdater;
		this.valueUpdater = valueUpdater;
	}

	@Override
	public final void putThread(WaitNode node, Thread newValue) {
		threadUpdater.lazySet(node, newValue);
	}

	@Override
	public final void putNext(WaitNode node, WaitNode newValue) {
		nextUpdater.lazySet(node, newValue);
	}

	@Override
	public final boolean casWaiters(FutureState state, WaitNode expect, WaitNode update) {
		while (true) {
			if (headUpdater.compareAndSet(state, expect, update)) {
				return true;
			}
			// Rereads the field: if it still equals expect, the compareAndSet failed without a
			// real change, so the loop retries.
			if (headUpdater.get(state) != expect) {
				return false;
			}
		}
	}

	@Override
	public final boolean casValue(FutureState state, Object expect, Object update) {
		while (true) {
			if (valueUpdater.compareAndSet(state, expect, update)) {
				return true;
			}
			if (valueUpdater.get(state) != expect) {
				return false;
			}
		}
	}

	// Replaces the listener head with TOMBSTONE while it still equals expect.
	@Override
	public final boolean casListeners(FutureState state, Listener expect) {
		Listener update = Listener.TOMBSTONE;
		while (true) {
			// Listener swaps go through stateUpdater, matching the listeners field that the
			// synchronized helper updates.
			if (stateUpdater.compareAndSet(state, expect, update)) {
				return true;
			}
			if (stateUpdater.get(state) != expect) {
				return false;
			}
		}
	}
}
