/*
 * Lets a user enter an email and password and then either creates an account or signs in,
 * depending on what sign-in methods a lookup service reports for that email. Text-change callbacks
 * and the register button both run validateEmail and validatePassword, which keep the shared
 * account object in step with the fields: a valid value is copied in, and an invalid one is set to
 * null. onRegisterClick calls checkEmailThenProceed, which routes an unknown email to register and
 * a known one to signInWithEmail. Both of those turn loading on, send an analytics event and call
 * authManager, and on success they hand the account to completeSignIn.
 */
package at.dalvinix.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import at.dalvinix.R;
import at.dalvinix.activities.BaseSignUpActivity;
import app.viewmodel.BaseSignInViewModel;
import at.dalvinix.exceptions.ConflictException;
import at.dalvinix.exceptions.InvalidEmailException;
import at.dalvinix.exceptions.InvalidUserException;
import at.dalvinix.exceptions.UserCollisionException;
import at.dalvinix.login.EmailAccount;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import shared.core.analytics.AnalyticsAction;
import shared.core.analytics.AnalyticsCategory;
import analytics.TrackerHelper;

import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Relies on inherited members for authManager, emailLookupService, tracker, setLoading,
 * completeSignIn and handleUserCollision, none of which are declared here.
 */
public class EmailRegistrationFragment extends BaseRegistrationInfoFragment {

    private static final Logger log = LoggerFactory.getLogger(EmailRegistrationFragment.class);

    @BindView(R.id.inputEmail)
    TextInputEditText inputEmail;
    @BindView(R.id.inputPassword)
    TextInputEditText inputPassword;
    @BindView(R.id.layout_input_email)
    TextInputLayout layoutInputEmail;
    @BindView(R.id.layout_input_password)
    TextInputLayout layoutInputPassword;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.tvResetPassword)
    TextView tvResetPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds what getArguments() returned in onCreateView; only its USE_EXISTING_ACCOUNT flag is
     * read, to choose between the sign-in and create-account setups.
     */
    Bundle savedArguments;
    /**
     * Shared target of both validators and the object passed to registration, sign-in and
     * completeSignIn; it is null until onCreate runs, so the validators must not run before then.
     */
    EmailAccount account;

    protected boolean validateEmail() {

        boolean isInputValid = false;
        boolean isEnabled = inputEmail.length() > 0;
        if (isEnabled) {
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            isInputValid = pattern.matcher(inputEmail.getText()).matches();
        }

        if (isInputValid) {
            layoutInputEmail.setError(null);
            layoutInputEmail.setErrorEnabled(false);
            account.setEmail(inputEmail.getText().toString());
        } else {
            layoutInputEmail.setErrorEnabled(true);
            account.setEmail((String) null);
        }
        return isInputValid;
    }

    /**
     * The password only needs a length of at least BaseSignInViewModel.MIN_PASSWORD_LENGTH; for example, with a
     * minimum of 6, "abcde" fails and "abcdef" passes. No content rules apply.
     */
    protected boolean validatePassword() {

        boolean isInputValid = inputPassword.length() >= BaseSignInViewModel.MIN_PASSWORD_LENGTH;
        if (isInputValid) {
            layoutInputPassword.setError(null);
            layoutInputPassword.setErrorEnabled(false);
            account.setPassword(inputPassword.getText().toString());
        } else {
            layoutInputPassword.setErrorEnabled(true);
            account.setPassword(null);
        }
        return isInputValid;
    }

    /**
     * Re-checks both fields because this runs from checkEmailThenProceed's asynchronous callback,
     * and the fields may have changed since the click. The || short-circuits, so an invalid email
     * leaves the password field's error state untouched.
     */
    void register() {
        if (!validateEmail() || !validatePassword()) {
            return;
        }
        // Loading stays on until completeSignIn takes over on success, or until the failure
        // listener turns it off.
        this.setLoading(true);
        TrackerHelper.sendEvent(tracker, AnalyticsCategory.LOGIN, AnalyticsAction.REGISTER, null);
        authManager.registerEmailAccount(account)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        completeSignIn(account);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Turns loading off first, so the form is usable again even when the
                        // fragment is detached and no message can be shown.
                        setLoading(false);
                        log.error("registerWithEmailAndPassword Error: " + e.getMessage(), e);
                        // getActivity() is null once the fragment is detached; user feedback is
                        // skipped then, while logging and sign-out still run.
                        if ((getActivity()) != null) {

                            if (e instanceof UserCollisionException) {
                                // --> email is already registered
                                handleUserCollision(account);

                            } else {
                                // other exceptions
                                Toast.makeText(getActivity(), "Error on login: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Runs on every failure, whether or not the fragment is still attached.
                        authManager.signOut();
                    }
                });
    }

    /**
     * Opens a dialog whose text field starts with the current email field content; OK sends the
     * edited address to authManager.resetPassword, and Cancel closes the dialog.
     */
    void showResetPasswordDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final EditText emailField = new EditText(getActivity());
        emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailField.setText(inputEmail.getText().toString());
        builder.setView(emailField);
        builder.setPositiveButton(R.string.general_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the field when OK is pressed rather than when the dialog opens, so
                        // edits made in the dialog are the ones used.
                        final String email = emailField.getText().toString();

                        // The catch only covers exceptions thrown while resetPassword is called;
                        // failures of the returned task arrive in the failure listener instead.
                        try {
                            authManager.resetPassword(email)
                                    .addOnSuccessListener(new OnSuccessListener<kotlin.Unit>() {
                                        @Override
                                        public void onSuccess(kotlin.Unit aVoid) {
                                            if ((getActivity()) == null) {
                                                return;
                                            }
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {

                                            log.error("Error on reset password for email '" + email + "'", e);

                                            if ((getActivity()) == null) {
                                                return;
                                            } else if (e instanceof InvalidUserException) {
                                                // --> no user with specified email exists
                                            } else if (e instanceof InvalidEmailException) {

                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            log.warn("Error reset password", e);
                            if ((getActivity()) == null) {
                                return;
                            }

                        }
                    }
                });
        builder.setNegativeButton(R.string.general_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    /**
     * Reads the email that validateEmail stored in account, so it must run only after that check
     * succeeds, which onRegisterClick ensures. A null result is logged and stops the flow, an
     * empty list goes to register, and any non-empty list, even one with a single method, goes to
     * signInWithEmail with the same account. Only a success listener is attached.
     */
    void checkEmailThenProceed() {
        emailLookupService.getSignInMethods(account.getEmail())
                .addOnSuccessListener(new OnSuccessListener<List<String>>() {
                    @Override
                    public void onSuccess(List<String> results) {
                        if (results == null) {
                            // --> error
                            log.error("Error on check if email already exists!");
                            return;
                        }
                        if (results.isEmpty()) {
                            // --> not exists -> proceed creating a new account
                            log.info("Email doesn't exists! Try to register with entered password.");
                            register();
                        } else {
                            // --> already exists -> try to login with entered password
                            log.info("Email already exists! Try to login with entered password.");
                            signInWithEmail(account);
                        }
                    }
                });

    }


    /**
     * Binds the views before reading arguments, because the branch below sets the reset link's
     * visibility and the button label on bound views. With no arguments, neither branch runs and
     * the layout's defaults remain.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_emailregistration, container, false);
        ButterKnife.bind(this, v);

        savedArguments = getArguments();

        if (savedArguments != null) {
            // A missing USE_EXISTING_ACCOUNT key reads as false, which gives the create-account
            // setup.
            if (savedArguments.getBoolean(BaseRegistrationFragment.USE_EXISTING_ACCOUNT)) {
                // -> user want to use an existing account -> show "forget password" option
                tvResetPassword.setVisibility(View.VISIBLE);
                btnRegister.setText(R.string.login_signin);
            } else {
                tvResetPassword.setVisibility(View.GONE);
                btnRegister.setText(R.string.login_createnew);
            }
        }
        return v;
    }

    /**
     * Validates on every edit, so the field's error state and the account's email follow the text
     * as it is typed.
     */
    @OnTextChanged(value = R.id.inputEmail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailInput(Editable input) {
        validateEmail();
    }

    @OnTextChanged(value = R.id.inputPassword, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterPasswordInput(Editable input) {
        validatePassword();
    }

    /**
     * Creates the account before onCreateView binds the text watchers that write into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = new EmailAccount();
    }

    @Override
    public void onResume() {
        // Enables the home button each time the fragment resumes; the host must be a
        // BaseSignUpActivity for this cast to succeed.
        super.onResume();
        ((BaseSignUpActivity) getActivity()).setHomeButtonEnabled(true);
    }

    /**
     * Validates before the lookup, so account holds a non-null email when checkEmailThenProceed
     * reads it.
     */
    @OnClick(R.id.btnRegister)
    void onRegisterClick(View view) {
        if (!validateEmail() || !validatePassword()) {
            return;
        }
        checkEmailThenProceed();
    }

    @OnClick(R.id.tvResetPassword)
    void onResetPasswordClick(View view) {
        showResetPasswordDialog();
    }

    /**
     * Also serves as the branch taken for an email that already has sign-in methods. It validates
     * the fields rather than the passed account, then follows the same steps as register: loading
     * on, a SIGN_IN analytics event, authManager.loginWithEmail, and completeSignIn on success.
     */
    @Override
    public void signInWithEmail(final EmailAccount account) {
        if (!validateEmail() || !validatePassword()) {
            return;
        }
        this.setLoading(true);
        TrackerHelper.sendEvent(tracker, AnalyticsCategory.LOGIN, AnalyticsAction.SIGN_IN, null);
        authManager.loginWithEmail(account)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        completeSignIn(account);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        setLoading(false);
                        log.error("signInWithEmailAndPassword Error: " + e.getMessage(), e);
                        if ((getActivity()) != null) {

                            // These two exception types end after the log line, with no toast; any
                            // other exception's message is shown in a long toast.
                            if (e instanceof ConflictException || e instanceof InvalidUserException) {
                                // --> Login failed because of wrong email or password
                            } else {
                                // other exceptions
                                Toast.makeText(getActivity(), "Error on login: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Signs out after every failed login, whether or not the fragment is still
                        // attached.
                        authManager.signOut();
                    }
                });


    }

}
