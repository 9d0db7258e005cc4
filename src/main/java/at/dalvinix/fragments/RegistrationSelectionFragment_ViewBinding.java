/*
 * Wires the two choice rows of the selection page. Clicks on the existing-account row call
 * onUseExistingAccountClick, and clicks on the new-account row call onCreateNewAccountClick. Both
 * are debounced against rapid repeat taps, and both ids must be present in the root view.
 */
package at.dalvinix.fragments;

import android.view.View;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationSelectionFragment_ViewBinding implements Unbinder {
    public RegistrationSelectionFragment_ViewBinding(final RegistrationSelectionFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.layoutUseExistingAccount, "method 'onUseExistingAccountClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUseExistingAccountClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutCreateNewAccount, "method 'onCreateNewAccountClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateNewAccountClick();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
