/*
 * Contract for handing work either to the main thread or to a background SerialExecutor.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import executor.SerialExecutor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();

    void executeOnBackground(Runnable runnable);

    SerialExecutor getBackgroundExecutor();
}
