// Stand-in for kotlinx.coroutines' Job key: the key under which a scope's context holds its job.Work.
package androidx.lifecycle;

public final class n0_2 {
    public static final n0_2 e = new n0_2();
}
