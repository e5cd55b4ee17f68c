// Stand-in for kotlinx.coroutines' Dispatchers.IO: one background thread that runs blocks in the order they were launched.
package job;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Pools {
    /**
     * A single thread, unlike the shared many-thread pool of Dispatchers.IO.
     */
    public static final ExecutorService IO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "io");
        thread.setDaemon(true);
        return thread;
    });
}
