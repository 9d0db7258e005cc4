/*
 * Binds the views of BaseRegistrationFragment on top of the bindings its parent binder sets up. It
 * fills the title, description, login layout and why-button fields, connects the not-now,
 * Facebook, Google and email buttons to their click methods, and puts the "or" label and the
 * not-now button into vNotNow. Every lookup is required, so a layout without any of these ids
 * makes the constructor fail.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.dalvinix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseRegistrationFragment_ViewBinding extends BaseSignUpFragment_ViewBinding {
  /**
   Creates a binding to BaseRegistrationFragment.
   * @param target The BaseRegistrationFragment object to bind.
   * @param source The View to search for bindings.
   */
  public BaseRegistrationFragment_ViewBinding(final BaseRegistrationFragment target, View source)
  {
    // The parent binder runs first, so the base-class fields are bound before these.
    super(target, source);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvRegistrationTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvRegistrationDescription, "field 'tvDescription'", TextView.class);
    target.layoutLoginView = Utils.findRequiredViewAsType(source, R.id.layoutLoginView, "field 'layoutLoginView'", RelativeLayout.class);
    target.btnWhy = Utils.findRequiredViewAsType(source, R.id.btnWhy, "field 'btnWhy'", Button.class);
    View view;
    // The not-now button is looked up here for its click handler and again below as part of the
    // vNotNow list.
    view = Utils.findRequiredView(source, R.id.btnNotNow, "method 'onNotNowClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onNotNowClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebookLogin, "method 'onFacebookButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onFacebookButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoogleLogin, "method 'onGoogleButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onGoogleButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEmailLogin, "method 'onEmailButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onEmailButtonClick(v);
      }
    });
    // Both entries come from required lookups, so the list always holds the label and then the
    // button, and the null filtering removes nothing.
    target.vNotNow = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.lblOr, "field 'vNotNow'"), Utils.findRequiredView(source, R.id.btnNotNow, "field 'vNotNow'")});
  }
}
