package io.github.fensalio.loglog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import job.Pools;

/**
 * What the tests share: letting the app's background work and main thread run until both are idle.
 */
public final class AppTesting {
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Pools.IO.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
