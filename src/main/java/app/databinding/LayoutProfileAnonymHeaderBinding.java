/*
 * Abstract binding that keeps two buttons of its layout as public fields and holds a
 * ProfileViewModel for subclasses, which must implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.ProfileViewModel;

public abstract class LayoutProfileAnonymHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Not assigned in this class, so it stays null unless a subclass sets it.
   */
  protected ProfileViewModel mViewModel;

  protected LayoutProfileAnonymHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatImageView icon, AppCompatTextView message,
      AppCompatButton secondaryButton, MaterialButton primaryButton, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Subclasses decide how a model, which may be null, reaches the views.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
