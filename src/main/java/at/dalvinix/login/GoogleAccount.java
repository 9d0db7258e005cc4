/*
 * Fills the shared account fields with the id, given and family names, email, ID token and photo
 * path taken from a Google sign-in account.
 */
package at.dalvinix.login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleAccount extends SocialMediaAccountBase {
	public GoogleAccount(GoogleSignInAccount account) {
		setExternalId(account.getId());
		setFirstName(account.getGivenName());
		setLastName(account.getFamilyName());
		setEmailAddress(account.getEmail());
		setAuthToken(account.getIdToken());
		setPlaceholder(account.getPhotoUrl().getPath());
	}
}
