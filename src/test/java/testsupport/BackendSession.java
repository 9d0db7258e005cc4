package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.service.FirebaseAuthService;
import at.dalvinix.api.ApiInvoker;
import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.AuthorizeFirebaseUserDTO;
import at.dalvinix.dal.sync.ApiController;

import com.android.volley.toolbox.BasicNetwork;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import config.ApiConstants;
import http.NetworkStack;
import http.NetworkStackProvider;

/**
 * A rider signed in anonymously through the app's FirebaseAuthService and authorized at the
 * stand-in backend (which creates the account), with the ApiController the sync services share,
 * set up as AppModule sets it up.
 */
public final class BackendSession {
    public final FirebaseAuthService auth = new FirebaseAuthService();
    public final ApiController apiController;
    public final UserControllerApi userApi = new UserControllerApi();
    public final String userId;

    public BackendSession() throws Exception {
        // The shared ApiInvoker is set up before the ApiController below, which takes that
        // instance.
        ApiInvoker.initializeInstance(null,
                new BasicNetwork(new NetworkStack(NetworkStackProvider.getInstance().getOkHttpClient())), 10, null, 30);
        apiController = new ApiController(ApiInvoker.getInstance(), auth);
        // The sign-in must complete before the user id is read.
        ProfileGraph.await(auth.signInAnonymously());
        userId = auth.getUserId();
        userApi.setBasePath(ApiConstants.apiUrl());
        AuthorizeFirebaseUserDTO dto = new AuthorizeFirebaseUserDTO();
        dto.setUserId(userId);
        dto.setLanguage("de");
        // forceRefresh is false, so the cached ID token is used when there is one.
        String token = ProfileGraph.await(auth.getIdToken(false));
        // Authorizing creates the rider's account at the backend.
        call(() -> userApi.authorizeUser(String.valueOf(ApiConstants.apiVersion), userId, token, dto, null));
    }

    /**
     * Neither signs in nor initializes ApiInvoker. It relies on the started app having done both.
     */
    private BackendSession(String userId) {
        apiController = new ApiController(ApiInvoker.getInstance(), auth);
        this.userId = userId;
        userApi.setBasePath(ApiConstants.apiUrl());
    }

    /** The rider the started app signed in and authorized, to read what the backend holds of them. */
    public static BackendSession ofApp() {
        // A new auth service reads the user the app already signed in.
        return new BackendSession(new FirebaseAuthService().getUserId());
    }

    /** Runs a client call off the main thread with the rider's token, as the sync services do. */
    public <T> T call(Callable<T> callable) throws Exception {
        // The token is refreshed before every call, so each call carries a current one.
        ProfileGraph.await(apiController.updateApiToken());
        FutureTask<T> task = new FutureTask<>(callable);
        new Thread(task).start();
        // The main looper is idled while waiting, because the client may deliver its answer there.
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        return task.get();
    }
}
