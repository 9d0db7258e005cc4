/*
 * Drives a registration screen for email-and-password, Facebook and Google accounts. Before
 * registering, each flow asks AuthenticationService which sign-in methods already exist for the
 * email. An unknown email goes on to registration; a known one becomes a navigation event toward
 * provider selection or an existing-user error. Registration either links the credential to a
 * signed-in anonymous user or creates a new account through LoginService, and only the second case
 * logs a 'sign_up' analytics event. Processing, loading, error, toast and navigation state all
 * live in BaseSignInViewModel and are updated from asynchronous success and failure listeners.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.navigation.RegisterFragmentDirections;
import app.network.LiteralText;
import app.network.ResourceText;
import app.service.ReferralService;
import app.service.UserProfileService;
import app.navargs.BaseNavArgs;

import at.dalvinix.R;
import at.dalvinix.dal.sync.ReferralSyncService;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.exceptions.UserCollisionException;
import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;

import credential.ProviderSelectionNavigation;
import credential.UserExistsForEmailError;

import com.google.android.gms.analytics.Tracker;

import auth.AuthenticationService;
import app.core.LoginService;
import app.core.RemoteConfigService;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.livedata.SingleLiveEvent;

public final class RegisterViewModel2 extends BaseSignInViewModel {
    private final Logger logger = LoggerFactory.getLogger(RegisterViewModel2.class);

    @NotNull
    private final MutableLiveData<Boolean> canRegister;

    @NotNull
    private final SingleLiveEvent<String> prefilledEmail;

    @Inject
    public RegisterViewModel2(@NotNull Tracker tracker,
                       @NotNull AuthenticationService authenticationService,
                       @NotNull UserProfileService userService,
                       @NotNull UserSyncService userSyncService,
                       @NotNull LoginService loginService,
                       @NotNull ReferralService referralService,
                       @NotNull ReferralSyncService referralSyncService,
                       @NotNull RemoteConfigService remoteConfigService) {
        super(authenticationService, userService, userSyncService, loginService, referralService, referralSyncService, remoteConfigService);

        this.canRegister = new MutableLiveData<>();
        new MutableLiveData<>();
        this.prefilledEmail = new SingleLiveEvent<>();
        // Both acceptances are required, so canRegister starts false if either the privacy policy
        // or the terms is missing. This class never recomputes it.
        this.canRegister.setValue(userService.isAcceptedPrivacyPolicy() && userService.isAcceptedTerms());
    }

    /**
     * prepareRegistration always returns true, so this gate only clears the email and password
     * errors and then lets the flow continue.
     */
    private boolean canProceedWithEmail() {
        if (!prepareRegistration()) return false;

        return true;
    }

    /**
     * A signed-in anonymous user gets the email credential linked to that same account; anyone
     * else gets a new account registered. Both paths call finishSignIn on success. On failure,
     * processing is reset and a toast is shown: a resource message for UserCollisionException,
     * otherwise the raw exception message.
     */
    private void registerWithEmail(EmailAccount account) {
        // Both checks must hold; a signed-in user who is not anonymous also falls through to the
        // registration branch.
        if (this.getAuthenticationService().isSignedIn() && this.getAuthenticationService().isAnonymous()) {
            this.getLoginService().linkEmailAccount(account)
                    .addOnSuccessListener(unused -> {
                                finishSignIn();
                            }
                    )
                    .addOnFailureListener(ex -> {
                                // Clears processing so the form can be used again. Unlike the
                                // registration branch, no signOut follows, so the anonymous
                                // session stays in place.
                                setProcessing(false);
                                logger.error("registerWithEmailAndPassword Error: " + ex.getMessage(), ex);
                                if (ex instanceof UserCollisionException)
                                    getToastMessages().setValue(new ResourceText(R.string.alert_emailinuse_message));
                                else getToastMessages().setValue(new LiteralText("Error on login: " + ex.getMessage()));
                            }
                    );
        } else {
            this.getLoginService().registerEmailAccount(account)
                    .addOnSuccessListener(unused -> {
                                // The analytics event is logged only for a new registration, never
                                // for linking, with 'mail' as the method value.
                                Bundle params = new Bundle();
                                params.putString("method", "mail");
                                getFirebaseAnalyticsTracker().logEvent("sign_up", params);
                                finishSignIn();
                            }
                    )
                    .addOnFailureListener(ex -> {
                                setProcessing(false);
                                logger.error("registerWithEmailAndPassword Error: " + ex.getMessage(), ex);
                                if (ex instanceof UserCollisionException)
                                    getToastMessages().setValue(new ResourceText(R.string.alert_emailinuse_message));
                                else getToastMessages().setValue(new LiteralText("Error on login: " + ex.getMessage()));
                                // Ends the session after a failed registration; this runs after
                                // the toast value has been set.
                                this.getLoginService().signOut();
                            }
                    );
        }
    }

    /**
     * Same link-or-register choice as registerWithEmail, applied to a Facebook account. A new
     * registration logs 'facebook' as the analytics method, and only that branch signs out on
     * failure.
     */
    private void signInWithFacebook(FacebookAccount account) {
        if (this.getAuthenticationService().isSignedIn() && this.getAuthenticationService().isAnonymous()) {
            this.getLoginService().linkFacebookAccount(account)
                    .addOnSuccessListener(unused -> {
                                finishSignIn();
                            }
                    )
                    .addOnFailureListener(ex -> {
                                setProcessing(false);
                                logger.error("signInWithGoogleAccount Error: " + ex.getMessage(), ex);
                                if (ex instanceof UserCollisionException)
                                    getToastMessages().setValue(new ResourceText(R.string.alert_emailinuse_message));
                                else getToastMessages().setValue(new LiteralText("Error on login: " + ex.getMessage()));
                            }
                    );
        } else {
            this.getLoginService().registerFacebookAccount(account)
                    .addOnSuccessListener(unused -> {
                                Bundle params = new Bundle();
                                params.putString("method", "facebook");
                                getFirebaseAnalyticsTracker().logEvent("sign_up", params);
                                finishSignIn();
                            }
                    )
                    .addOnFailureListener(ex -> {
                                setProcessing(false);
                                logger.error("signInWithGoogleAccount Error: " + ex.getMessage(), ex);
                                if (ex instanceof UserCollisionException)
                                    getToastMessages().setValue(new ResourceText(R.string.alert_emailinuse_message));
                                else getToastMessages().setValue(new LiteralText("Error on login: " + ex.getMessage()));
                                this.getLoginService().signOut();
                            }
                    );
        }
    }

    /**
     * Same link-or-register choice as registerWithEmail, applied to a Google account. A new
     * registration logs 'google' as the method, and only that branch signs out on failure.
     */
    private void signInWithGoogle(GoogleAccount account) {
        if (this.getAuthenticationService().isSignedIn() && this.getAuthenticationService().isAnonymous()) {
            this.getLoginService().linkGoogleAccount(account)
                    .addOnSuccessListener(unused -> {
                                finishSignIn();
                            }
                    )
                    .addOnFailureListener(ex -> {
                                setProcessing(false);
                                logger.error("signInWithGoogleAccount Error: " + ex.getMessage(), ex);
                                if (ex instanceof UserCollisionException)
                                    getToastMessages().setValue(new ResourceText(R.string.alert_emailinuse_message));
                                else getToastMessages().setValue(new LiteralText("Error on login: " + ex.getMessage()));
                            }
                    );
        } else {
            this.getLoginService().registerGoogleAccount(account)
                    .addOnSuccessListener(unused -> {
                                Bundle params = new Bundle();
                                params.putString("method", "google");
                                getFirebaseAnalyticsTracker().logEvent("sign_up", params);
                                finishSignIn();
                            }
                    )
                    .addOnFailureListener(ex -> {
                                setProcessing(false);
                                logger.error("signInWithGoogleAccount Error: " + ex.getMessage(), ex);
                                if (ex instanceof UserCollisionException)
                                    getToastMessages().setValue(new ResourceText(R.string.alert_emailinuse_message));
                                else getToastMessages().setValue(new LiteralText("Error on login: " + ex.getMessage()));
                                this.getLoginService().signOut();
                            }
                    );
        }
    }

    /**
     * Gate for every email registration. A null or empty lookup result starts registerWithEmail. A
     * list without this account's provider name leads to ProviderSelectionNavigation, and a list
     * containing it leads to UserExistsForEmailError. Both events carry the typed email and
     * password and only the first listed method; for example, a list of two methods hands over
     * just its first entry.
     */
    private void checkEmailProvider(EmailAccount account) {
        this.getAuthenticationService().fetchSignInMethods(account.getEmail())
                .addOnFailureListener(ex -> {
                            this.logger.error("Error on check signInMethods for email " + this.getEmailLive() + " ! Cancel registration.", ex);
                            this.getLoading().setValue(Boolean.FALSE);
                        }
                )
                .addOnSuccessListener(result -> {
                    // A null result is treated the same as an empty list, so the email counts as
                    // unused.
                    if (result == null || result.isEmpty()) {
                        this.logger.info("Email doesn't already exist! User can create new account.");
                        this.registerWithEmail(account);
                    } else {
                        if (!result.contains(this.getProviderName(account))) {
                            this.logger.info("Email exists already with an other provider. Lead user to used provider");
                            // Loading is reset here because neither known-email branch goes on to
                            // registration.
                            this.getLoading().setValue(Boolean.FALSE);

                            this.getNavigationEvent().setValue(new ProviderSelectionNavigation(account.getEmail(), account.getPassword(), result.get(0)));
                        } else if (result.contains(this.getProviderName(account))) {
                            this.logger.info("Email already exists! Try to sign in with entered password.");
                            this.getLoading().setValue(Boolean.FALSE);

                            this.getNavigationEvent().setValue(new UserExistsForEmailError(account.getEmail(), account.getPassword(), result.get(0)));
                        }
                    }
                });
    }

    /**
     * Starts the email flow only when the form is valid. Processing is switched on before the
     * asynchronous lookup begins.
     */
    private void submitEmailRegistration() {
        if (isEmailInputValid()) {
            this.setProcessing(true);
            this.checkEmailProvider(this.createEmailAccount());
        }
    }

    /**
     * The gate clears the email and password errors and always returns true;
     * selectFacebookProvider from the base class then carries out the provider step.
     */
    private void submitFacebookRegistration() {
        if (canProceedWithGoogle()) {
            this.setProcessing(true);
            this.selectFacebookProvider();
        }
    }

    /**
     * The gate clears the email and password errors and always returns true; selectGoogleProvider
     * from the base class then carries out the provider step.
     */
    private void submitGoogleRegistration() {
        if (canProceedWithEmail()) {
            this.setProcessing(true);
            this.selectGoogleProvider();
        }
    }

    /**
     * Setting both error fields to null removes messages left from an earlier attempt.
     */
    private void clearErrors() {
        this.getEmailError().setValue(null);
        this.getPasswordError().setValue(null);
    }

    private boolean prepareRegistration() {
        this.clearErrors();
        return true;
    }

    /**
     * Errors are cleared first, then both validators run unconditionally before their results are
     * combined. Input is valid only when each validator returns null; for example, a bad email
     * with a good password yields false.
     */
    private boolean isEmailInputValid() {
        boolean canProceed = prepareRegistration();
        BaseNavArgs emailValidation = validateEmail();
        BaseNavArgs passwordValidation = validatePassword();

        return canProceed && emailValidation == null && passwordValidation == null;
    }

    /**
     * Like canProceedWithEmail, this always returns true after clearing the errors.
     */
    private boolean canProceedWithGoogle() {
        if (!prepareRegistration()) return false;

        return true;
    }

    @NotNull
    public SingleLiveEvent<String> getPrefilledEmail() {
        return this.prefilledEmail;
    }

    public void onRegisterWithEmailClicked() {
        this.logger.debug("User wants to register in with existing email.");
        this.submitEmailRegistration();
    }

    public void onRegisterWithFacebookClicked() {
        this.logger.debug("User wants to register in with facebook account.");
        this.submitFacebookRegistration();
    }

    public void onRegisterWithGoogleClicked() {
        this.logger.debug("User wants to register in with google account.");
        this.submitGoogleRegistration();
    }

    /**
     * Passes null for all four sign-in arguments. onRedirectToSignIn below forwards email,
     * password and provider, and leaves only the fourth argument null.
     */
    public void onUseExistingAccountClicked() {
        this.logger.debug("User wants to use an existing account.");
        this.getThrottledNavigationEvents().setValue(RegisterFragmentDirections.actions.toSigninFragment(null, null, null, null));
    }

    public void onRedirectToSignIn(@Nullable String email, @Nullable String password, @Nullable String provider) {
        this.logger.debug("Redirecting to signIn.");
        this.getThrottledNavigationEvents().setValue(RegisterFragmentDirections.actions.toSigninFragment(email, password, provider, null));
    }

    /**
     * Facebook counterpart of checkEmailProvider. The email comes from the Facebook account, an
     * unknown email leads to signInWithFacebook, and both navigation events carry null as the
     * password.
     */
    public void checkFacebookAccount(@NotNull FacebookAccount account) {
        this.getAuthenticationService().fetchSignInMethods(account.getEmailAddress())
                .addOnFailureListener(ex -> {
                            this.logger.error("Error on check signInMethods for email " + this.getEmailLive() + " ! Cancel registration.", ex);
                            this.getLoading().setValue(Boolean.FALSE);
                        }
                )
                .addOnSuccessListener(result -> {
                    if (result == null || result.isEmpty()) {
                        this.logger.info("Email doesn't already exist! User can create new account.");
                        this.signInWithFacebook(account);
                    } else {
                        if (!result.contains(this.getProviderName(account))) {
                            this.logger.info("Email exists already with an other provider. Lead user to used provider");
                            this.getLoading().setValue(Boolean.FALSE);

                            this.getNavigationEvent().setValue(new ProviderSelectionNavigation(account.getEmailAddress(), null, result.get(0)));
                        } else if (result.contains(this.getProviderName(account))) {
                            this.logger.info("Email already exists! Try to sign in with entered password.");
                            this.getLoading().setValue(Boolean.FALSE);

                            this.getNavigationEvent().setValue(new UserExistsForEmailError(account.getEmailAddress(), null, result.get(0)));
                        }
                    }
                });
    }

    /**
     * Google counterpart of checkEmailProvider. The email comes from the Google account, an
     * unknown email leads to signInWithGoogle, and both navigation events carry null as the
     * password.
     */
    public void checkGoogleAccount(@NotNull GoogleAccount account) {
        this.getAuthenticationService().fetchSignInMethods(account.getEmailAddress())
                .addOnFailureListener(ex -> {
                            this.logger.error("Error on check signInMethods for email " + this.getEmailLive() + " ! Cancel registration.", ex);
                            this.getLoading().setValue(Boolean.FALSE);
                        }
                )
                .addOnSuccessListener(result -> {
                    if (result == null || result.isEmpty()) {
                        this.logger.info("Email doesn't already exist! User can create new account.");
                        this.signInWithGoogle(account);
                    } else {
                        if (!result.contains(this.getProviderName(account))) {
                            this.logger.info("Email exists already with an other provider. Lead user to used provider");
                            this.getLoading().setValue(Boolean.FALSE);

                            this.getNavigationEvent().setValue(new ProviderSelectionNavigation(account.getEmailAddress(), null, result.get(0)));
                        } else if (result.contains(this.getProviderName(account))) {
                            this.logger.info("Email already exists! Try to sign in with entered password.");
                            this.getLoading().setValue(Boolean.FALSE);

                            this.getNavigationEvent().setValue(new UserExistsForEmailError(account.getEmailAddress(), null, result.get(0)));
                        }
                    }
                });
    }
}
