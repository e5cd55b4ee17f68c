package util.atomic;

public final class WaitNode {
	public static final WaitNode SENTINEL = new WaitNode(0);
	
	public volatile Thread thread;
	public volatile WaitNode next;

	public WaitNode() {
		// Records the creating thread through the helper chosen in FutureState.
		FutureState.helper.putThread(this, Thread.currentThread());
	}

	// Leaves the thread unset; used for the sentinel.
	public WaitNode(int i) {}
}
