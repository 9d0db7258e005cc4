/*
 * Maps the fallback dialog's root and close icon views once and binds no data, so each binding
 * pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import at.dalvinix.R;

public class LayoutWwdwFallbackDialogBindingImpl extends LayoutWwdwFallbackDialogBinding  {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final android.util.SparseIntArray viewIds;
	static {
		viewIds = new android.util.SparseIntArray();
		// ivClose fills slot 1 of the 2 slots given to mapBindings, and the root takes slot 0.
		viewIds.put(R.id.ivClose, 1);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

	public LayoutWwdwFallbackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
	}
	private LayoutWwdwFallbackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Field count 0 means no observed sources, matching the empty switch in onFieldChange.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			);
		this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 so a first pass is scheduled even though there is nothing to bind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id returns false because this layout declares no variables.
        variableSet = false;
        return variableSet;
    }
}
