// Stand-in for kotlinx.coroutines' CoroutineScope: a context that holds the scope's Work under androidx.lifecycle.n0_2.e; closing it cancels that work and every block launched in it.
package job;

import androidx.lifecycle.n0_2;

import java.util.HashMap;

public final class Scope implements AutoCloseable {
    private final HashMap context = new HashMap();

    public Scope(Work work) {
        context.put(n0_2.e, work);
    }

    public HashMap context() {
        return context;
    }

    @Override
    public void close() {
        ((Work) context.get(n0_2.e)).cancel();
    }
}
