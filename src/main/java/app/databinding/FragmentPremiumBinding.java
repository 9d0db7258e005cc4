/*
 * Abstract binding for the fragment_premium layout that exposes its two included sub-bindings and
 * a nullable RegisterViewModel slot, whose setter subclasses supply. Callers get an instance
 * through inflate, which goes through ViewDataBinding.inflateInternal with the layout resource.
 * They then use layoutPremium and premiumAppBar to reach the included views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RegisterViewModel;

import at.dalvinix.R;

public abstract class FragmentPremiumBinding extends ViewDataBinding {

  @NonNull
  public final LayoutPremiumBinding layoutPremium;

  @NonNull
  public final LayoutToolbarBinding premiumAppBar;

  /**
   * Argument order matters: premiumContent becomes layoutPremium and actionBar becomes
   * premiumAppBar, so subclasses must pass the premium-content binding before the toolbar binding.
   */
  protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPremiumBinding premiumContent, LayoutToolbarBinding actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPremium = premiumContent;
    this.premiumAppBar = actionBar;
  }

  @Nullable
  protected RegisterViewModel mViewModel;

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns a binding for R.layout.fragment_premium; when attachToParent is true the inflated
    // root is also added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_premium, parent, attachToParent, component);
  }
}
