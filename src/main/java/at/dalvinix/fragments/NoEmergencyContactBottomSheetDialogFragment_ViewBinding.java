/*
 * Connects the two buttons of the no-emergency-contact sheet to the fragment's handlers. The
 * constructor finds each button by id in the given root view and forwards its clicks to
 * onNegativeClick or onPositiveClick. The root must already contain both ids.
 */
package at.dalvinix.fragments;

import android.view.View;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoEmergencyContactBottomSheetDialogFragment_ViewBinding implements Unbinder {
    public NoEmergencyContactBottomSheetDialogFragment_ViewBinding(final NoEmergencyContactBottomSheetDialogFragment target, View source) {

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the handler in
        // the error message. DebouncingOnClickListener drops rapid repeat taps, so one burst of
        // taps reaches the handler once.
        view = Utils.findRequiredView(source, R.id.btnNotNow, "method 'onNegativeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnAddContact, "method 'onPositiveClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPositiveClick();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
