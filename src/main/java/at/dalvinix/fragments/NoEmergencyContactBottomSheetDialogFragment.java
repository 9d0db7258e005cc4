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

    /**
     * Bottom sheet prompting the user to add an emergency contact and reporting the choice to a
     * listener.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NoEmergencyContactBottomSheetDialogFragment.class);
    private Listener listener;

    /**
     * The listener is set as a field, not through arguments, so it is lost if the system recreates
     * the fragment; the click handlers then do nothing.
     */
    public static NoEmergencyContactBottomSheetDialogFragment newInstance(Listener listener) {
        NoEmergencyContactBottomSheetDialogFragment fragment = new NoEmergencyContactBottomSheetDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @OnClick
    void onNegativeClick() {
        // Without a listener the sheet stays open, because the dismiss call below is skipped as
        // well.
        if (listener == null) {
            return;
        }
        listener.onNegative();
        B0();
    }

    @OnClick
    void onPositiveClick() {
        if (listener == null) {
            return;
        }
        listener.onPositive();
        B0();
    }

    /**
     * The content view must be set before binding and before reading the parent's layout params,
     * since the parent only exists after setContentView.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View rootView = View.inflate(r(), R.layout.layout_add_contact_now, null);
        dialog.setContentView(rootView);
        ButterKnife.bind(this, dialog);

        // Override standard behaviour of bottom sheet
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.d();

        // Opens fully expanded instead of peeking, and dismisses when swiped hidden so no empty
        // dialog remains.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // Show the bottom sheet fully expanded
            bottomSheetBehavior.e(BottomSheetBehavior.STATE_EXPANDED);
            // Dismiss the dialog when the sheet gets hidden by a swipe gesture
            bottomSheetBehavior.c(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    /* Do nothing */
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        B0();
                    }
                }
            });
        }

        // Make the background of the sheet's container transparent
        ((View) rootView.getParent()).setBackgroundColor(F().getColor(android.R.color.transparent));
    }

    /**
     * Receives the user's choice; the sheet dismisses itself after either callback.
     */
    public interface Listener {

        void onPositive();

        void onNegative();
    }
}
