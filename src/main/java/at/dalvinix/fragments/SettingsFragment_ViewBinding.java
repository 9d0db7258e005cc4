/*
 * Connects SettingsFragment to its views: it finds layoutMedicalData, layoutEmergencyContact and
 * layoutShareTourData in the source view and stores them in the target's fields. The first two
 * also get debounced click listeners that call onMedicalDataClick and onEmergencyContactsClick.
 * All three lookups are required and throw when an id is missing.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.layoutMedicalData, "field 'layoutMedicalData' and method 'onMedicalDataClick'");
    target.layoutMedicalData = Utils.castView(view, R.id.layoutMedicalData, "field 'layoutMedicalData'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMedicalDataClick();
      }
    });
    // Each clickable view is fetched untyped so the same reference serves both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.layoutEmergencyContact, "field 'layoutEmergencyContact' and method 'onEmergencyContactsClick'");
    target.layoutEmergencyContact = Utils.castView(view, R.id.layoutEmergencyContact, "field 'layoutEmergencyContact'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmergencyContactsClick();
      }
    });
    // layoutShareTourData is stored only as a field; it gets no click handler.
    target.layoutShareTourData = Utils.findRequiredViewAsType(source, R.id.layoutShareTourData, "field 'layoutShareTourData'", RelativeLayout.class);
  }

  /**
   * Nothing is cleared here: the fields and listeners stay set after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
