/*
 * Wires the existing-account and new-account rows of the link selection page to their handlers,
 * each through a debounced click listener. A missing id makes the constructor throw, so the layout
 * must define both rows.
 */
package at.dalvinix.fragments;

import android.view.View;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationSelectionLinkFragment_ViewBinding implements Unbinder {
    public RegistrationSelectionLinkFragment_ViewBinding(final RegistrationSelectionLinkFragment target, View source) {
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
