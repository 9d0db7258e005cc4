/*
 * Binds the fragment_tracker_scan layout to typed view references and a TrackerActivationViewModel
 * variable. Callers obtain an instance through the static inflate methods, which inflate the
 * layout through ViewDataBinding.inflateInternal and cast the result. A concrete subclass
 * implements setViewModel. Only some of the views passed to the constructor are kept in public
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TrackerActivationViewModel;

import at.dalvinix.R;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentTrackerScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonPrimary;

  @NonNull
  public final AppCompatButton buttonSecondary;

  @NonNull
  public final AppCompatEditText inputCode;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LayoutToolbarBinding trackerAppBar;

  @NonNull
  public final AppCompatTextView labelSubtitle;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatImageView imageIcon;
  /**
   * Stays null until a subclass's setViewModel assigns it, so getViewModel returns null before
   * that.
   */
  protected TrackerActivationViewModel viewModel;


  public TrackerActivationViewModel getViewModel() {

      return viewModel;

  }

  /**
   * Views are matched to parameters by position, not by name, and this order differs from the
   * field order. Callers must pass views exactly in this parameter order.
   */
  protected FragmentTrackerScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonPrimary, AppCompatButton buttonSecondary,
      AppCompatImageView imgShadow, AppCompatEditText inputCode, AppCompatTextView labelTitle,
      TextInputLayout inputLayout, AppCompatTextView labelSubtitle, LayoutToolbarBinding toolbarBinding,
      AppCompatImageView imageIcon, AppCompatTextView labelDescription, AppCompatTextView labelInfo,
      AppCompatTextView labelOptional) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.inputCode = inputCode;
    this.labelTitle = labelTitle;
    this.inputLayout = inputLayout;
    this.labelSubtitle = labelSubtitle;
    // The nested toolbar layout's own binding is exposed under the name trackerAppBar.
    this.trackerAppBar = toolbarBinding;
    this.imageIcon = imageIcon;
  }

  public abstract void setViewModel(@Nullable TrackerActivationViewModel viewModel);

  @NonNull
  public static FragmentTrackerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTrackerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout resource is bound to this binding type.
    return (FragmentTrackerScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracker_scan, root, attachToRoot, component);
  }
}
