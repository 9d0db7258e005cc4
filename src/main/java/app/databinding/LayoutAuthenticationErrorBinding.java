/*
 * Declares the base binding for an authentication error layout. It exposes the status button and
 * status text views and holds a SupportViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SupportViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutAuthenticationErrorBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton mStatusButton;

  @NonNull
  public final MaterialTextView mStatusText;

  protected SupportViewModel mViewModel;

  /**
   * mStatusText receives the nameText argument, and mStatusButton receives the statusButton
   * argument.
   */
  protected LayoutAuthenticationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusIcon, AppCompatTextView statusText, MaterialTextView nameText,
      AppCompatTextView role, MaterialButton statusButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mStatusText = nameText;
    this.mStatusButton = statusButton;
  }

  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

}
