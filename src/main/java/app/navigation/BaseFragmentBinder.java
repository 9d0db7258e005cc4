/*
 * Writes a ViewModel factory into the viewModelFactory field of any BaseBindingFragment. The
 * method's own bounds cover every view model and binding type, so one setter serves all those
 * fragment subclasses.
 */
package app.navigation;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.BaseBindingFragment;

import app.viewmodel.BaseSignInViewModel;

/** @noinspection ALL*/
public final class BaseFragmentBinder<T extends BaseSignInViewModel, R extends ViewDataBinding> {
  public static final <T extends BaseSignInViewModel, R extends ViewDataBinding> void setViewModelFactory(
      BaseBindingFragment<T, R> fragment,
      ViewModelProvider.Factory viewModelFactory) {
    (fragment).viewModelFactory = viewModelFactory;
  }
}
