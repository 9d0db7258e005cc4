/*
 * Runs each task through AsyncTask's default serial background executor.
 */
package app.net;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class AsyncTaskExecutor implements Executor {

	@Override
	public void execute(Runnable runnable) {
		AsyncTask.execute(runnable);
	}
}
