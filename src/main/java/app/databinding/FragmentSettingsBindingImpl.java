/*
 * Binds the settings layout: its root constraint layout hosts the toolbar include, and its scroll
 * view hosts the settings body include. A four-bit dirty mask records a change reported by either
 * include, a new view model, or a full refresh. setViewModel and include changes set bits and
 * request a rebind. executeBindings then clears the mask, passes the model to the body section
 * when needed, and flushes both includes. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach both includes, so the three bindings act as one.
 */
package app.databinding;

import android.view.View;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	private static final android.util.SparseIntArray viewIds;
	static {
		// Four slots in all: view slot 0 (the root) holds the layout_toolbar include, whose
		// binding lands in slot 2, and view slot 1 (the scroll view) holds layout_settings in slot
		// 3.
		includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
		includes.setIncludes(0, 
			new String[] {"layout_toolbar"},
			new int[] {2},
			new int[] {at.dalvinix.R.layout.layout_toolbar});
		includes.setIncludes(1, 
			new String[] {"layout_settings"},
			new int[] {3},
			new int[] {at.dalvinix.R.layout.layout_settings});
		// No view is looked up by id alone, so mapBindings gets no id table.
		viewIds = null;
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
	private final androidx.core.widget.NestedScrollView scrollView;

	public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
	}
	private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed fields: local id 0 is the toolbar binding and id 1 the body section,
		// matching the cases in onFieldChange.
		super(bindingComponent, root, 2
			, (LayoutSettingsBinding) bindings[3]
			, (LayoutToolbarBinding) bindings[2]
			);
		// A rebind requested by a contained include is routed through this binding.
		setContainedBinding(bodySection);
		this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
		this.scrollView.setTag(null);
		setContainedBinding(toolbar);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This is an assignment rather than an OR, and bit 0x8 alone is enough, because the
			// 0xc mask in executeBindings already covers it.
			mDirtyFlags = 0x8L;
		}
		toolbar.invalidateAll();
		bodySection.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		if (bodySection.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
		bodySection.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setViewModel(app.viewmodel.SettingsViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
			case 1 :
				return onChangeSettings((LayoutSettingsBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(LayoutToolbarBinding objToolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSettings(LayoutSettingsBinding objSettings, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		app.viewmodel.SettingsViewModel viewModel = mViewModel;
		// Mask 0xc is the model bit 0x4 plus the full-refresh bit 0x8. For example, after
		// setViewModel the flags hold 0x4, and 0x4 & 0xc is nonzero, so the body section receives
		// the model; a toolbar-only change (0x1) skips this push.
		if ((dirtyFlags & 0xcL) != 0) {
			this.bodySection.setViewModel(viewModel);
		}
		// These run on every pass, so pending changes inside either include are applied together
		// with this layout.
		executeBindingsOn(toolbar);
		executeBindingsOn(bodySection);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): toolbar
		flag 1 (0x2L): settings
		flag 2 (0x4L): viewModel
		flag 3 (0x8L): null
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
