package at.dalvinix.login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleAccount extends SocialMediaAccountBase {
	/**
	 * The profile photo path is read without a null check, so the account must have a photo URI.
	 */
	public GoogleAccount(GoogleSignInAccount account) {
		setExternalId(account.Y1());
		setUserName(account.X1());
		setSecret(account.W1());
		setAccessToken(account.V1());
		setDisplayName(account.Z1());
		setPlaceholder(account.a2().getPath());
	}
}
