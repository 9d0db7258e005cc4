/*
 * Gives the sign-in screens one shared flow. Each signInWith method shows a non-cancelable
 * progress dialog and asks the injected login service to sign in. It hands the outcome to a
 * SignedIn or SignInFailed listener bound to the account. On success the dialog is hidden and the
 * hosting activity finishes with RESULT_OK. On failure the dialog is hidden, the user is signed
 * out again and a toast is shown; when the account collides with another, the email's existing
 * sign-in methods are looked up first. Dependencies are injected and developer settings loaded in
 * onAttach, so the sign-in methods need the fragment attached first.
 */
package at.dalvinix.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.exceptions.UserCollisionException;
import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;
import at.dalvinix.login.SocialMediaAccountBase;

import shared.core.analytics.AnalyticsCategory;
import analytics.TrackerHelper;
import app.core.LoginService;
import app.core.RemoteConfigService;
import auth.AuthenticationService;
import shared.core.prefs.DeveloperPrefs;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the older sign-up and sign-in screens: the login service, the analytics tracker, the
 * remote settings and the loading state they share, and how a sign-in ends. A sign-in that went
 * through finishes the hosting sign-up activity with RESULT_OK.
 */
public abstract class BaseRegistrationInfoFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(BaseRegistrationInfoFragment.class);

    /**
     * The sign-up screen that is resumed, or null while none is.
     */
    protected static BaseRegistrationInfoFragment currentInstance;

    /**
     * Filled by the app component's inject call in onAttach and null until then; trackSignIn sends
     * its events through it.
     */
    @Inject
    public Tracker tracker;

    /**
     * Starts each provider's sign-in, and SignInFailed signs out through it after any failure.
     */
    @Inject
    public LoginService authManager;

    /**
     * Used only to look up an email's sign-in methods when an account collides with another.
     */
    @Inject
    public AuthenticationService emailLookupService;

    @Inject
    public RemoteConfigService preferences;

    /**
     * Loaded from the attaching context in onAttach.
     */
    protected DeveloperPrefs settings;

    /**
     * Non-null exactly while the loading dialog is showing, which is how setLoading avoids
     * stacking a second dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before any sign-in method runs, since they all use the
        // injected fields.
        AnalyticsApp.getAppComponent().inject(this);
        settings = DeveloperPrefs.load(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The latest resumed fragment wins; onPause clears the field only if it still points at
        // this one.
        currentInstance = this;
    }

    @Override
    public void onPause() {
        // Guards against another screen that resumed before this one paused: clearing
        // unconditionally would drop that screen's reference.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onPause();
    }

    /**
     * Shows a blocking progress dialog while a sign-in runs, and hides it again.
     */
    protected void setLoading(boolean loading) {
        if (loading) {
            // A second setLoading(true) while showing does nothing, and with no activity no dialog
            // is made, so a later setLoading(false) is also a no-op.
            if (progressDialog == null && getActivity() != null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getString(R.string.general_loading));
                // Not cancelable, so back cannot dismiss it while a sign-in runs; only
                // setLoading(false) closes it.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } else if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so the next setLoading(true) builds a fresh dialog.
            progressDialog = null;
        }
    }

    /**
     * Reports a completed sign-in with the given provider (google, facebook, email).
     */
    protected void trackSignIn(String provider) {
        TrackerHelper.sendEvent(tracker, AnalyticsCategory.SIGN_IN, "sign_in", provider);
    }

    /**
     * The user is signed in with the account: the sign-up activity closes with RESULT_OK.
     */
    protected void completeSignIn(SocialMediaAccountBase account) {
        setLoading(false);
        // Logs only the account's class name, or nothing after "completed" when the account is
        // null.
        logger.info("Sign-in completed" + (account != null ? " with " + account.getClass().getSimpleName() : ""));
        Activity activity = getActivity();
        // Once detached there is no activity to finish, and the sign-in ends without setting a
        // result.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Continues with the account the user just signed in with.
     */
    protected void signInWithAccount(SocialMediaAccountBase account) {
        // Finishes at once, without a call to the login service.
        completeSignIn(account);
    }

    /**
     * The email of the account is taken by another account: tells the user how that one signs in.
     */
    protected void handleUserCollision(SocialMediaAccountBase account) {
        setLoading(false);
        // Only email accounts carry an address to look up; every other account type gets the
        // generic in-use message.
        final String email = account instanceof EmailAccount ? ((EmailAccount) account).getEmail() : null;
        if (email == null) {
            showMessage(getString(R.string.alert_emailinuse_message));
            return;
        }
        // The lookup is asynchronous; the dialog is already hidden, so the screen stays usable
        // while it runs.
        emailLookupService.getSignInMethods(email)
                .addOnSuccessListener(new OnSuccessListener<List<String>>() {
                    @Override
                    public void onSuccess(List<String> methods) {
                        // The screen may have been left while the lookup ran.
                        if (!isAdded()) {
                            return;
                        }
                        // No known method gives the generic message; otherwise only the first
                        // entry of the list is named, together with the email.
                        if (methods == null || methods.isEmpty()) {
                            showMessage(getString(R.string.alert_emailinuse_message));
                        } else {
                            showMessage(getString(R.string.alert_emailinuseredirectprovider_message, methods.get(0), email));
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed lookup still tells the user the email is taken, just without
                        // naming a method.
                        logger.error("Error on looking up the sign-in methods of the email!", e);
                        if (!isAdded()) {
                            return;
                        }
                        showMessage(getString(R.string.alert_emailinuse_message));
                    }
                });
    }

    public void signInWithGoogle(GoogleAccount account) {
        setLoading(true);
        // Each task gets its own listener pair bound to this account, so a collision can later
        // read that account's email.
        authManager.loginWithGoogle(account)
                .addOnSuccessListener(new SignedIn(account))
                .addOnFailureListener(new SignInFailed(account));
    }

    public void signInWithFacebook(FacebookAccount account) {
        setLoading(true);
        authManager.loginWithFacebook(account)
                .addOnSuccessListener(new SignedIn(account))
                .addOnFailureListener(new SignInFailed(account));
    }

    public void signInWithEmail(EmailAccount account) {
        setLoading(true);
        authManager.loginWithEmail(account)
                .addOnSuccessListener(new SignedIn(account))
                .addOnFailureListener(new SignInFailed(account));
    }

    /**
     * Without an activity (fragment detached) the message is dropped.
     */
    private void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Success listener that keeps the account so completeSignIn can log its type.
     */
    private final class SignedIn implements OnSuccessListener<Void> {
        private final SocialMediaAccountBase account;

        SignedIn(SocialMediaAccountBase account) {
            this.account = account;
        }

        @Override
        public void onSuccess(Void unused) {
            completeSignIn(account);
        }
    }

    /**
     * Failure listener that keeps the account so a collision can look up its email.
     */
    private final class SignInFailed implements OnFailureListener {
        private final SocialMediaAccountBase account;

        SignInFailed(SocialMediaAccountBase account) {
            this.account = account;
        }

        @Override
        public void onFailure(Exception e) {
            // Hides the dialog first; handleUserCollision hides it again, which is harmless
            // because setLoading(false) on a null dialog does nothing.
            setLoading(false);
            logger.error("Sign-in failed: " + e.getMessage(), e);
            // Only a collision leads to the lookup; any other exception shows its raw message in a
            // toast.
            if (e instanceof UserCollisionException) {
                handleUserCollision(account);
            } else {
                showMessage("Error on login: " + e.getMessage());
            }
            // Signs out after either branch, also while the collision lookup started above may
            // still be running.
            authManager.signOut();
        }
    }
}
