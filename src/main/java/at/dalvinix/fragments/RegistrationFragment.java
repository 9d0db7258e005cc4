/*
 * Registration screen built on BaseRegistrationFragment. On resume it adjusts the not-now and why
 * views from the show_sign_in_later_option preference and turns on the host's home button. The
 * login and why clicks replace the container's fragment with a fade and keep this fragment on the
 * back stack. A long click on the title starts a barcode scan, but only when settings report debug
 * mode.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import at.dalvinix.R;
import at.dalvinix.activities.BaseSignUpActivity;
import at.dalvinix.helpers.ViewActions;

import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.ViewCollections;

import com.google.zxing.integration.android.IntentIntegrator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegistrationFragment extends BaseRegistrationFragment {
    private static final Logger logger = LoggerFactory.getLogger(RegistrationFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // vNotNow and btnWhy are view collections, and ViewCollections.set applies the visibility
        // to each member. When the preference is true nothing changes here, so both keep the state
        // they already had.
        if (!preferences.getBoolean("show_sign_in_later_option")) {
            ViewCollections.set(vNotNow, ViewActions.SET_VISIBILITY, View.GONE);

            ViewCollections.set(btnWhy, ViewActions.SET_VISIBILITY, View.VISIBLE);
        }

        // The cast needs a BaseSignUpActivity host; any other host throws ClassCastException.
        BaseSignUpActivity baseSignUpActivity = (BaseSignUpActivity) getActivity();
        baseSignUpActivity.setHomeButtonEnabled(true);
    }

    @OnClick
    void onShowLoginViewClick() {
        LoginFragment fragment = new LoginFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Put the fragment into the container with a fade and add it to the back stack
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Because this fragment is on the back stack, Back returns to it instead of leaving the
        // screen.
        transaction.addToBackStack(null);

        transaction.commit();
    }

    @OnLongClick
    public boolean onTitleLongClick() {
        if (settings.isDebug()) {
            // forSupportFragment ties the scan to this fragment, so the result returns through
            // this fragment's onActivityResult.
            IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
            integrator.setBeepEnabled(false);

            integrator.initiateScan();
        }

        // Returns true in every case, so the long click is always consumed, even when no scan
        // starts.
        return true;
    }

    @OnClick
    void onWhyClick() {
        // Same transaction as the login click, but it opens RegistrationInfoFragment; from there,
        // Back comes back here.
        RegistrationInfoFragment fragment = new RegistrationInfoFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Put the fragment into the container with a fade and add it to the back stack
        transaction.replace(R.id.container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);

        transaction.commit();
    }

}
