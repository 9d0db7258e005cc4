/*
 * Overrides both sign-in paths of BaseRegistrationFragment so that each one links the chosen login
 * through authManager. On success the provider name is tracked and completeSignIn runs with the
 * account. On failure one shared listener ends loading, logs the error and shows a toast.
 */
package at.dalvinix.fragments;

import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The registration screen of the link flow: a Google or Facebook login is linked to the account
 * the user already has (the anonymous one), so its data stays.
 */
public class RegistrationLinkFragment extends BaseRegistrationFragment {
    private static final Logger logger = LoggerFactory.getLogger(RegistrationLinkFragment.class);

    @Override
    public void signInWithGoogle(final GoogleAccount account) {
        authManager.linkWithGoogle(account)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        // Tracked only after the link succeeded, so a failed link records no
                        // sign-in.
                        trackSignIn("google");
                        completeSignIn(account);
                    }
                })
                .addOnFailureListener(new LinkFailed());
    }

    @Override
    public void signInWithFacebook(final FacebookAccount account) {
        authManager.linkWithFacebook(account)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        trackSignIn("facebook");
                        completeSignIn(account);
                    }
                })
                .addOnFailureListener(new LinkFailed());
    }

    private final class LinkFailed implements OnFailureListener {
        @Override
        public void onFailure(Exception e) {
            // Loading ends first, so the screen becomes usable again even when there is no
            // activity to show the toast.
            setLoading(false);
            logger.error("Linking the account failed: " + e.getMessage(), e);
            // The failure can arrive after the fragment has left its activity. In that case only
            // the log entry remains.
            if (getActivity() != null) {
                android.widget.Toast.makeText(getActivity(), "Error on login: " + e.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
            }
        }
    }
}
