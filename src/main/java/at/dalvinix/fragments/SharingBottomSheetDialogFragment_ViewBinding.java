/*
 * Connects SharingBottomSheetDialogFragment to its views. gvShareIntents and lblSharingTitle are
 * required and throw when missing, and tvStaticShareMessage is optional. The three clickable views
 * are found with plain findViewById so that a layout may leave them out. When present,
 * layoutShareTourDataFacebook and btnShareOnSocialMedia call onShareClick and btnMoreApps calls
 * onMoreAppsClick, which matches the @Optional handlers in the fragment.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SharingBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public SharingBottomSheetDialogFragment_ViewBinding(final SharingBottomSheetDialogFragment target,
      View source) {
    target.gridViewShareIntents = Utils.findRequiredViewAsType(source, R.id.gvShareIntents, "field 'gridViewShareIntents'", RecyclerView.class);
    // An optional lookup leaves the field null instead of throwing when the id is absent.
    target.tvStaticShareMessage = Utils.findOptionalViewAsType(source, R.id.tvStaticShareMessage, "field 'tvStaticShareMessage'", TextView.class);
    View view;
    // Casting a missing view stores null in the field, and the null check below then skips the
    // listener.
    view = source.findViewById(R.id.layoutShareTourDataFacebook);
    target.layoutShareTourDataFacebook = Utils.castView(view, R.id.layoutShareTourDataFacebook, "field 'layoutShareTourDataFacebook'", RelativeLayout.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onShareClick();
        }
      });
    }
    // This button shares the Facebook layout's handler, so both views start the same Facebook
    // share.
    view = source.findViewById(R.id.btnShareOnSocialMedia);
    target.btnShareOnSocialMedia = Utils.castView(view, R.id.btnShareOnSocialMedia, "field 'btnShareOnSocialMedia'", FloatingActionButton.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onShareClick();
        }
      });
    }
    // When the button is absent, no listener is attached, so addMoreApps can only be reached
    // through this button.
    view = source.findViewById(R.id.btnMoreApps);
    target.btnMoreApps = Utils.castView(view, R.id.btnMoreApps, "field 'btnMoreApps'", Button.class);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMoreAppsClick();
        }
      });
    }
    target.lblSharingTitle = Utils.findRequiredViewAsType(source, R.id.lblSharingTitle, "field 'lblSharingTitle'", TextView.class);
  }

  /**
   * Nothing is cleared here: the fields and listeners stay set after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
