// Stand-in for ConstraintLayout's androidx.constraintlayout.core.Pools.SimplePool: a fixed-size store of pooled objects.
package solver;

public final class Pool {
    public final Object[] store;
    public final int kind;

    public Pool(int size, int kind) {
        this.store = new Object[size];
        this.kind = kind;
    }
}
