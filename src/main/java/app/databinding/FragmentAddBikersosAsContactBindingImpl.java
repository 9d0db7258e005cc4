/*
 * Wires an inflated fragment view to its toolbar include and its add-contact include, and forwards
 * the EmergencyContactViewModel to the add-contact include. setViewModel and invalidateAll mark
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock, pushes the model into the include when the model bit or the full-refresh bit is set,
 * and runs both includes' own bindings. The lifecycle owner, invalidation and pending checks are
 * all passed down to both includes.
 */
package app.databinding;

import android.view.View;

public class FragmentAddBikersosAsContactBindingImpl extends FragmentAddBikersosAsContactBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	private static final android.util.SparseIntArray viewIds;
	static {
		// There are four binding slots. The toolbar include sits under slot 0 and lands in slot 2.
		// The add-contact include sits under slot 1, the scroll view, and lands in slot 3.
		includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
		includes.setIncludes(0, 
			new String[] {"layout_toolbar"},
			new int[] {2},
			new int[] {at.dalvinix.R.layout.layout_toolbar});
		includes.setIncludes(1, 
			new String[] {"layout_add_dalvinix_as_contact"},
			new int[] {3},
			new int[] {at.dalvinix.R.layout.layout_add_dalvinix_as_contact});
		viewIds = null;
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
	private final androidx.core.widget.NestedScrollView scrollView;
	private final LayoutAddBikersosAsContactBinding includedAddContact;

	public FragmentAddBikersosAsContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
	}
	private FragmentAddBikersosAsContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 gives one observed slot, local field 0, which onFieldChange
		// maps to the toolbar.
		super(bindingComponent, root, 1
			, (LayoutToolbarBinding) bindings[2]
			);
		// Linking the include makes its rebind requests run through this binding.
		setContainedBinding(appBar);
		this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
		this.scrollView.setTag(null);
		this.includedAddContact = (LayoutAddBikersosAsContactBinding) bindings[3];
		setContainedBinding(includedAddContact);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs, so only the full-refresh bit 0x4 remains;
			// executeBindings' mask 0x6 treats it like a new model.
			mDirtyFlags = 0x4L;
		}
		appBar.invalidateAll();
		includedAddContact.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (appBar.hasPendingBindings()) {
			return true;
		}
		if (includedAddContact.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		appBar.setLifecycleOwner(lifecycleOwner);
		includedAddContact.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setViewModel(app.viewmodel.EmergencyContactViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the bits inside the lock means bits set while binding runs are
			// kept for the next pass instead of being wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		app.viewmodel.EmergencyContactViewModel viewModel = mViewModel;
		// Mask 0x6 is the viewModel bit 0x2 plus the full-refresh bit 0x4. A toolbar change alone
		// gives 0x1 & 0x6 = 0, so the include's model is not touched.
		if ((dirtyFlags & 0x6L) != 0) {
			this.includedAddContact.setViewModel(viewModel);
		}
		// The includes run after the model is pushed, so they bind with the new value in this same
		// pass.
		executeBindingsOn(appBar);
		executeBindingsOn(includedAddContact);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): toolbar
		flag 1 (0x2L): viewModel
		flag 2 (0x4L): null
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only when variableId equals BR.viewModel; any other id is ignored. A value
        // of the wrong type fails the cast.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.EmergencyContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
