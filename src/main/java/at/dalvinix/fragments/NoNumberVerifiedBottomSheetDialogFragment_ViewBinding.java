/*
 * Connects the not-now and verify-number buttons of the sheet to the fragment. Given the inflated
 * root, the constructor finds each button by id and sends its clicks to onNegativeClick or
 * onPositiveClick. Lookup fails with an exception if either id is absent.
 */
package at.dalvinix.fragments;

import android.view.View;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class NoNumberVerifiedBottomSheetDialogFragment_ViewBinding implements Unbinder {
    public NoNumberVerifiedBottomSheetDialogFragment_ViewBinding(final NoNumberVerifiedBottomSheetDialogFragment target, View source) {

        View view;
        view = Utils.findRequiredView(source, R.id.btnNotNow, "method 'onNegativeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeClick();
            }
        });

        // Same pattern as the not-now button: the lookup is required and clicks are debounced
        // against rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.btnVerifyNumber, "method 'onPositiveClick'");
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
