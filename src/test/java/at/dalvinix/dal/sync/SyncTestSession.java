package at.dalvinix.dal.sync;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.service.FirebaseAuthService;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.AuthorizeFirebaseUserDTO;
import at.dalvinix.login.EmailAccount;

import com.android.volley.toolbox.BasicNetwork;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import config.ApiConstants;
import http.NetworkStack;
import http.NetworkStackProvider;

/**
 * A user signed in anonymously through the app's FirebaseAuthService and authorized at the
 * stand-in backend, with the ApiController the sync services share. Tasks are awaited while the
 * main looper runs, since Volley and the task listeners deliver on it.
 */
final class SyncTestSession {
    /**
     * auth is declared first because field initializers run in order and apiController needs it.
     */
    final FirebaseAuthService auth = new FirebaseAuthService();
    /**
     * invoker() sets up the ApiInvoker singleton again for every new session.
     */
    final ApiController apiController = new ApiController(invoker(), auth);
    final String userId;

    private final EmailAccount account;

    private SyncTestSession(EmailAccount account) throws Exception {
        this.account = account;
        // A null account means an anonymous user; otherwise a new email account is created.
        if (account == null) {
            await(auth.signInAnonymously());
        } else {
            await(auth.createUserWithEmail(account));
        }
        // userId is read only after the sign-in task has completed, so it is the new user's id.
        userId = auth.getUserId();
    }

    /** The invoker as AppModule sets it up: a Volley network over the app's OkHttp stack. */
    private static ApiInvoker invoker() {
        ApiInvoker.initializeInstance(null,
                new BasicNetwork(new NetworkStack(NetworkStackProvider.getInstance().getOkHttpClient())), 10, null, 30);
        return ApiInvoker.getInstance();
    }

    static SyncTestSession signUp() throws Exception {
        return authorize(new SyncTestSession(null));
    }

    /** A user with email and password, who can sign in again after another user did. */
    static SyncTestSession signUpWithEmail(String name) throws Exception {
        EmailAccount account = new EmailAccount();
        // The nanoTime suffix gives every run a fresh address, so account creation never meets an
        // existing account.
        account.setEmail(name + System.nanoTime() + "@example.org");
        account.setPassword("secret-" + name);
        return authorize(new SyncTestSession(account));
    }

    /** Makes this user the signed in one again. */
    void signInAgain() throws Exception {
        await(auth.signInWithEmail(account));
        // The token is forced to refresh, so the controller holds this user's token and not the
        // previous user's.
        await(apiController.refreshApiToken(true));
    }

    private static SyncTestSession authorize(SyncTestSession session) throws Exception {
        UserControllerApi userApi = new UserControllerApi();
        userApi.setBasePath(ApiConstants.apiUrl());
        AuthorizeFirebaseUserDTO dto = new AuthorizeFirebaseUserDTO();
        dto.setUserId(session.userId);
        dto.setLanguage("de");
        // false asks Firebase for the current token without forcing a refresh.
        String token = await(session.auth.getIdToken(false));
        session.call(() -> userApi.authorizeUser(String.valueOf(ApiConstants.apiVersion), session.userId, token, dto, null));
        return session;
    }

    /** Runs a client call off the main thread, with the user's token, as the sync services do. */
    <T> T call(Callable<T> callable) throws Exception {
        // The token is brought up to date before every call, so a call made after another user
        // signed in uses this user's token.
        await(apiController.updateApiToken());
        return inBackground(callable);
    }

    /** Runs a call off the main thread while the main looper runs, as the app's background work does. */
    static <T> T inBackground(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        new Thread(task).start();
        // The main looper has to keep running while the call blocks, because Volley delivers its
        // response there. Without this loop the call would never finish. This wait has no time
        // limit.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // An exception from the callable comes back wrapped in ExecutionException.
        return task.get();
    }

    static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // This wait stops after 30 seconds of wall time.
        while (!task.isComplete() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // One more idle runs listeners queued as the task completed. A task still running at the
        // deadline counts as not successful and ends in ExecutionException.
        shadowOf(Looper.getMainLooper()).idle();
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
