/*
 * Reports an app start to the backend for the signed-in user. trackAppStartup first updates the
 * API token without forcing a refresh. It then reads the current user id on a background executor
 * and passes it, with the start info, to the startup tracker. The continuation never reads the
 * token task's result, so the report is attempted even when the token update failed.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.api.ApiException;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import app.net.AsyncTaskExecutor;

import auth.AuthenticationService;

import app.remote.AppStartupTracker;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationSyncService {
    private final ApiController apiController;
    private final AuthenticationService authenticationService;
    @NotNull
    private final AppStartupTracker syncAdapter;
    @NotNull
    private final Logger logger;

    public ApplicationSyncService(@NotNull AuthenticationService authenticationService, @NotNull ApiController apiController, @NotNull AppStartupTracker appStartupTracker) {
        Intrinsics.checkNotNullParameter(authenticationService, "authenticationService");
        Intrinsics.checkNotNullParameter(apiController, "apiController");
        Intrinsics.checkNotNullParameter(appStartupTracker, "syncAdapter");
        this.authenticationService = authenticationService;
        this.apiController = apiController;

        this.syncAdapter = appStartupTracker;

        Logger logger = LoggerFactory.getLogger(ApplicationSyncService.class);
        Intrinsics.checkNotNullExpressionValue(logger, "getLogger(ApplicationSyncService::class.java)");
        this.logger = logger;
    }

    @NotNull
    public Task<Void> trackAppStartup(@NotNull AppStartupTracker.AppStartInfo appStartInfo) {
        Intrinsics.checkNotNullParameter(appStartInfo, "appStartInfo");
        // Any exception thrown by reportAppStartup, including the API and timeout exceptions it
        // declares, fails the task returned to the caller.
        Task t = apiController.updateApiToken().continueWith(new AsyncTaskExecutor(), task -> {
            return reportAppStartup(this, appStartInfo, task);
        });
        Intrinsics.checkNotNullExpressionValue(t, "apiController.updateApiToken()\n            .continueWith(AsyncTaskExecutor(), Continuation {\n                syncAdapter.trackAppStartup(authenticationService.userId, appStartInfo)\n                null\n            })");
        return t;
    }

    /**
     * Static body of the continuation; the service instance is passed in explicitly. It returns
     * null because the task's result type is Void.
     */
    private static final Void reportAppStartup(ApplicationSyncService applicationSyncService, AppStartupTracker.AppStartInfo appStartInfo, Task task) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
        Intrinsics.checkNotNullParameter(applicationSyncService, "this$0");
        Intrinsics.checkNotNullParameter(appStartInfo, "$appStartInfo");
        Intrinsics.checkNotNullParameter(task, "it");

        AppStartupTracker appStartupTracker = applicationSyncService.syncAdapter;
        // The user id is read when the continuation runs, not when trackAppStartup was called, so
        // it belongs to whoever is signed in at that moment. A null id makes the following check
        // throw, which fails the task.
        String l = applicationSyncService.authenticationService.getUserId();
        Intrinsics.checkNotNullExpressionValue(l, "authenticationService.userId");

        appStartupTracker.trackStartup(l, appStartInfo);

        return null;
    }
}
