/*
 * Runs work on two kinds of thread. Commands given to the main-thread executor are posted to a
 * Handler bound to the main Looper. Background commands go through a SerialExecutor built around
 * the executor passed to the constructor. That same SerialExecutor instance is both used by
 * executeOnBackground and returned by getBackgroundExecutor.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executor.SerialExecutor;

public class DefaultTaskExecutor implements TaskExecutor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting instead of running inline means a command queued from the main thread still
            // runs later, after the message currently being handled.
            DefaultTaskExecutor.this.postToMainThread(command);
        }
    };
    private final SerialExecutor serialExecutor;

    public DefaultTaskExecutor(Executor backgroundExecutor) {
        this.serialExecutor = new SerialExecutor(backgroundExecutor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public void executeOnBackground(Runnable command) {
        this.serialExecutor.execute(command);
    }

    @Override
    public SerialExecutor getBackgroundExecutor() {
        return this.serialExecutor;
    }

    public void postToMainThread(Runnable command) {
        this.mainHandler.post(command);
    }
}
