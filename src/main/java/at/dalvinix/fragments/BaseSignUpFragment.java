/*
 * Base sign-in fragment offering three routes: Facebook login, Google sign-in, and a scanned code
 * whose contents are used as a custom token. onCreate prepares the Facebook callback manager and
 * the Google client, and subclasses start the external flows through loginWithFacebook and
 * loginWithGoogle. Results return through onActivityResult, which sends scan contents to
 * signInWithCustomToken, feeds every result to the Facebook callback manager, and passes request
 * code 99 to the Google handler. Each route ends in an authManager login task: success calls
 * completeSignIn, and failure clears the loading state and signs out.
 */
package at.dalvinix.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import at.dalvinix.R;
import at.dalvinix.exceptions.UserCollisionException;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;

import butterknife.BindView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.Arrays;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import shared.core.analytics.AnalyticsAction;
import shared.core.analytics.AnalyticsEventCategory;
import analytics.TrackerHelper;

public abstract class BaseSignUpFragment extends BaseRegistrationInfoFragment {

    private static final Logger logger = LoggerFactory.getLogger(BaseSignUpFragment.class);

    /**
     * Filled by the generated view binding; initGoogleSignIn hides it when Play Services are
     * unavailable, and the null check there covers the case where it is not yet bound.
     */
    @BindView(R.id.btnGoogleLogin)
    RelativeLayout mPlusSignInButton;

    /**
     * Created in initFacebookLogin during onCreate; onActivityResult dereferences it for every
     * result, so it must exist before any result arrives.
     */
    protected CallbackManager callbackManager;
    /**
     * Static, so one client is shared by every instance of this fragment within an activity; it is
     * released when that activity finishes or is recreated, and initGoogleSignIn then builds a new one.
     */
    protected static GoogleApiClient googleApiClient;

    /**
     * Registers one callback on the LoginManager singleton, tied to this fragment's callback
     * manager. A successful login hands the token to handleFacebookToken. Cancel and error only
     * log, so they do not change the loading state.
     */
    private void initFacebookLogin() {
        FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                logger.info("Facebook-Login cancelled");
            }

            @Override
            public void onSuccess(final LoginResult result) {
                handleFacebookToken(result.getAccessToken());
                logger.info("Facebook-Login success");
            }

            @Override
            public void onError(final FacebookException exception) {
                logger.info("Facebook-Login error");
                logger.error(exception.getMessage());
            }
        });
    }

    /**
     * Builds the shared client only when none exists, asking for email, profile, an ID token and a
     * server auth code, and then connects it.
     */
    private void initGoogleSignIn() {
        // A client that already exists and is connected needs no further setup, so the method
        // returns early.
        if ((googleApiClient != null) && googleApiClient.isConnected()) {
            return;
        }

        if (googleApiClient == null) {
            GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile();

            gso.requestIdToken("<GOOGLE_WEB_CLIENT_ID>");
            gso.requestServerAuthCode("<GOOGLE_WEB_CLIENT_ID>");

            GoogleSignInOptions googleSignInOptions = gso.build();
            GoogleApiClient.Builder googleBuilder = new GoogleApiClient.Builder(getActivity());
            // Auto-manage ties the client's connection to the activity's lifecycle; onDestroy
            // undoes this with stopAutoManage before clearing the static field. A connection
            // failure only shows a toast.
            googleBuilder.enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult connectionResult) {
                    Toast.makeText(getActivity(), "Login with Google failed", Toast.LENGTH_LONG).show();
                }
            });
            googleBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions);
            googleApiClient = googleBuilder.build();
        }

        // The Google button is hidden when Play Services are missing, but the client is still
        // built and connect() is still called below.
        if (!isGooglePlayServicesAvailable()) {
            if (mPlusSignInButton != null) {
                mPlusSignInButton.setVisibility(View.GONE);
            }
        }
        googleApiClient.connect();
    }

    /**
     * Returns false when detached. Otherwise it returns true only for ConnectionResult.SUCCESS.
     * Any other code is logged and sent to analytics, and a tracking failure is caught so it
     * cannot abort the check.
     */
    private boolean isGooglePlayServicesAvailable() {
        if (getActivity() == null) {
            return false;
        }

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getActivity());
        if (result != ConnectionResult.SUCCESS) {
            logger.warn("GooglePlayService not available on device! ResultCode: " + result);
            try {
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory(AnalyticsEventCategory.LOGIN)
                        .setAction(AnalyticsAction.PLAY_SERVICES_UNAVAILABLE)
                        .setLabel("GooglePlayService not available: " + result)
                        .build());
            } catch (Exception e) {
                logger.error("Error on analytics tracking for no available google play services!", e);
            }
        }

        return (result == ConnectionResult.SUCCESS);
    }

    /**
     * Completes sign-in with a null account because no provider account backs a custom token. A
     * failure turns loading off and signs out, but shows no message.
     */
    private void signInWithCustomToken(final String customToken) {
        authManager.loginWithCustomToken(customToken)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger.debug("login with customToken:onSuccess");
                        completeSignIn(null);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        setLoading(false);
                        logger.error("signInWithCustomToken Error: " + e.getMessage(), e);
                        authManager.signOut();
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    /**
     * Sends the analytics event, then requests the public profile and email; the outcome comes
     * back through onActivityResult and the callback registered in initFacebookLogin.
     */
    protected void loginWithFacebook() {
        TrackerHelper.sendEvent(tracker, AnalyticsEventCategory.LOGIN, AnalyticsAction.FACEBOOK_LOGIN, null);
        LoginManager.getInstance().logInWithReadPermissions(BaseSignUpFragment.this, Arrays.asList("public_profile", "email"));
    }

    /**
     * The analytics event is sent on every call, including when the client is busy connecting and
     * no sign-in screen opens.
     */
    protected void loginWithGoogle() {
        TrackerHelper.sendEvent(tracker, AnalyticsEventCategory.LOGIN, AnalyticsAction.GOOGLE_LOGIN, null);
        // The sign-in intent is not started while the client is connecting; request code 99 marks the result for
        // onActivityResult.
        if (!googleApiClient.isConnecting()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, 99);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not scanner results. A scan with
        // null contents (for example, a cancelled scan) is ignored.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                signInWithCustomToken(scanResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Every result goes to the Facebook callback manager, which only acts on its own login
        // results; the Google check below runs independently of the scan branch.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            handleGoogleSignInResult(data);
        }
    }

    /**
     * Loading is switched on only for a successful result, and the account is wrapped in a
     * GoogleAccount for signInWithGoogle. Any unsuccessful result, including a user cancel, is
     * only logged.
     */
    void handleGoogleSignInResult(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            setLoading(true);
            // Signed in successfully.
            GoogleSignInAccount account = result.getSignInAccount();
            GoogleAccount googleAcc = new GoogleAccount(account);
            signInWithGoogle(googleAcc);
        } else {
            logger.warn("google siginin was not successfull");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both providers are set up here so that callbackManager exists for onActivityResult and
        // googleApiClient exists for loginWithGoogle.
        initFacebookLogin();
        initGoogleSignIn();
    }

    @Override
    public void onDestroy() {
        // When the fragment is destroyed inside an activity that stays alive, the shared client is
        // kept. stopAutoManage runs before disconnect and the field is cleared, so the next
        // initGoogleSignIn builds and auto-manages a new client.
        if ((googleApiClient != null) && (getActivity() != null)
                && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
            googleApiClient = null;
        }
        super.onDestroy();
    }

    /**
     * Turns loading on and queries the Graph "me" endpoint asynchronously. The callback combines
     * the login token passed in with the returned JSON into a FacebookAccount and signs in with
     * it.
     */
    void handleFacebookToken(final AccessToken token) {
        setLoading(true);
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        FacebookAccount fb_acc = new FacebookAccount(token, object);
                        signInWithFacebook(fb_acc);
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the Graph response to the id, link and email fields that FacebookAccount
        // receives.
        parameters.putString("fields", "id,link,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void signInWithGoogle(final GoogleAccount account) {
        authManager.loginWithGoogle(account)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        logger.debug("login with google:onSuccess");
                        trackSignIn("google");
                        completeSignIn(account);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        setLoading(false);
                        logger.error("signInWithGoogleAccount Error: " + e.getMessage(), e);

                        // If the fragment is detached by the time the task fails, no UI is shown,
                        // but signOut below still runs.
                        if (getActivity() != null) {
                            if (e instanceof UserCollisionException) {
                                handleUserCollision(account);
                            } else {
                                Toast.makeText(getActivity(), "Error on login: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        authManager.signOut();
                    }
                });
    }

    @Override
    public void signInWithFacebook(final FacebookAccount account) {
        authManager.loginWithFacebook(account)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        trackSignIn("facebook");
                        completeSignIn(account);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        setLoading(false);
                        logger.error("signInWithFacebookAccount Error: " + e.getMessage(), e);

                        if (getActivity() != null) {
                            if (e instanceof UserCollisionException) {
                                handleUserCollision(account);
                            } else {
                                Toast.makeText(getActivity(), "Error on login: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        authManager.signOut();
                    }
                });
    }
}
