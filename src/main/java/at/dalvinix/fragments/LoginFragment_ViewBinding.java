/*
 * Wires the login screen's views into a LoginFragment after the base sign-up binding has run. It
 * looks up the login button, the email and password fields with their layouts, and the two social
 * login buttons in the inflated view, and stores most of them in the fragment's fields. It then
 * attaches listeners that forward clicks and finished text edits to methods on the fragment.
 */
package at.dalvinix.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import at.dalvinix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginFragment_ViewBinding extends BaseSignUpFragment_ViewBinding {

  private TextWatcher inputEmailTextWatcher;

  private TextWatcher inputPasswordTextWatcher;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    // The base binding runs first, so the fields it owns are set before the login-specific ones
    // below.
    super(target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // every id bound here must exist in the login layout.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onRegisterClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    // The debouncing listener drops a click that follows another too quickly. The login button
    // forwards to onRegisterClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick(v);
      }
    });
    target.layoutInputEmail = Utils.findRequiredViewAsType(source, R.id.layout_input_email, "field 'layoutInputEmail'", TextInputLayout.class);
    target.layoutInputPassword = Utils.findRequiredViewAsType(source, R.id.layout_input_password, "field 'layoutInputPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.inputEmail, "field 'inputEmail' and method 'afterEmailInput'");
    target.inputEmail = Utils.castView(view, R.id.inputEmail, "field 'inputEmail'", TextInputEditText.class);
    // Only afterTextChanged forwards anything; the other two callbacks stay empty, so the fragment
    // receives the whole edited text once per change.
    inputEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterEmailInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.inputPassword, "field 'inputPassword' and method 'afterPasswordInput'");
    target.inputPassword = Utils.castView(view, R.id.inputPassword, "field 'inputPassword'", TextInputEditText.class);
    // Same pattern as the email field: the watcher is held in a field and passes each finished
    // edit to afterPasswordInput.
    inputPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPasswordInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(inputPasswordTextWatcher);
    // The Facebook and Google buttons get click handlers only; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.btnFacebookLogin, "method 'onFacebookButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoogleLogin, "method 'onGoogleButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleButtonClick(v);
      }
    });
  }
}
