/*
 * Start page of sign-up, where the user creates a new account or uses an existing one. Either
 * choice puts a RegistrationFragment in the container, with the choice stored in its arguments
 * under BaseRegistrationFragment.USE_EXISTING_ACCOUNT, using a fade and a back-stack entry. On
 * resume it turns off the host's home button.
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

public class RegistrationSelectionFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(RegistrationSelectionFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_selection, container, false);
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
        // Coming back here from a later page runs onResume again, which turns the home button off
        // after the registration pages set it to true.
        baseSignUpActivity.setHomeButtonEnabled(false);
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

        Fragment fragment = new RegistrationFragment();
        // setRetainInstance keeps this RegistrationFragment instance across configuration changes
        // of the host.
        fragment.setRetainInstance(true);

        fragment.setArguments(bundle);
        // With no fragment manager the click does nothing.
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
