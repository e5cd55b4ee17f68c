// Stand-in for kotlinx.coroutines' CoroutineScope: a context that holds the scope's Work under WorkKey.INSTANCE; closing it cancels that work and every block launched in it.
package job;


import java.util.HashMap;

public final class Scope implements AutoCloseable {
    private final HashMap context = new HashMap();

    public Scope(Work work) {
        context.put(WorkKey.INSTANCE, work);
    }

    public HashMap context() {
        return context;
    }

    @Override
    public void close() {
        ((Work) context.get(WorkKey.INSTANCE)).cancel();
    }
}
