/*
 * Drives an email-and-password login form whose fields are checked on every text change. Each
 * check shows or clears an error on its input layout and writes the value into `emailAccount`, or
 * null when the value is invalid. A click on the btnRegister view checks both fields again and, if
 * they pass, calls the inherited auth manager. On success the account goes to the inherited
 * signInWithAccount; on failure the exception type picks the message and the session is signed
 * out. Google and Facebook buttons hand off to inherited login methods.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import at.dalvinix.R;
import at.dalvinix.activities.BaseSignUpActivity;
import app.viewmodel.BaseSignInViewModel;
import at.dalvinix.exceptions.ConflictException;
import at.dalvinix.exceptions.InvalidUserException;
import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.SocialMediaAccountBase;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import shared.core.analytics.AnalyticsAction;
import shared.core.analytics.AnalyticsEventCategory;
import analytics.TrackerHelper;

public class LoginFragment extends BaseSignUpFragment {
    private static final Logger logger = LoggerFactory.getLogger(LoginFragment.class);
    @BindView(R.id.inputEmail)
    TextInputEditText inputEmail;
    @BindView(R.id.inputPassword)
    TextInputEditText inputPassword;
    @BindView(R.id.layoutInputEmail)
    TextInputLayout layoutInputEmail;
    @BindView(R.id.layoutInputPassword)
    TextInputLayout layoutInputPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Created in onCreate, before the view exists, so the text-change handlers always have an
     * account to write into.
     */
    EmailAccount emailAccount;

    private boolean validateEmail() {
        // The length test stops an empty field before the pattern match; a passing address is
        // stored and a failing one sets the email to null.
        boolean isEmailValid = inputEmail.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(inputEmail.getText()).matches();

        if (isEmailValid) {
            layoutInputEmail.setError(null);
            layoutInputEmail.setErrorEnabled(false);
            emailAccount.setEmail(inputEmail.getText().toString());
        } else {
            layoutInputEmail.setErrorEnabled(true);
            layoutInputEmail.setError(getString(R.string.alert_invalidemail_message));
            emailAccount.setEmail((String) null);
        }

        return isEmailValid;
    }

    private boolean validatePassword() {
        // Checks only the length against BaseSignInViewModel.MIN_PASSWORD_LENGTH; characters are not checked.
        boolean isPasswordValid = inputPassword.length() >= BaseSignInViewModel.MIN_PASSWORD_LENGTH;

        if (isPasswordValid) {
            layoutInputPassword.setError(null);
            layoutInputPassword.setErrorEnabled(false);
            // The password is stored only once it is long enough; a shorter value resets it to
            // null.
            emailAccount.setPassword(inputPassword.getText().toString());
        } else {
            layoutInputPassword.setErrorEnabled(true);
            layoutInputPassword.setError(getString(R.string.alert_passwordsafety_message));
            emailAccount.setPassword(null);
        }

        return isPasswordValid;
    }

    @OnTextChanged(value = R.id.inputEmail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailInput(Editable editable) {
        validateEmail();
    }

    @OnTextChanged(value = R.id.inputPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPasswordInput(Editable editable) {
        validatePassword();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emailAccount = new EmailAccount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.btnRegister)
    void onRegisterClick(View view) {
        signInWithEmail();
    }

    void signInWithEmail() {
        // The && short-circuits, so with an invalid email the password is not checked and its
        // error does not appear until the next password edit.
        if (validateEmail() && validatePassword()) {
            setLoading(true);
            TrackerHelper.sendEvent(tracker, AnalyticsEventCategory.SIGN_IN, AnalyticsAction.EMAIL, null);
            authManager.loginWithEmail(emailAccount)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // A successful email login continues through the shared account
                            // sign-in path in the base class.
                            signInWithAccount((SocialMediaAccountBase) emailAccount);
                        }
                    })
                    .addOnFailureListener(getActivity(), new OnFailureListener() {
                        @Override
                        public void onFailure(Exception ex) {
                            setLoading(false);
                            logger.error("signInWithEmailAndPassword Error: " + ex.getMessage(), ex);

                            // A ConflictException is shown as a wrong password and an
                            // InvalidUserException as an unknown account; any other error shows
                            // its own message.
                            if (ex instanceof ConflictException) {
                                Toast.makeText(getActivity(), getString(R.string.alert_invalidpassword_message), Toast.LENGTH_LONG).show();
                            } else if (ex instanceof InvalidUserException){
                                Toast.makeText(getActivity(), getString(R.string.alert_noaccountfound_message), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getActivity(), "Error on login: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Signs out after any failure so that no partial session from the
                            // failed attempt stays active.
                            authManager.signOut();
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        // The cast requires the host activity to be a BaseSignUpActivity.
        super.onResume();
        ((BaseSignUpActivity) getActivity()).setHomeButtonEnabled(true);
    }

    @OnClick(R.id.btnGoogleSignIn)
    void onGoogleButtonClick(View view) {
        loginWithGoogle();
    }

    @OnClick(R.id.btnFacebookSignIn)
    void onFacebookButtonClick(View view) {
        loginWithFacebook();
    }
}
