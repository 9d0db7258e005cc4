/*
 * Shows a bottom sheet that asks the user to add an emergency contact and reports the choice to a
 * Listener. newInstance stores the listener, and setupDialog inflates the layout, binds the click
 * handlers and forces the sheet open. Each button calls its listener method and then dismisses the
 * sheet. Swiping the sheet away also dismisses it, without calling the listener.
 */
package at.dalvinix.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import at.dalvinix.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A bottom sheet shown when no emergency contact exists.
 */
public class NoEmergencyContactBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private static final Logger LOG = LoggerFactory.getLogger(NoEmergencyContactBottomSheetDialogFragment.class);
    private Listener listener;

    /**
     * The listener lives only in a field, not in the arguments bundle, so an instance the system
     * recreates through the no-argument constructor has no listener.
     */
    public static NoEmergencyContactBottomSheetDialogFragment newInstance(Listener listener) {
        NoEmergencyContactBottomSheetDialogFragment fragment = new NoEmergencyContactBottomSheetDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick
    void onNegativeClick() {
        // With no listener the click is ignored and the sheet stays open.
        if (listener == null) {
            return;
        }
        listener.onNegative();
        dismiss();
    }

    @OnClick
    void onPositiveClick() {
        if (listener == null) {
            return;
        }
        // The listener runs before dismiss, while the sheet is still attached.
        listener.onPositive();
        dismiss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View rootView = View.inflate(getContext(), R.layout.layout_add_contact_now, null);
        dialog.setContentView(rootView);
        // Binds against the dialog after setContentView, so the click handlers find the inflated
        // buttons.
        ButterKnife.bind(this, dialog);

        // Override standard behaviour of bottom sheet
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            // Only a BottomSheetBehavior is adjusted; with any other behaviour or none, the sheet
            // keeps its defaults.
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // Show the bottom sheet fully expanded
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Dismiss the dialog when the sheet gets hidden by a swipe gesture
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    /* Do nothing */
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Ends the dialog once the user swipes the sheet fully down, so it does not
                    // stay open while hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }
            });
        }

        // Make the background of the sheet's container transparent
        ((View) rootView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Implemented by the caller; onPositive and onNegative answer the two buttons.
     */
    public interface Listener {

        void onPositive();

        void onNegative();
    }
}
