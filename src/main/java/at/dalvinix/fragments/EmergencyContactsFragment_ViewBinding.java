/*
 * Connects the fragment's annotated fields to views in its inflated layout by id and attaches its
 * click and checked-change handlers. Each lookup's description string names the field and method,
 * and ButterKnife puts it in the error raised when a required view is missing from the layout.
 * Click handlers go through DebouncingOnClickListener, so rapid repeat taps are dropped. unbind
 * leaves the fields and listeners in place.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EmergencyContactsFragment_ViewBinding implements Unbinder {
    public EmergencyContactsFragment_ViewBinding(final EmergencyContactsFragment target, View source) {
        // Each required lookup throws if the id is absent, so the layout must contain every one of
        // these views.
        target.lstContacts = Utils.findRequiredViewAsType(source, R.id.listContactPersons, "field 'lstContacts'", TableLayout.class);

        View view;
        // The same view is looked up once, then both stored in the field and given the click
        // handler.
        view = Utils.findRequiredView(source, R.id.btnAddContactPerson,"field 'btnAddContactPerson' and method 'onAddContactPersonClick'");
        target.btnAddContactPerson = Utils.castView(view,R.id.btnAddContactPerson,"field 'btnAddContactPerson'",FloatingActionButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAddContactPersonClick();
            }
        });

        view = Utils.findRequiredView(source,R.id.swtActivateEmergencyCenter,"field 'swtActivateEmergencyCenter' and method 'changeEmergencyCenterActivation'");
        target.swtActivateEmergencyCenter = Utils.castView(view,R.id.swtActivateEmergencyCenter,"field 'swtActivateEmergencyCenter'",SwitchCompat.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.changeEmergencyCenterActivation(buttonView, isChecked);
            }
        });
        target.lblActivateEmergencyCenterDescription = Utils.findRequiredViewAsType(source, R.id.activateEmergencyCenterDescription, "field 'lblActivateEmergencyCenterDescription'", TextView.class);
        target.prgSaveEmergencyContacts = Utils.findRequiredViewAsType(source, R.id.prgStoreEmergencyContacts, "field 'prgSaveEmergencyContacts'", ProgressBar.class);
        target.layoutEmptyState = Utils.findRequiredViewAsType(source, R.id.layoutEmptyState,
                "field 'layoutEmptyState'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutPremiumBuyHint, "field 'layoutPremiumBuyHint' and method 'onPremiumBuyHintClick'");
        target.layoutPremiumBuyHint = Utils.castView(view, R.id.layoutPremiumBuyHint, "field 'layoutPremiumBuyHint'", RelativeLayout.class);
        // Debounced, so a double tap on the premium hint opens the purchase screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPremiumBuyHintClick();
            }
        });
        target.layoutActivateEmergencyCentre = Utils.findRequiredViewAsType(source, R.id.layoutActivateEmergencyCentre, "field 'layoutActivateEmergencyCentre'", RelativeLayout.class);
    }

    public void unbind() {
    }
}
