/*
 * Keeps the API client's token in step with the authentication service: it requests an ID token,
 * with or without a forced refresh, and hands any non-null result to the invoker. The returned
 * task completes only after the token is stored, so callers can chain network work behind it.
 */
package at.dalvinix.dal.sync;

import at.dalvinix.api.ApiInvoker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import auth.AuthenticationService;

public class ApiController {

    private final ApiInvoker apiInvoker;
    private final AuthenticationService authenticationService;

    public ApiController(ApiInvoker apiInvoker, AuthenticationService authenticationService) {
        this.authenticationService = authenticationService;
        this.apiInvoker = apiInvoker;
    }

    public Task<Void> updateApiToken() {
        return refreshApiToken(false);
    }

    public Task<Void> refreshApiToken(boolean forceRefresh) {
        return authenticationService.getIdToken(forceRefresh).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) {
                // If the token request failed, getResult throws and the returned task fails. A
                // null token leaves the previously set token in place.
                if (task.getResult() == null)
                    return null;

                apiInvoker.setApiToken(task.getResult());
                return null;
            }
        });
    }
}
