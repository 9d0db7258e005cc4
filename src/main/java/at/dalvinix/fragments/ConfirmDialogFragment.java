package at.dalvinix.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.servicelayer.impl.LoginPromptService;
import at.dalvinix.ui.AuthenticationActivity;

import app.navigation.AuthenticationActivityArgs;

import javax.inject.Inject;

/**
 * Asks a guest to create an account before the emergency center can be turned on. Agreeing opens
 * the registration and remembers the request, so the contacts screen turns the center on when the
 * user is back signed in.
 */
public class ConfirmDialogFragment extends DialogFragment {

    @Inject
    LoginPromptService loginPromptState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected here so loginPromptState is set before onCreateDialog builds the buttons.
        AnalyticsApp.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.emergencycenter_registerrequirement_message)
                .setPositiveButton(R.string.login_createnew, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before the registration opens, so the request is already stored when
                        // the contacts screen checks it after sign-in.
                        loginPromptState.setShouldPromptLogin(true);
                        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                        intent.putExtras(new AuthenticationActivityArgs(true).toBundle());
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.general_cancel, null)
                .create();
    }
}
