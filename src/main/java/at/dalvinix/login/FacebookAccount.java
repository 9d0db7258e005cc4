/*
 * Builds an account from a Facebook access token and an optional profile JSON object that supplies
 * names, email and birthday.
 */
package at.dalvinix.login;

import com.facebook.AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAccount extends SocialMediaAccountBase {

	public FacebookAccount(AccessToken facebookAccessToken, JSONObject object) {
		setExternalId(facebookAccessToken.getUserId());
		setAuthToken(facebookAccessToken.getToken());

		// When the object is null, only the external id and the auth token are set.
		if (object != null) {
			// Each field is read in its own try block, so a missing key leaves only that field
			// unset and the remaining fields are still read.
			try {
				setFirstName(object.getString("first_name"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setLastName(object.getString("last_name"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setEmailAddress(object.getString("email"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setBirthday(Long.valueOf(object.getString("birthday")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
