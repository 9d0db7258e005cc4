/*
 * Account choice page for the link flow. The user picks a new account or an existing one, and the
 * choice goes under BaseRegistrationFragment.USE_EXISTING_ACCOUNT into the arguments of a
 * RegistrationLinkFragment. That fragment replaces this one in the container with a fade and a
 * back-stack entry, so Back returns here. On resume it enables the host's home button.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.dalvinix.R;
import at.dalvinix.activities.BaseSignUpActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistrationSelectionLinkFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(RegistrationSelectionLinkFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_selection_link, container, false);
        // No fields are bound; bind only attaches the two click handlers.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        BaseSignUpActivity baseSignUpActivity = (BaseSignUpActivity) getActivity();
        // Unlike RegistrationSelectionFragment, this page leaves the home button enabled.
        baseSignUpActivity.setHomeButtonEnabled(true);
    }

    @OnClick
    void onCreateNewAccountClick() {
        showRegistration(false);
    }

    @OnClick
    void onUseExistingAccountClick() {
        showRegistration(true);
    }

    void showRegistration(boolean useExistingAccount) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BaseRegistrationFragment.USE_EXISTING_ACCOUNT, useExistingAccount);

        // RegistrationLinkFragment takes the place of RegistrationFragment; the retain flag and
        // the argument key are the same as on the plain selection page.
        Fragment fragment = new RegistrationLinkFragment();
        fragment.setRetainInstance(true);

        fragment.setArguments(bundle);
        // With no fragment manager the choice is dropped and no page is shown.
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();

            // Put the fragment into the container with a fade and add it to the back stack
            transaction.replace(R.id.container, fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.addToBackStack(null);

            transaction.commit();
        }
    }
}
