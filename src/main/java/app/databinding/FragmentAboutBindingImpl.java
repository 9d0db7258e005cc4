/*
 * Binds a LinksViewModel to the about screen, which includes a toolbar layout and an about layout
 * as child bindings. The constructor registers both children as contained bindings, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to them.
 * Its own state is a bit mask: 0x1 for a toolbar field change, 0x2 for setViewModel and 0x4 for
 * invalidateAll. executeBindings hands the view model to the about layout only when 0x2 or 0x4 is
 * set, then runs pending bindings on both children every time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LinksViewModel;

import at.dalvinix.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Root slot 0 includes layout_toolbar into bindings slot 2, and scroll-view slot 1 includes
    // layout_about into slot 3, so mapBindings needs 4 slots and no id table.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
    sIncludes.setIncludes(1, new String[] {"layout_about"}, new int[] {3}, new int[] {R.layout.layout_about});
    sViewsWithIds = null;
  }
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final androidx.core.widget.NestedScrollView scrollView;
  @NonNull
  private final app.databinding.LayoutAboutBinding aboutLayout;

  public FragmentAboutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.databinding.LayoutToolbarBinding) bindings[2]
        );
    // Contained bindings route their rebind requests through this binding, so the children are
    // updated within its executeBindings pass.
    this.setContainedBinding(aboutAppBar);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.aboutLayout = (app.databinding.LayoutAboutBinding) bindings[3];
    this.setContainedBinding(aboutLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 passes the 0x6 test in executeBindings, so the view model is handed down
        // again on the next pass.
        dirtyFlags = 0x4L;
    }
    aboutAppBar.invalidateAll();
    aboutLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts, since those children bind inside this binding's
    // executeBindings.
    if (aboutAppBar.hasPendingBindings()) {
        return true;
    }
    if (aboutLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((app.databinding.LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
    // Only field id 0 sets the toolbar bit; other ids return false and trigger nothing.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    aboutAppBar.setLifecycleOwner(lifecycleOwner);
    aboutLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable LinksViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.viewmodel.LinksViewModel viewModel = this.viewModel;
    // Example: after setViewModel only 0x2 is set, and 0x2 & 0x6 is non-zero, so aboutLayout
    // receives the model; a toolbar change alone (0x1) skips this step.
    if ((dirtyFlags & 0x6L) != 0) {
        aboutLayout.setViewModel(viewModel);
    }
    // The children run even when none of this binding's bits is set, so their own pending changes
    // still apply.
    ViewDataBinding.executeBindingsOn(this.aboutAppBar);
    ViewDataBinding.executeBindingsOn(this.aboutLayout);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((LinksViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
