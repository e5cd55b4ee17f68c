// Stand-in for kotlinx.coroutines' Job key: the key under which a scope's context holds its job.Work.
package job;

public final class WorkKey {
    public static final WorkKey INSTANCE = new WorkKey();
}
