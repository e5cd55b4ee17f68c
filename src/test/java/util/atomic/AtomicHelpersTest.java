/*
 * Checks the atomic helpers used on future state. The shared helper must be the reflective one.
 * Both it and the synchronized helper must swap value, waiters and listeners only when the field
 * holds the expected value, and must set a wait node's thread and next.
 */
package util.atomic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import concurrent.AtomicHelper;
import org.junit.Test;

public class AtomicHelpersTest {
	@Test
	public void futureStateUsesReflectiveHelperAndWaitNodeRecordsThread() {
		assertTrue(FutureState.helper instanceof ReflectiveAtomicHelper);
		assertSame(Thread.currentThread(), new WaitNode().thread);
	}

	@Test
	public void bothHelpersSwapOnlyFromExpected() {
		for (AtomicHelper helper : new AtomicHelper[] {FutureState.helper, new SynchronizedAtomicHelper()}) {
			FutureState state = new FutureState();
			Object value = new Object();
			assertTrue(helper.casValue(state, null, value));
			assertFalse(helper.casValue(state, null, "other"));
			assertSame(value, state.value);

			WaitNode node = new WaitNode(0);
			assertTrue(helper.casWaiters(state, null, node));
			assertFalse(helper.casWaiters(state, null, WaitNode.SENTINEL));
			assertSame(node, state.waiters);

			// casListeners(state, null) swaps null for the tombstone; a second call fails because
			// the field no longer holds null.
			assertTrue(helper.casListeners(state, null));
			assertSame(Listener.TOMBSTONE, state.listeners);
			assertFalse(helper.casListeners(state, null));
			assertSame(Listener.TOMBSTONE, state.listeners);

			Thread thread = new Thread();
			helper.putThread(node, thread);
			helper.putNext(node, WaitNode.SENTINEL);
			assertSame(thread, node.thread);
			assertSame(WaitNode.SENTINEL, node.next);
		}
	}
}
