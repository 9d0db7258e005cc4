/*
 * Shows a bottom sheet where the user builds an emergency contact, either by typing a first name,
 * last name and number or by picking a phone entry from the system contacts. The finished contact
 * goes to a ContactSelectionListener, and then the sheet dismisses itself. Each validate method
 * copies its field into the shared contactModel when it is valid or clears that property when it
 * is not. submitContact notifies only when all three checks pass in order. Numbers are parsed with
 * libphonenumber, using the SIM's country as the default region, and are stored in E.164 form.
 */
package at.dalvinix.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.model.EmergencyContactModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import analytics.AnalyticsTracker;
import app.service.EmergencyContactService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmergencyContactBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private static final Logger log = LoggerFactory.getLogger(EmergencyContactBottomSheetDialogFragment.class);

    /**
     * Receives the finished contact; notifyListenerAndClose calls it once and then dismisses the
     * sheet.
     */
    public interface ContactSelectionListener {
        void onContactSelected(EmergencyContactModel contact);
    }

    @BindView(R.id.btnSelectContact)
    Button btnSelectContact;
    @BindView(R.id.inputFirstName)
    EditText inputFirstName;
    @BindView(R.id.inputLastName)
    EditText inputLastName;
    @BindView(R.id.inputNumber)
    EditText inputNumber;
    @BindView(R.id.layout_input_firstname)
    TextInputLayout layoutInputFirstname;
    @BindView(R.id.layout_input_lastname)
    TextInputLayout layoutInputLastname;
    @BindView(R.id.layout_input_number)
    TextInputLayout layoutInputNumber;

    @Inject
    Tracker tracker;

    /**
     * Supplies empty contacts and builds a contact from a contacts-picker result.
     */
    @Inject
    EmergencyContactService contactModelFactory;
    private PhoneNumberUtil phoneNumberUtil;

    /**
     * Collects validated fields across edits; it is replaced as a whole when a contact comes back
     * from the picker.
     */
    private EmergencyContactModel contactModel;

    /**
     * Assigned only by newInstance; while it is null, notifyListenerAndClose neither notifies nor
     * dismisses.
     */
    private EmergencyContactBottomSheetDialogFragment.ContactSelectionListener listener;

    /**
     * Uses the upper-cased SIM country ISO code as the default region, so a number without an
     * international prefix is read as local to that country, while a number starting with + keeps
     * its own country code. On NumberParseException it logs the error and returns null.
     */
    private Phonenumber.PhoneNumber parsePhoneNumber() {
        Phonenumber.PhoneNumber phoneNumber = null;
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso();
        try {
            phoneNumber = phoneNumberUtil.parse(inputNumber.getText().toString(), countryCode.toUpperCase());
        } catch (NumberParseException e) {
            log.error("Error on parse phone number!", e);
        }
        return phoneNumber;
    }

    /**
     * A name needs at least three characters: "Al" fails and "Ali" passes; the same rule applies
     * to the last name.
     */
    private boolean isFirstNameValid() {
        return (inputFirstName.length() > 2);
    }

    private boolean isLastNameValid() {
        return (inputLastName.length() > 2);
    }

    /**
     * Empty text fails before any parsing. Otherwise the number must both parse and pass
     * libphonenumber's isValidNumber, which checks length and prefix rules for its region, so a
     * number that parses but is too short still fails.
     */
    private boolean isPhoneNumberValid() {
        boolean valid = false;

        if (inputNumber.getText() == null || inputNumber.getText().toString().equals("")) {
            return false;
        }

        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber();
        if (phoneNumber != null) {
            valid = util.isValidNumber(phoneNumber);
        }

        return valid;
    }

    /**
     * The && chain stops at the first failing check, so while the first name is invalid, the
     * last-name and number fields show no new error.
     */
    private void submitContact() {
        if (
                validateFirstName() &&
                        validateLastName() &&
                        validatePhoneNumber()) {
            notifyListenerAndClose(contactModel);
        }
    }

    private boolean validateFirstName() {
        // Creates a model if none exists yet, so each validator can also run on its own from a
        // text callback.
        if (contactModel == null) {
            contactModel = contactModelFactory.createContact();
        }
        if (isFirstNameValid()) {
            layoutInputFirstname.setError(null);
            layoutInputFirstname.setErrorEnabled(false);
            contactModel.setFirstName(inputFirstName.getText().toString());
            return true;
        } else {
            layoutInputFirstname.setErrorEnabled(true);
            layoutInputFirstname.setError(getString(R.string.alert_firstnamemissing));
            contactModel.setFirstName(null);
            return false;
        }
    }

    private boolean validateLastName() {
        if (contactModel == null) {
            contactModel = contactModelFactory.createContact();
        }
        if (isLastNameValid()) {
            layoutInputLastname.setError(null);
            layoutInputLastname.setErrorEnabled(false);
            contactModel.setLastName(inputLastName.getText().toString());
            return true;
        } else {
            layoutInputLastname.setErrorEnabled(true);
            layoutInputLastname.setError(getString(R.string.alert_lastnamemissing));
            contactModel.setLastName(null);
            return false;
        }
    }

    private boolean validatePhoneNumber() {
        if (contactModel == null) {
            contactModel = contactModelFactory.createContact();
        }
        if (isPhoneNumberValid()) {
            layoutInputNumber.setError(null);
            layoutInputNumber.setErrorEnabled(false);
            // Parses the text again to format it; E164 yields a plus sign, the country code and
            // the digits with no spaces, which is the form stored in the model.
            contactModel.setNumber(phoneNumberUtil.format(parsePhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.E164));
            return true;
        } else {
            layoutInputNumber.setErrorEnabled(true);
            layoutInputNumber.setError(getString(R.string.alert_novalidnumberformat));
            contactModel.setNumber(null);
            return false;
        }
    }

    /**
     * The only place listener is set; a fragment constructed directly has none and will never
     * report a contact.
     */
    public static EmergencyContactBottomSheetDialogFragment newInstance(EmergencyContactBottomSheetDialogFragment.ContactSelectionListener listener) {
        EmergencyContactBottomSheetDialogFragment emergencyContactBottomSheetDialogFragment = new EmergencyContactBottomSheetDialogFragment();
        emergencyContactBottomSheetDialogFragment.listener = listener;
        return emergencyContactBottomSheetDialogFragment;
    }

    /**
     * First and last names are validated on each edit, but the number is checked only on submit,
     * through the Done key or the add button.
     */
    @OnTextChanged(value = R.id.inputFirstName, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterFirstnameInput(Editable input) {
        validateFirstName();
    }

    @OnTextChanged(value = R.id.inputLastName, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterLastnameInput(Editable input) {
        validateLastName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the DialogStyle theme applies to it.
        this.setStyle(STYLE_NORMAL, R.style.DialogStyle);
        // Injection must happen before createContact below, because contactModelFactory is an
        // injected field.
        AnalyticsApp.getAppComponent().inject(this);
        phoneNumberUtil = PhoneNumberUtil.getInstance();
        contactModel = contactModelFactory.createContact();
    }

    @OnClick(R.id.btnAddContact)
    void onAddContactClick() {
        submitContact();
    }

    /**
     * Handles only the keyboard's Done action and returns true to consume it; other actions return
     * false so their default handling continues.
     */
    @OnEditorAction(R.id.inputNumber)
    boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitContact();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnSelectContact)
    void onSelectFromAddressBook() {
        // Picks from phone-number rows, so the result points at one specific number rather than a
        // whole contact.
        Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        pickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        // Check Android for an suitable Application to handle this request
        ActivityInfo info = pickContact.resolveActivityInfo(getActivity().getPackageManager(), pickContact.getFlags());
        // Launches only when a matching activity exists and is exported; otherwise a toast tells
        // the user.
        if (info != null && info.exported) {
            // This request code must match the one checked in onActivityResult.
            startActivityForResult(pickContact, 24323);
        } else {
            Toast.makeText(getActivity(), "No suitable app found!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates the sheet layout, binds views against the dialog, forces the sheet fully expanded
     * and dismisses the fragment when the sheet is hidden. The parent of contentView is the
     * container whose layout params hold the BottomSheetBehavior. Making that container
     * transparent means only the inflated layout's own background shows.
     */
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.layout_add_contact, null);
        dialog.setContentView(contentView);

        ButterKnife.bind(this, dialog);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, @BottomSheetBehavior.State int newState) {
                    // 5: sheet hidden -> dismiss the fragment
                    if (newState != 5) {
                        return;
                    }
                    dismiss();
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
        }
        // set transparent background
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

    }

    /**
     * Handles only results that carry data for the picker request code. Any exception while
     * turning the intent into a contact is logged, shown as an invalid-number toast and sent to
     * analytics, and the sheet stays open.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (data != null && reqCode == 24323) {
            try {
                contactModel = contactModelFactory.getContactFromIntent(data);
                notifyListenerAndClose(contactModel);
            } catch (Exception e) {
                log.error("Error parsing phone number", e);
                Toast.makeText(getActivity(), R.string.alert_novalidnumberformat, Toast.LENGTH_LONG).show();
                AnalyticsTracker.trackError(tracker, String.valueOf(e));
            }
        }
    }

    /**
     * Needs both a contact and a listener; if either is null the sheet stays open and nothing is
     * reported.
     */
    private void notifyListenerAndClose(EmergencyContactModel contact){
        if(contact!=null && listener!=null){
            listener.onContactSelected(contact);
            dismiss();
        }
    }

}
