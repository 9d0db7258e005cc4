/*
 * Abstract first sign-up screen: it inflates the registration layout, binds its views and keeps
 * the fragment's arguments for later navigation. Each of the four buttons leads to one action.
 * Facebook calls loginWithFacebook and Google calls loginWithGoogle. Not-now opens
 * RegistrationInfoFragment. Email opens EmailRegistrationFragment and passes it the stored
 * arguments. Both navigation steps replace the container's content and add the change to the back
 * stack, so Back returns to this screen.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import at.dalvinix.R;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment to select a registration type. Options are
 * <ul>
 *     <li>Facebook account</li>
 *     <li>Google account</li>
 *     <li>Email address</li>
 * </ul>
 *
 * In addition, it is possible to choose not to register at the moment.
 */
public abstract class BaseRegistrationFragment extends BaseSignUpFragment {

    private static final Logger logger = LoggerFactory.getLogger(BaseRegistrationFragment.class);

    public static String USE_EXISTING_ACCOUNT = "useExistingAccount";
    /**
     * Groups the "or" label and the not-now button so both can be handled as one list.
     */
    @BindViews({R.id.lblOr, R.id.btnNotNow}) List<View> vNotNow;
    @BindView(R.id.btnWhy) Button btnWhy;

    @BindView(R.id.tvRegistrationTitle) TextView tvTitle;
    @BindView(R.id.tvRegistrationDescription) TextView tvDescription;
    @BindView(R.id.layoutLoginView) RelativeLayout layoutLoginView;

    /**
     * Taken from getArguments in onCreateView. It is null when no arguments were given, and it is
     * passed on as the arguments of EmailRegistrationFragment.
     */
    protected Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        ButterKnife.bind(this, view);

        arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean(USE_EXISTING_ACCOUNT);
        }


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Initializes {@link RegistrationInfoFragment}.
     */
    void initGoogleSignIn() {
        RegistrationInfoFragment fragment = new RegistrationInfoFragment();
        // Replaces whatever is in R.id.container; the unnamed back-stack entry lets the user pop
        // back to this screen.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * Initializes {@link EmailRegistrationFragment}.
     */
    void initFacebookLogin() {
        EmailRegistrationFragment fragment = new EmailRegistrationFragment();
        // The same Bundle is passed on, so keys such as USE_EXISTING_ACCOUNT reach the email
        // screen. With no arguments the new fragment gets none. This depends on onCreateView
        // having run first.
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @OnClick(R.id.btnNotNow)
    void onNotNowClick(View view) {
        initGoogleSignIn();
    }

    @OnClick(R.id.btnFacebookLogin)
    void onFacebookButtonClick(View view) {
        loginWithFacebook();
    }

    @OnClick(R.id.btnGoogleLogin)
    void onGoogleButtonClick(View view) {
        loginWithGoogle();
    }

    @OnClick(R.id.btnEmailLogin)
    void onEmailButtonClick(View view) {
        initFacebookLogin();
    }
}
