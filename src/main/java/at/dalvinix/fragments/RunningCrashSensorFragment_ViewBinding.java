/*
 * Connects a RunningCrashSensorFragment to the views of its inflated screen. The constructor looks
 * up each id in the source view, casts the view to the declared widget type and stores it in the
 * matching field of the target. Seven views (btnPause, btnStartAlert, btnStopProtecting,
 * layoutProtectionMessage, shareFab, imageFab, btnCenter) also get a debounced click listener that
 * calls a handler method on the target. Every lookup is a required one, so the layout must already
 * be inflated and must contain each id with a compatible type, or construction throws.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Created with the fragment and its root view; all the work happens in the constructor.
 */
public class RunningCrashSensorFragment_ViewBinding implements Unbinder {
  public RunningCrashSensorFragment_ViewBinding(final RunningCrashSensorFragment target,
      View source) {
    // Fields are assigned in the order written, so if a lookup throws, the fields further down
    // stay unset.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.lblGpsSignal = Utils.findRequiredViewAsType(source, R.id.lblGpsSignal, "field 'lblGpsSignal'", TextView.class);
    target.imgGpsSignal = Utils.findRequiredViewAsType(source, R.id.imgGpsSignal, "field 'imgGpsSignal'", ImageView.class);
    View view;
    // The view is fetched untyped first so that one reference can be cast into the field and also
    // given the click listener. The description string names both the field and the handler so
    // that a failed lookup reports which binding needed the id.
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'onPauseClick'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", ImageButton.class);
    // A debouncing listener ignores a second click that arrives before the first has been handled
    // on the main thread, so a double tap calls onPauseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler receives the clicked view; the other handlers take no argument.
        target.onPauseClick(v);
      }
    });
    // The id btnStartAlert is stored in the field btnAlert, so the id and the field name differ.
    view = Utils.findRequiredView(source, R.id.btnStartAlert, "field 'btnAlert' and method 'onStartAlertClick'");
    target.btnAlert = Utils.castView(view, R.id.btnStartAlert, "field 'btnAlert'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartAlertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStopProtecting, "field 'btnStopProtecting' and method 'onStopProtectingClick'");
    target.btnStopProtecting = Utils.castView(view, R.id.btnStopProtecting, "field 'btnStopProtecting'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopProtectingClick();
      }
    });
    target.contBadGpsSignal = Utils.findRequiredViewAsType(source, R.id.contBadGpsSignal, "field 'contBadGpsSignal'", RelativeLayout.class);
    // bottomActionSheet is kept as a plain View with no cast, so any widget type at
    // layoutTourActionButtons fits.
    target.bottomActionSheet = Utils.findRequiredView(source, R.id.layoutTourActionButtons, "field 'bottomActionSheet'");
    view = Utils.findRequiredView(source, R.id.layoutProtectionMessage, "field 'layoutProtectionMessage' and method 'onProtectionMessageClick'");
    target.layoutProtectionMessage = Utils.castView(view, R.id.layoutProtectionMessage, "field 'layoutProtectionMessage'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProtectionMessageClick();
      }
    });
    target.layoutProtectionDetailMessage = Utils.findRequiredViewAsType(source, R.id.layoutProtectionDetailMessage, "field 'layoutProtectionDetailMessage'", RelativeLayout.class);
    target.txtProtectionDetailMessage = Utils.findRequiredViewAsType(source, R.id.txtProtectionDetailMessage, "field 'txtProtectionDetailMessage'", TextView.class);
    target.txtProtectionMessage = Utils.findRequiredViewAsType(source, R.id.txtProtectionMessage, "field 'txtProtectionMessage'", TextView.class);
    target.ivAlertIcon = Utils.findRequiredViewAsType(source, R.id.ivAlertIcon, "field 'ivAlertIcon'", AppCompatImageView.class);
    // The ids shareLabelTextView and imageLabelTextView are cast to CardView, so the layout must
    // declare them on CardView elements or the cast throws.
    target.shareLabelLayout = Utils.findRequiredViewAsType(source, R.id.shareLabelTextView, "field 'shareLabelLayout'", CardView.class);
    target.imageLableLayout = Utils.findRequiredViewAsType(source, R.id.imageLabelTextView, "field 'imageLableLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.shareFab, "field 'shareFab' and method 'onShareTourClick'");
    target.shareFab = Utils.castView(view, R.id.shareFab, "field 'shareFab'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareTourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageFab, "field 'imageFab' and method 'onTakeImageClick'");
    target.imageFab = Utils.castView(view, R.id.imageFab, "field 'imageFab'", FloatingActionButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeImageClick();
      }
    });
    target.lblDrivingState = Utils.findRequiredViewAsType(source, R.id.lblDrivingState, "field 'lblDrivingState'", TextView.class);
    target.lblCrashState = Utils.findRequiredViewAsType(source, R.id.lblCrashState, "field 'lblCrashState'", TextView.class);
    target.lblSyncState = Utils.findRequiredViewAsType(source, R.id.lblSyncState, "field 'lblSyncState'", TextView.class);
    target.lblRemoteId = Utils.findRequiredViewAsType(source, R.id.lblRemoteId, "field 'lblRemoteId'", TextView.class);
    target.layoutDeveloperLabels = Utils.findRequiredViewAsType(source, R.id.layoutDeveloperLabels, "field 'layoutDeveloperLabels'", LinearLayout.class);
    target.layoutCenterButton = Utils.findRequiredViewAsType(source, R.id.layoutCenterButton, "field 'layoutCenterButton'", LinearLayout.class);
    target.layoutAutoPauseTimer = Utils.findRequiredViewAsType(source, R.id.layoutAutoPauseTimer, "field 'layoutAutoPauseTimer'", RelativeLayout.class);
    target.tvAutoPauseTimer = Utils.findRequiredViewAsType(source, R.id.tvAutoPauseTimer, "field 'tvAutoPauseTimer'", TextView.class);
    target.prgAutoPauseProgress = Utils.findRequiredViewAsType(source, R.id.prgAutoPauseProgress, "field 'prgAutoPauseProgress'", ProgressBar.class);
    // btnCenter only receives a click listener; the target has no field that holds it.
    view = Utils.findRequiredView(source, R.id.btnCenter, "method 'onCenterPositionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterPositionClick();
      }
    });
  }

  /**
   * Nothing is cleared here: the target's fields and click listeners stay set after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
