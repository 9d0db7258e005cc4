// Part of the Google Sign-In stand-in: the account picker. The sign-in intent
// (action com.google.android.gms.auth.GOOGLE_SIGN_IN) stands for Google's account chooser; its result
// names the chosen device account the way Android's account chooser does (extra "authAccount" from
// AccountManager.KEY_ACCOUNT_NAME, with optional "displayName" and "photoUrl"), and a test hands it
// back. A result without an account is a cancelled sign-in. The last signed-in account is kept for
// silent sign-in.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class SignIns {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInOptions requestedOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
    private static GoogleSignInAccount lastAccount;

    private SignIns() {
    }

    public static synchronized Intent signInIntent(GoogleSignInOptions options) {
        requestedOptions = options;
        return new Intent(ACTION_SIGN_IN);
    }

    static synchronized GoogleSignInAccount lastAccount() {
        return lastAccount;
    }

    static synchronized void signOut() {
        lastAccount = null;
    }

    public static synchronized GoogleSignInResult resultFromIntent(Intent data) {
        String email = data != null ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
        if (email == null || !email.contains("@")) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
        }
        String photo = data.getStringExtra("photoUrl");
        lastAccount = new GoogleSignInAccount(email, data.getStringExtra("displayName"),
                photo != null ? Uri.parse(photo) : null, requestedOptions);
        return new GoogleSignInResult(lastAccount, new Status(CommonStatusCodes.SUCCESS));
    }
}
