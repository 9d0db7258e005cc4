/*
 * Binds the medical data form's views into a MedicalDataInputFragment's fields by id and routes
 * clicks to it. Each lookup fails with the given description if its id is missing, so the layout
 * must contain all of them. Clicks on the premium hint go to onPremiumBuyHintClick. Clicks on the
 * header title, header action, contacts icon and emergency icon all go to onHeaderViewClick. The
 * two arrows, the heart and the separator are bound as fields only, and every listener is
 * debounced.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.dalvinix.R;
import at.dalvinix.widgets.ClickToSelectEditText;
import at.dalvinix.widgets.CustomHeightPicker;
import at.dalvinix.widgets.CustomWeightPicker;
import at.dalvinix.widgets.LinearAdapterLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class MedicalDataInputFragment_ViewBinding implements Unbinder {
    public MedicalDataInputFragment_ViewBinding(final MedicalDataInputFragment target, View source) {
        // These fields are filled when ButterKnife.bind is called from onCreateView, so the
        // fragment can use them right after that call returns.
        target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtMedInputLastName, "field 'txtLastName'", TextInputEditText.class);
        target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtMedInputFirstName, "field 'txtFirstName'", TextInputEditText.class);
        target.inputHeight = Utils.findRequiredViewAsType(source, R.id.inputHeight, "field 'inputHeight'", CustomHeightPicker.class);
        target.inputWeight = Utils.findRequiredViewAsType(source, R.id.inputWeight, "field 'inputWeight'", CustomWeightPicker.class);
        // The generic selector fields take the raw ClickToSelectEditText class, so the element
        // type is not checked here.
        target.inputDiabetes = Utils.findRequiredViewAsType(source, R.id.inputDiabetes, "field 'inputDiabetes'", ClickToSelectEditText.class);
        target.inputBloodGroup = Utils.findRequiredViewAsType(source, R.id.inputBloodGroup, "field 'inputBloodGroup'", ClickToSelectEditText.class);
        target.inputOrganDonor = Utils.findRequiredViewAsType(source, R.id.inputOrganDonor, "field 'inputOrganDonor'", ClickToSelectEditText.class);
        target.inputBleeder = Utils.findRequiredViewAsType(source, R.id.inputBleeder, "field 'inputBleeder'", ClickToSelectEditText.class);
        target.listAllergies = Utils.findRequiredViewAsType(source, R.id.listMedInputAllergies, "field 'listAllergies'", LinearAdapterLayout.class);
        target.listLanguages = Utils.findRequiredViewAsType(source, R.id.listMedInputLanguage, "field 'listLanguages'", LinearAdapterLayout.class);
        target.listDrugs = Utils.findRequiredViewAsType(source, R.id.listMedInputDrugs, "field 'listDrugs'", LinearAdapterLayout.class);
        target.listSpecials = Utils.findRequiredViewAsType(source, R.id.listMedInputSpecials, "field 'listSpecials'", LinearAdapterLayout.class);
        target.lblHeightUnit = Utils.findRequiredViewAsType(source, R.id.value_unit_symbol_height, "field 'lblHeightUnit'", TextView.class);
        target.lblWeightUnit = Utils.findRequiredViewAsType(source, R.id.value_unit_symbol_weight, "field 'lblWeightUnit'", TextView.class);
        // findRequiredView plus castView is used where a view needs both a field and a listener:
        // the untyped view gets the listener and the cast view goes into the field.
        View layoutPremiumBuyHintView = Utils.findRequiredView(source, R.id.layoutPremiumBuyHint, "field 'layoutPremiumBuyHint' and method 'onPremiumBuyHintClick'");
        target.layoutPremiumBuyHint = Utils.castView(layoutPremiumBuyHintView, R.id.layoutPremiumBuyHint, "field 'layoutPremiumBuyHint'", RelativeLayout.class);
        layoutPremiumBuyHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPremiumBuyHintClick();
            }
        });
        // Four separate listeners, one per view, all call the same handler, so any of these views
        // opens the contacts screen.
        View tvHeaderView = Utils.findRequiredView(source, R.id.tvHeader, "field 'tvHeader' and method 'onHeaderViewClick'");
        target.tvHeader = Utils.castView(tvHeaderView, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        tvHeaderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderViewClick();
            }
        });
        // Stored as a plain View, so no cast is needed.
        target.vSeparator = Utils.findRequiredView(source, R.id.vSeparator, "field 'vSeparator'");
        View tvHeaderActionView = Utils.findRequiredView(source, R.id.tvHeaderAction, "field 'tvHeaderAction' and method 'onHeaderViewClick'");
        target.tvHeaderAction = Utils.castView(tvHeaderActionView, R.id.tvHeaderAction, "field 'tvHeaderAction'", TextView.class);
        tvHeaderActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderViewClick();
            }
        });
        View ivContactsView = Utils.findRequiredView(source, R.id.ivContacts, "field 'ivContacts' and method 'onHeaderViewClick'");
        target.ivContacts = Utils.castView(ivContactsView, R.id.ivContacts, "field 'ivContacts'", ImageView.class);
        ivContactsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderViewClick();
            }
        });
        target.ivArrowLeft = Utils.findRequiredViewAsType(source, R.id.ivArrowLeft, "field 'ivArrowLeft'", ImageView.class);
        View ivEmergencyView = Utils.findRequiredView(source, R.id.ivEmergency, "field 'ivEmergency' and method 'onHeaderViewClick'");
        target.ivEmergency = Utils.castView(ivEmergencyView, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
        ivEmergencyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderViewClick();
            }
        });
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
        target.ivHeart = Utils.findRequiredViewAsType(source, R.id.ivHeart, "field 'ivHeart'", ImageView.class);
    }

    /**
     * Leaves every field and listener in place; nothing is released when this is called.
     */
    @Override
    public void unbind() {
    }
}
