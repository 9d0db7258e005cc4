/*
 * Drives the sign-in screen: each action sets the busy state, then the login service's task ends
 * in onSignedIn or onSignInFailed. onSignedIn logs a "login" analytics event and hands off to
 * finishSignIn; onSignInFailed clears the busy state and picks a toast message from the exception
 * type. Google and Facebook take two steps: the click only posts the provider for the screen to
 * start, and the screen later passes the returned account to signInWithGoogle or
 * signInWithFacebook. Password reset and registration reuse the typed email and password fields.
 */
package app.viewmodel;

import android.os.Bundle;

import app.core.LoginService;
import app.core.RemoteConfigService;
import app.navigation.SignInFragmentDirections;
import app.network.LiteralText;
import app.network.ResourceText;
import app.service.ReferralService;
import app.service.UserProfileService;

import at.dalvinix.R;
import at.dalvinix.dal.sync.ReferralSyncService;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.exceptions.ConflictException;
import at.dalvinix.exceptions.InvalidEmailException;
import at.dalvinix.exceptions.InvalidUserException;
import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;

import auth.AuthenticationService;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sign-in screen model: signs in with email and password, Google or Facebook, asks the backend to
 * mail a password reset and leads to the registration. A wrong password, an unknown account or a
 * malformed email is told as a message.
 */
public final class SignInViewModel extends BaseSignInViewModel {
    private final Logger logger = LoggerFactory.getLogger(SignInViewModel.class);

    @Inject
    public SignInViewModel(@NotNull Tracker tracker,
                           @NotNull AuthenticationService authenticationService,
                           @NotNull UserProfileService userService,
                           @NotNull UserSyncService userSyncService,
                           @NotNull LoginService loginService,
                           @NotNull ReferralService referralService,
                           @NotNull ReferralSyncService referralSyncService,
                           @NotNull RemoteConfigService remoteConfigService) {
        // Every service goes to the base class, and this class reaches them through the Kotlin
        // property getters such as getLoginService.
        super(authenticationService, userService, userSyncService, loginService, referralService, referralSyncService, remoteConfigService);
    }

    public void onEmailSignInClicked() {
        logger.debug("User wants to sign in with email.");
        // Both fields are validated, so every field error shows at once.
        boolean emailValid = validateEmail() == null;
        boolean passwordValid = validatePassword() == null;
        // Returns before the busy state is set, so the screen stays usable while it shows the
        // errors the validators already posted.
        if (!emailValid || !passwordValid) {
            return;
        }
        // The busy state goes on before the async call; success clears it through finishSignIn,
        // and failure clears it in onSignInFailed.
        setProcessing(true);
        // createEmailAccount trims the email but passes the password exactly as typed.
        EmailAccount account = createEmailAccount();
        getLoginService().loginWithEmail(account)
                .addOnSuccessListener(unused -> onSignedIn("mail"))
                .addOnFailureListener(this::onSignInFailed);
    }

    public void onGoogleSignInClicked() {
        logger.debug("User wants to sign in with google account.");
        // Nothing here clears the busy state; it stays on until the account reaches
        // signInWithGoogle and that task ends.
        setProcessing(true);
        selectGoogleProvider();
    }

    public void onFacebookSignInClicked() {
        logger.debug("User wants to sign in with facebook account.");
        setProcessing(true);
        selectFacebookProvider();
    }

    /**
     * Signs in with the account the Google sign-in returned.
     */
    public void signInWithGoogle(@NotNull GoogleAccount account) {
        // No setProcessing call is needed here, because onGoogleSignInClicked already turned the
        // busy state on.
        getLoginService().loginWithGoogle(account)
                .addOnSuccessListener(unused -> onSignedIn("google"))
                .addOnFailureListener(this::onSignInFailed);
    }

    /**
     * Signs in with the account the Facebook login returned.
     */
    public void signInWithFacebook(@NotNull FacebookAccount account) {
        getLoginService().loginWithFacebook(account)
                .addOnSuccessListener(unused -> onSignedIn("facebook"))
                .addOnFailureListener(this::onSignInFailed);
    }

    /**
     * Asks the backend to mail a link that resets the password of the entered email.
     */
    public void onResetPasswordClicked() {
        logger.debug("User wants to reset the password.");
        // Only the email is validated for a reset, and an invalid one already shows its field
        // error.
        if (validateEmail() != null) {
            return;
        }
        setProcessing(true);
        getLoginService().resetPassword(createEmailAccount().getEmail())
                .addOnSuccessListener(unused -> {
                    setProcessing(false);
                    // setValue rather than postValue, so these listeners must run on the main
                    // thread, where Play services Task listeners without an executor are called.
                    getToastMessages().setValue(new ResourceText(R.string.login_resetpassword_sent));
                })
                .addOnFailureListener(ex -> {
                    setProcessing(false);
                    logger.error("Reset password failed: " + ex.getMessage(), ex);
                    // Known exception types map to resource messages, while any other shows its
                    // raw message after a literal prefix.
                    if (ex instanceof InvalidUserException)
                        getToastMessages().setValue(new ResourceText(R.string.alert_noaccountfound_message));
                    else if (ex instanceof InvalidEmailException)
                        getToastMessages().setValue(new ResourceText(R.string.alert_invalidemail_message));
                    else getToastMessages().setValue(new LiteralText("Error on reset password: " + ex.getMessage()));
                });
    }

    /**
     * Opens the registration with what the user typed.
     */
    public void openCreateAccount() {
        logger.debug("User wants to create a new account.");
        // Email and password go to the registration untrimmed, as typed, and the last two
        // arguments stay null.
        getThrottledNavigationEvents().setValue(SignInFragmentDirections.factory.actionSigninToRegister(
                getEmailLive().getValue(), getPasswordLive().getValue(), null, null));
    }

    private void onSignedIn(String method) {
        Bundle params = new Bundle();
        params.putString("method", method);
        // The "method" parameter is "mail", "google" or "facebook", depending on the path that
        // signed in.
        getFirebaseAnalyticsTracker().logEvent("login", params);
        // finishSignIn may first accept a pending referral, so the busy state ends only when that
        // task completes.
        finishSignIn();
    }

    private void onSignInFailed(Exception ex) {
        setProcessing(false);
        logger.error("signIn Error: " + ex.getMessage(), ex);
        // A ConflictException from login is shown as a wrong password, and an InvalidUserException
        // as no account found.
        if (ex instanceof ConflictException)
            getToastMessages().setValue(new ResourceText(R.string.alert_invalidpassword_message));
        else if (ex instanceof InvalidUserException)
            getToastMessages().setValue(new ResourceText(R.string.alert_noaccountfound_message));
        else getToastMessages().setValue(new LiteralText("Error on login: " + ex.getMessage()));
    }
}
