/*
 * Declares the typed handle for a phone number validation screen. It exposes the buttons, code
 * input, title and included toolbar, together with the view model the subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PhoneValidationViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNumberValidationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton mButtonFirst;

  @NonNull
  public final AppCompatButton mButtonSecond;

  @NonNull
  public final AppCompatButton mButtonThird;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final TextInputEditText mInputField;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final LayoutToolbarBinding numberValidationAppbar;

  /**
   * Holds the model given to setViewModel. The subclass reads it during binding, on clicks and on
   * text edits, and it stays null until set.
   */
  protected PhoneValidationViewModel mViewModel;

  /**
   * Views arrive in the order the subclass casts them from its bindings array. Fields and
   * parameters are named differently; for example, toolbar is kept as numberValidationAppbar.
   */
  protected FragmentNumberValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonFirst, AppCompatButton buttonSecond, AppCompatButton buttonThird,
      NestedScrollView scrollView, LinearLayout container, TextInputLayout inputLayout,
      TextView logo, TextView title, TextView optional, LayoutToolbarBinding toolbar,
      View _transformationHelper, TextInputEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonFirst = buttonFirst;
    this.mButtonSecond = buttonSecond;
    this.mButtonThird = buttonThird;
    this.mContainer = container;
    this.mTitle = title;
    this.numberValidationAppbar = toolbar;
    this.mInputField = inputField;
  }

  public abstract void setViewModel(@Nullable PhoneValidationViewModel viewModel);

}
