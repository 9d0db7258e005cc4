/*
 * Registration info page of sign-up. From here the user either goes back to registration or
 * continues without an account. Continuing signs in anonymously through authManager and, on
 * success, passes a new EmailAccount to signInWithAccount. On failure it clears loading, logs the
 * error, shows a toast and signs out. The not-now button and the "or" label appear only when
 * show_sign_in_later_option is true, checked once when the view is created.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import at.dalvinix.R;
import at.dalvinix.activities.BaseSignUpActivity;
import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.SocialMediaAccountBase;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import shared.core.analytics.AnalyticsAction;
import shared.core.analytics.AnalyticsEventCategory;
import analytics.TrackerHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistrationInfoFragment extends BaseRegistrationInfoFragment {
    private static final Logger logger = LoggerFactory.getLogger(RegistrationInfoFragment.class);
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.btnNotNow)
    Button btnNotNow;
    @BindView(R.id.lblOr)
    TextView lblOr;

    /**
     * The button and the label are always shown or hidden as a pair.
     */
    void updateSignInLaterOption() {
        if (preferences.getBoolean("show_sign_in_later_option")) {
            btnNotNow.setVisibility(View.VISIBLE);
            lblOr.setVisibility(View.VISIBLE);
        } else {
            btnNotNow.setVisibility(View.GONE);
            lblOr.setVisibility(View.GONE);
        }
    }

    void signInAnonymously() {
        // Only the loading state depends on currentInstance; the event and the login run even when
        // it is null.
        if (currentInstance != null)
            setLoading(true);

        // The event is sent before the result is known, so it counts attempts rather than
        // successes.
        TrackerHelper.sendEvent(tracker, AnalyticsEventCategory.REGISTRATION, AnalyticsAction.SIGN_IN_ANONYMOUSLY, null);

        authManager.loginAnonymously()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        // Loading is not cleared on this path; only the failure branch calls
                        // setLoading(false).
                        SocialMediaAccountBase account = new EmailAccount();
                        signInWithAccount(account);
                    }
                })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        setLoading(false);

                        logger.error("signInAnonymously Error: " + e.getMessage(), e);
                        Toast.makeText(getActivity(), "Error on login: " + e.getMessage(),
                                Toast.LENGTH_SHORT).show();

                        // Signing out after the failure puts authManager back in a signed-out
                        // state before any retry.
                        authManager.signOut();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registrationinfo, container, false);
        ButterKnife.bind(this, view);

        // This must come after bind, because it touches btnNotNow and lblOr.
        updateSignInLaterOption();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseSignUpActivity baseSignUpActivity = (BaseSignUpActivity) getActivity();
        baseSignUpActivity.setHomeButtonEnabled(true);
    }

    @OnClick
    void onNotNowClick(View view) {
        // Each click starts a new anonymous sign-in and sends a new event.
        signInAnonymously();
    }

    @OnClick
    void onRegisterNowClick() {
        // When this page was added with addToBackStack, as RegistrationFragment.onWhyClick does,
        // Back pops it and shows the previous fragment.
        getActivity().onBackPressed();
    }

}
