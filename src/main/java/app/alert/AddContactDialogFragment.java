/*
 * Bottom-sheet form for adding an emergency contact, either typed in or picked from the device
 * address book. Typed input goes from the add button or the keyboard's Done action to
 * validateAndSave, which checks first name, last name and number in turn and copies each valid
 * value into the shared contactModel. Picking goes through a READ_CONTACTS check, the system
 * picker and onActivityResult, which builds the model from the returned intent. Both paths end in
 * deliverResult, which hands the model to the listener given to newInstance and closes the sheet.
 * onCreate must run first, since it injects contactProvider and sets up phoneUtil.
 */
package app.alert;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.model.EmergencyContactModel;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import app.service.EmergencyContactService;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.core.content.ContextCompat;

import app.util2.HttpHelper;

public class AddContactDialogFragment extends BottomSheetDialogFragment {
    private static final Logger LOG = LoggerFactory.getLogger(AddContactDialogFragment.class);
    @Inject
    EmergencyContactService contactProvider;
    @Inject
    Tracker tracker;
    /**
     * A single model filled field by field by the validators. A failed check sets that field back
     * to null, and a contact picked from the address book replaces the whole model.
     */
    private EmergencyContactModel contactModel;
    /**
     * Set only through newInstance; while it is null, deliverResult does nothing and the sheet
     * stays open.
     */
    private AddContactDialogFragment.OnContactSelectedListener contactListener;
    /**
     * Initialised in onCreate; validateNumber needs it for parsing and E.164 formatting.
     */
    private PhoneNumberUtil phoneUtil;
    Button selectContactButton;
    FloatingActionButton addContactButton;
    EditText firstNameInput;
    EditText lastNameInput;
    EditText numberInput;
    TextInputLayout firstNameLayout;
    TextInputLayout lastNameLayout;
    TextInputLayout numberLayout;

    /**
     * Use this instead of the constructor, since it is the only place the result listener is
     * attached.
     */
    public static AddContactDialogFragment newInstance(AddContactDialogFragment.OnContactSelectedListener listener) {
        AddContactDialogFragment contactDialog = new AddContactDialogFragment();
        contactDialog.contactListener = listener;
        return contactDialog;
    }

    private void onAddClick(View v) {
        submitForm();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        return onImeSubmit(actionId);
    }

    private void pickContact() {
        try {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // Resolving first lets the code show a toast instead of launching when no app can
            // handle the phone-number pick or the matching activity is not exported.
            ActivityInfo resolveInfo = i.resolveActivityInfo(getActivity().getPackageManager(), i.getFlags());

            if (resolveInfo == null || !resolveInfo.exported) {
                Toast.makeText(getActivity(), "No suitable app found!", Toast.LENGTH_LONG).show();
            } else {
                // The request code is checked again in onActivityResult, so the two values must
                // stay equal.
                startActivityForResult(i, 24323);
            }
        } catch (Exception ex) {
            LOG.error("Error on select contact from address book");
        }
    }

    private void validateAndSave() {
        // The && short-circuits: with an invalid first name, the last name and number are neither
        // checked nor marked in error. The model is delivered only when all three pass.
        if (validateFirstName() && validateLastName() && validateNumber()) {
            deliverResult(contactModel);
        }
    }

    private boolean validateFirstName() {
        // Recreates the model if none exists yet, so the setter below never runs on null.
        if (contactModel == null) {
            contactModel = contactProvider.createContact();
        }
        if (isFirstNameValid()) {
            firstNameLayout.setError(null);
            firstNameLayout.setErrorEnabled(false);
            contactModel.setFirstName(firstNameInput.getText().toString());
            return true;
        } else {
            firstNameLayout.setErrorEnabled(true);
            firstNameLayout.setError(getString(R.string.alert_firstnamemissing));
            // Clearing the stored value stops an earlier valid name from staying in the model
            // after the field is edited to something invalid.
            contactModel.setFirstName(null);
            return false;
        }
    }

    private boolean validateLastName() {
        if (contactModel == null) {
            contactModel = contactProvider.createContact();
        }
        if (isLastNameValid()) {
            lastNameLayout.setError(null);
            lastNameLayout.setErrorEnabled(false);
            contactModel.setLastName(lastNameInput.getText().toString());
            return true;
        } else {
            lastNameLayout.setErrorEnabled(true);
            lastNameLayout.setError(getString(R.string.alert_lastnamemissing));
            contactModel.setLastName(null);
            return false;
        }
    }

    private boolean validateNumber() {
        if (contactModel == null) {
            contactModel = contactProvider.createContact();
        }
        if (isNumberValid()) {
            numberLayout.setError(null);
            numberLayout.setErrorEnabled(false);
            // The text is parsed a second time here after isNumberValid. It is stored in E.164
            // form (leading plus, country code and digits, no spaces), whatever format was typed.
            Phonenumber.PhoneNumber num = parsePhoneNumber();
            contactModel.setNumber(phoneUtil.format(num, PhoneNumberUtil.PhoneNumberFormat.E164));
            return true;
        } else {
            numberLayout.setErrorEnabled(true);
            numberLayout.setError(getString(R.string.alert_novalidnumberformat));
            contactModel.setNumber(null);
            return false;
        }
    }

    private void deliverResult(EmergencyContactModel result) {
        // Both checks must pass; on success the sheet is dismissed right after the listener
        // returns.
        if (result != null && contactListener != null) {
            contactListener.onContactSelected(result);
            dismiss();
        }
    }

    private Phonenumber.PhoneNumber parsePhoneNumber() {
        Phonenumber.PhoneNumber result = null;

        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Numbers typed without an international prefix are resolved against the SIM's country
        // code, upper-cased for the library's region codes.
        String countryCode = tm.getSimCountryIso();

        try {
            result = phoneUtil.parse(numberInput.getText().toString(), countryCode.toUpperCase());
        } catch (NumberParseException e) {
            // On a parse failure this logs and returns null.
            LOG.error("Error on parse phone number!", e);
        }

        return result;
    }

    private boolean isFirstNameValid() {
        // Needs at least three characters: "Al" (length 2) fails, "Ann" (length 3) passes. Spaces
        // count toward the length.
        return ((firstNameInput.length() > 2));
    }

    private boolean isLastNameValid() {
        return ((lastNameInput.length() > 2));
    }

    private boolean isNumberValid() {
        // Empty text fails without parsing. Otherwise the number must both parse with the SIM's
        // region and pass the library's validity check.
        if (numberInput.getText() == null || numberInput.getText().toString().equals("")) {
            return false;
        } else {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

            Phonenumber.PhoneNumber number = parsePhoneNumber();
            if (number == null) {
                return false;
            } else {
                return phoneUtil.isValidNumber(number);
            }
        }
    }

    private void onSelectContactClick(View v) {
        requestContactPermission();
    }

    void submitForm() {
        validateAndSave();
    }

    boolean onImeSubmit(int editorAction) {
        // handle add button on virtual keyboard
        if (editorAction == EditorInfo.IME_ACTION_DONE) {
            validateAndSave();
            return true;
        }
        return false;
    }

    void requestContactPermission() {
        // If READ_CONTACTS is already granted, the picker opens at once. Otherwise the system
        // prompt is shown and the flow continues in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            pickContact();
        } else {
            requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, 2114);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2114) {
            // Checks the permission again instead of reading grantResults; if it was refused,
            // nothing more happens and the user stays on the form.
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated without a parent and attached by setContentView; the lookups
        // below depend on that layout's ids.
        View contentView = View.inflate(getContext(), R.layout.layout_add_contact, null);
        dialog.setContentView(contentView);

        selectContactButton = contentView.findViewById(R.id.btnSelectContact);
        addContactButton = contentView.findViewById(R.id.btnAddContact);
        firstNameInput = contentView.findViewById(R.id.inputFirstName);
        lastNameInput = contentView.findViewById(R.id.inputLastName);
        numberInput = contentView.findViewById(R.id.inputNumber);
        firstNameLayout = contentView.findViewById(R.id.layout_input_firstname);
        lastNameLayout = contentView.findViewById(R.id.layout_input_lastname);
        numberLayout = contentView.findViewById(R.id.layout_input_number);

        selectContactButton.setOnClickListener(this::onSelectContactClick);
        addContactButton.setOnClickListener(this::onAddClick);
        numberInput.setOnEditorActionListener(this::onEditorAction);

        // The name fields validate on every edit, so their error hints update live. The number
        // field has no watcher and is checked only on submit.
        firstNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateFirstName();
            }
        });
        lastNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validateLastName();
            }
        });

        // The content view's parent is the sheet container. Its CoordinatorLayout params carry the
        // BottomSheetBehavior, which is forced open so the whole form shows, and dragging the
        // sheet to hidden dismisses the fragment.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
        }

        ((View) contentView.getParent()).setBackgroundColor(
                getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results without data, such as a cancelled picker, and results for other request
        // codes.
        if (data != null && requestCode == 24323) {
            try {
                // The picked contact replaces any model built from typed input and is delivered at
                // once, without running the form validators.
                contactModel = contactProvider.getContactFromIntent(data);
                deliverResult(contactModel);
            } catch (Exception ex) {
                LOG.error("Error parsing phone number", ex);
                Toast.makeText(getActivity(), R.string.alert_novalidnumberformat, Toast.LENGTH_LONG).show();
                HttpHelper.sendException(tracker, ex);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);

        // Injection must come before createContact below, which needs contactProvider.
        AnalyticsApp.getAppComponent().injectAddContactDialogFragment(this);

        phoneUtil = PhoneNumberUtil.getInstance();
        contactModel = contactProvider.createContact();
    }

    public interface OnContactSelectedListener {
        public void onContactSelected(EmergencyContactModel result);
    }
}
