// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return SignIns.signInIntent(options);
    }

    /** Signs in the account signed in before without asking; with none, the user must sign in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = SignIns.lastAccount();
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }

    public Task<Void> signOut() {
        SignIns.signOut();
        return Tasks.forResult(null);
    }
}
