/*
 * Connects the add-contact layout to EmergencyContactBottomSheetDialogFragment through
 * ButterKnife: each required view is found in source, cast and assigned to a fragment field. The
 * pick-contact and add buttons get debouncing click listeners that call onSelectFromAddressBook
 * and onAddContactClick. The first-name and last-name fields get text watchers that call the
 * fragment's after-input validators, and the number field's editor action is forwarded to
 * onEditorAction. A missing or mistyped view makes Utils throw while binding, with the field or
 * method description in the message.
 */
package at.dalvinix.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class EmergencyContactBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private TextWatcher inputFirstNameTextWatcher;

  private TextWatcher inputLastNameTextWatcher;

  public EmergencyContactBottomSheetDialogFragment_ViewBinding(
      final EmergencyContactBottomSheetDialogFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnSelectContact, "field 'btnSelectContact' and method 'onSelectFromAddressBook'");
    target.btnSelectContact = Utils.castView(view, R.id.btnSelectContact, "field 'btnSelectContact'", Button.class);
    // Debouncing suppresses a click that arrives immediately after one just handled, so a quick
    // double tap does not launch the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSelectFromAddressBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.inputFirstName, "field 'inputFirstName' and method 'afterFirstnameInput'");
    target.inputFirstName = Utils.castView(view, R.id.inputFirstName, "field 'inputFirstName'", EditText.class);
    // Only afterTextChanged forwards, so the first-name validator runs once per edit on the final
    // text; the other callbacks do nothing.
    inputFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterFirstnameInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputFirstNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.inputLastName, "field 'inputLastName' and method 'afterLastnameInput'");
    target.inputLastName = Utils.castView(view, R.id.inputLastName, "field 'inputLastName'", EditText.class);
    // Same pattern for the last name: each completed edit runs afterLastnameInput, which updates
    // that field's error and the contact model.
    inputLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterLastnameInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputLastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.inputNumber, "field 'inputNumber' and method 'onEditorAction'");
    target.inputNumber = Utils.castView(view, R.id.inputNumber, "field 'inputNumber'", EditText.class);
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(actionId);
      }
    });
    // These layouts are bound only as fields, for showing error state; they get no listeners.
    target.layoutInputFirstname = Utils.findRequiredViewAsType(source, R.id.layout_input_firstname, "field 'layoutInputFirstname'", TextInputLayout.class);
    target.layoutInputLastname = Utils.findRequiredViewAsType(source, R.id.layout_input_lastname, "field 'layoutInputLastname'", TextInputLayout.class);
    target.layoutInputNumber = Utils.findRequiredViewAsType(source, R.id.layout_input_number, "field 'layoutInputNumber'", TextInputLayout.class);
    // The add button has no field in the fragment, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.btnAddContact, "method 'onAddContactClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddContactClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
