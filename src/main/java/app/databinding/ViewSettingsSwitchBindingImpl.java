/*
 * Concrete switch-row binding. Five ids map to slots 1 to 5 of a six-slot bindings array; slot 0
 * is the ConstraintLayout root, which is kept privately, and the other slots feed the base
 * constructor. A single dirty bit records that a rebind is due. executeBindings clears that bit
 * and binds nothing, and setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import at.dalvinix.R;

public class ViewSettingsSwitchBindingImpl extends ViewSettingsSwitchBinding  {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final android.util.SparseIntArray viewIds;
	static {
		viewIds = new android.util.SparseIntArray();
		// These slot numbers fix where mapBindings stores each view and must match the casts in
		// the private constructor.
		viewIds.put(R.id.setting_switch_icon, 1);
		viewIds.put(R.id.setting_switch, 2);
		viewIds.put(R.id.layout_switch_text, 3);
		viewIds.put(R.id.setting_switch_text, 4);
		viewIds.put(R.id.setting_switch_description, 5);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

	public ViewSettingsSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
		this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, includes, viewIds));
	}
	private ViewSettingsSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// Slot 3 fills the RelativeLayout parameter, 2 the switch, 5 titleText, 1 the icon and 4
		// subtitleText.
		super(bindingComponent, roots[0], 0
			, (android.widget.RelativeLayout) bindings[3]
			, (androidx.appcompat.widget.SwitchCompat) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			);
		// Slot 0 is the only view not listed in viewIds, so it was found by tag, and that tag is
		// cleared after capture.
		this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		setRootTag(roots);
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
		// The switch is empty: no local fields are observed, so every id falls through to false.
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
        // Every variable id is rejected.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
