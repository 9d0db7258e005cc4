/*
 * Base binding for the navigation screen; it keeps the root CoordinatorLayout as a public final
 * field, set once from the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.ui.view.CurvedBottomNavigationView;

@SuppressWarnings("WeakerAccess")
public abstract class ActivityNavigationBinding extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The int is the number of observed fields, passed straight to ViewDataBinding.
   */
  protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurvedBottomNavigationView navigationView, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
  }
}
