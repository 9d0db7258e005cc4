// Stand-in for com.facebook.login.LoginManager (Facebook SDK login). The login starts the Facebook
// login activity (action com.facebook.LOGIN) for a result, which a test hands back: RESULT_OK with the
// extras "access_token" and "user_id" (and the profile fields the user shares, such as "email",
// "first_name", "last_name", "birthday") signs the user in; RESULT_OK with "error" is a failed login;
// anything else a cancelled one.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final String[] PROFILE_FIELDS = {"email", "first_name", "last_name", "name", "birthday", "link"};
    private static final LoginManager INSTANCE = new LoginManager();

    private Collection<String> requestedPermissions = new ArrayList<>();

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(permissions), CallbackManager.RequestCodes.LOGIN);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(permissions), CallbackManager.RequestCodes.LOGIN);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(CallbackManager.RequestCodes.LOGIN, (resultCode, data) -> {
            onLoginResult(resultCode, data, callback);
            return true;
        });
    }

    private synchronized Intent loginIntent(Collection<String> permissions) {
        requestedPermissions = new ArrayList<>(permissions);
        return new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    }

    private synchronized void onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return;
        }
        if (data.getStringExtra("error") != null) {
            callback.onError(new FacebookException(data.getStringExtra("error")));
            return;
        }
        String token = data.getStringExtra("access_token");
        String userId = data.getStringExtra("user_id");
        if (token == null || userId == null) {
            callback.onCancel();
            return;
        }
        JSONObject profile = new JSONObject();
        try {
            for (String field : PROFILE_FIELDS) {
                if (data.getStringExtra(field) != null) {
                    profile.put(field, data.getStringExtra(field));
                }
            }
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
            return;
        }
        GraphRequest.rememberProfile(userId, profile);
        // Reports every permission from the latest login call as granted, whatever the result
        // holds; the SDK takes the granted and declined sets from the login response.
        List<String> granted = new ArrayList<>(requestedPermissions);
        AccessToken accessToken = new AccessToken(token, null, userId, granted, null, null,
                AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000), new Date(), null);
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken));
    }
}
