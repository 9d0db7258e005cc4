/*
 * Connects the email registration layout to EmailRegistrationFragment through ButterKnife. The
 * constructor finds each required view in source, casts it and stores it in the fragment's
 * package-private fields. Clicks on the register button and the reset link pass through debouncing
 * listeners to onRegisterClick and onResetPasswordClick. Text watchers on the email and password
 * fields forward afterTextChanged to the fragment's validators, and a missing or mistyped view
 * makes Utils throw during construction with the given field description.
 */
package at.dalvinix.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EmailRegistrationFragment_ViewBinding implements Unbinder {
  private TextWatcher inputEmailTextWatcher;

  private TextWatcher inputPasswordTextWatcher;

  public EmailRegistrationFragment_ViewBinding(final EmailRegistrationFragment target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onRegisterClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    // DebouncingOnClickListener suppresses a click that arrives immediately after one it has just
    // handled, so a quick double tap does not call onRegisterClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterClick(clickedView);
      }
    });
    target.layoutInputEmail = Utils.findRequiredViewAsType(source, R.id.layout_input_email, "field 'layoutInputEmail'", TextInputLayout.class);
    target.layoutInputPassword = Utils.findRequiredViewAsType(source, R.id.layout_input_password, "field 'layoutInputPassword'", TextInputLayout.class);
    // The same view is both stored as a field and given a watcher, which is why its description
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.inputEmail, "field 'inputEmail' and method 'afterEmailInput'");
    target.inputEmail = Utils.castView(view, R.id.inputEmail, "field 'inputEmail'", TextInputEditText.class);
    // Only afterTextChanged forwards, so validation sees the complete edited text once per change;
    // the other two callbacks do nothing.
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
    // The toolbar is bound only as a field; no listener is attached to it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvResetPassword, "field 'tvResetPassword' and method 'onResetPasswordClick'");
    target.tvResetPassword = Utils.castView(view, R.id.tvResetPassword, "field 'tvResetPassword'", TextView.class);
    // The reset link gets the same debouncing, so a quick double tap opens only one reset dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetPasswordClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
