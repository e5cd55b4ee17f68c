// Stand-in for kotlinx.coroutines' Job: active until it or its parent is cancelled.
package job;

public final class Work {
    private final Work parent;
    private volatile boolean cancelled;

    public Work(Work parent) {
        this.parent = parent;
    }

    /**
     * Active until cancelled; a Job also stops being active once it completes.
     */
    public boolean isActive() {
        return !cancelled && (parent == null || parent.isActive());
    }

    public void cancel() {
        cancelled = true;
    }
}
