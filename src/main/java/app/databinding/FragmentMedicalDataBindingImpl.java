/*
 * Binds the medical data screen: an included toolbar, an included medical data header that
 * receives the MedicalProfileViewModel, and an action button that calls synchronizeData.
 * executeBindings reads the view model's medical data and user LiveData and registers them and
 * their values in local fields 5, 1, 3 and 2, so later changes mark dirty bits. It then sets the
 * button's visibility from ViewVisibility.visibleOrGone of whether either record's sync state is
 * RecordSyncState.isDirty. Setters, field callbacks and invalidateAll record bits in mDirtyFlags
 * and request a rebind, which executeBindings consumes. The bits 0x100 and 0x200 are derived
 * inside executeBindings to decide whether the user record is read.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.format.ViewVisibility;
import app.viewmodel.MedicalProfileViewModel;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.UserModel;

public class FragmentMedicalDataBindingImpl extends FragmentMedicalDataBinding 
		implements app.generated.callback.ClickAdapter.Callback {
	

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
	private static final android.util.SparseIntArray viewIds;
	static {
		// There are five slots: root 0, scroll view 1, action button 2, included toolbar 3 and
		// included header 4. The toolbar sits in view 0 and the header in view 1.
		includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
		includes.setIncludes(0, 
			new String[] {"layout_toolbar"},
			new int[] {3},
			new int[] {at.dalvinix.R.layout.layout_toolbar});
		includes.setIncludes(1, 
			new String[] {"layout_medical_data"},
			new int[] {4},
			new int[] {at.dalvinix.R.layout.layout_medical_data});
		viewIds = null;
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
	private final androidx.core.widget.NestedScrollView scrollView;
	private final androidx.appcompat.widget.AppCompatTextView actionButton;
	// listeners
	private final android.view.View.OnClickListener mClickCallback;

	public FragmentMedicalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
	}
	private FragmentMedicalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Six local fields, one per case in onFieldChange; slot 4 is the header binding and slot 3
		// the toolbar.
		super(bindingComponent, root, 6
			, (LayoutMedicalDataBinding) bindings[4]
			, (LayoutToolbarBinding) bindings[3]
			);
		setContainedBinding(headerSection);
		this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
		this.scrollView.setTag(null);
		this.actionButton = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.actionButton.setTag(null);
		setContainedBinding(medicalDataAppBar);

		setRootTag(root);
		// listeners
		mClickCallback = new app.generated.callback.ClickAdapter(this, 1);
		// Sets 0x80 so the first pass sets the click listener, the button visibility and the
		// header's view model.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x80 lies inside both the 0xee and 0xc0 masks, so a full refresh recomputes every
			// output.
			mDirtyFlags = 0x80L;
		}
		medicalDataAppBar.invalidateAll();
		headerSection.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (medicalDataAppBar.hasPendingBindings()) {
			return true;
		}
		if (headerSection.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so LiveData bindings inside the included layouts follow the same lifecycle.
		medicalDataAppBar.setLifecycleOwner(lifecycleOwner);
		headerSection.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setViewModel(app.viewmodel.MedicalProfileViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each local field id n goes to a handler that, for field id 0, sets bit 1 << n; for
		// example, field 3, the user LiveData, sets 0x8.
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
			case 1 :
				return onChangeMedicalData((at.dalvinix.model.MedicalDataModel) object, fieldId);
			case 2 :
				return onChangeUser((at.dalvinix.model.UserModel) object, fieldId);
			case 3 :
				return onChangeUserLiveData((androidx.lifecycle.LiveData<at.dalvinix.model.UserModel>) object, fieldId);
			case 4 :
				return onChangeMedicalDataBinding((LayoutMedicalDataBinding) object, fieldId);
			case 5 :
				return onChangeMedicalDataLiveData((androidx.lifecycle.LiveData<at.dalvinix.model.MedicalDataModel>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(LayoutToolbarBinding objToolbar, int fieldId) {
		// Any other field id is ignored and returns false; each handler below follows the same
		// rule.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMedicalData(at.dalvinix.model.MedicalDataModel objMedicalData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeUser(at.dalvinix.model.UserModel objUser, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeUserLiveData(androidx.lifecycle.LiveData<at.dalvinix.model.UserModel> objUserLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMedicalDataBinding(LayoutMedicalDataBinding objMedicalDataBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeMedicalDataLiveData(androidx.lifecycle.LiveData<at.dalvinix.model.MedicalDataModel> objMedicalDataLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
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
		MedicalProfileViewModel viewModel = mViewModel;
		// 0xee covers the view model, a full refresh and the medical data or user objects and
		// LiveData (0x2, 0x4, 0x8, 0x20, 0x40, 0x80). It excludes toolbar and header changes (0x1,
		// 0x10).
		long syncDirtyFlags = dirtyFlags & 0xeeL;
		boolean syncNeeded = true;
		RecordSyncState missingSyncState = null;
		boolean medicalDataSyncStateIsDirty;
		if (syncDirtyFlags != 0) {
			LiveData<MedicalDataModel> medicalDataLiveData;
			if (viewModel != null) {
				medicalDataLiveData = viewModel.getMedicalData();
			} else {
				medicalDataLiveData = null;
			}
			// Re-registering on each pass moves observation to the current LiveData; with null,
			// for example when no view model is set, the field stops observing.
			updateLiveDataRegistration(5, medicalDataLiveData);
			BaseModel medicalData;
			if (medicalDataLiveData != null) {
				medicalData = medicalDataLiveData.getValue();
			} else {
				medicalData = null;
			}
			// The model object itself is also observed, so a change in its properties marks 0x2.
			updateRegistration(1, medicalData);
			// A missing record gives a null state, which is never equal to isDirty.
			medicalDataSyncStateIsDirty = (medicalData != null ? medicalData.getSyncState() : null) == RecordSyncState.isDirty;
			if (syncDirtyFlags != 0) {
				if (medicalDataSyncStateIsDirty) {
					// Exactly one of 0x200 or 0x100 is set whenever this branch runs, and 0x100
					// lets the user block below run.
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
		} else {
			medicalDataSyncStateIsDirty = false;
		}
		// the user is only checked when the medical data is not dirty
		boolean userSyncStateIsDirty;
		// When 0x200 was chosen, this block is skipped, so the user registrations at fields 2 and
		// 3 keep whatever they observed last.
		if ((dirtyFlags & 0x100L) != 0) {
			LiveData<UserModel> userLiveData;
			if (viewModel != null) {
				userLiveData = viewModel.getUser();
			} else {
				userLiveData = null;
			}
			updateLiveDataRegistration(3, userLiveData);
			BaseModel user;
			if (userLiveData != null) {
				user = userLiveData.getValue();
			} else {
				user = null;
			}
			updateRegistration(2, user);
			// With no user, missingSyncState, which is null, is compared, so the result is false.
			userSyncStateIsDirty = (user != null ? user.getSyncState() : missingSyncState) == RecordSyncState.isDirty;
		} else {
			userSyncStateIsDirty = false;
		}
		long visibilityDirtyFlags = 0xeeL & dirtyFlags;
		// If the medical data is dirty, syncNeeded (true) is used without reading the user;
		// otherwise the user's state decides. For example, clean medical data with a dirty user
		// gives visibleOrGone(true), and two clean records give visibleOrGone(false). The 0
		// default is never applied, because the setter below uses the same mask.
		int actionButtonVisibility = visibilityDirtyFlags != 0 ? ViewVisibility.visibleOrGone(!medicalDataSyncStateIsDirty ? userSyncStateIsDirty : syncNeeded) : 0;
		// 0xc0 means a new view model (0x40) or a full refresh (0x80).
		if ((dirtyFlags & 0xc0L) != 0) {
			this.headerSection.setViewModel(viewModel);
		}
		// The listener is set only on a full refresh, since it never changes.
		if ((dirtyFlags & 0x80L) != 0) {
			this.actionButton.setOnClickListener(mClickCallback);
		}
		if (visibilityDirtyFlags != 0) {
			this.actionButton.setVisibility(actionButtonVisibility);
		}
		// Both included bindings run on every pass.
		executeBindingsOn(medicalDataAppBar);
		executeBindingsOn(headerSection);
	}
	// callback impls
    @Override
	public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		app.viewmodel.MedicalProfileViewModel viewModel = mViewModel;
		// Nothing happens when no view model is set.
		if (viewModel != null) {
			viewModel.synchronizeData();
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): toolbar
		flag 1 (0x2L): medicalData
		flag 2 (0x4L): user
		flag 3 (0x8L): user.liveData
		flag 4 (0x10L): headerSection
		flag 5 (0x20L): medicalData.liveData
		flag 6 (0x40L): viewModel
		flag 7 (0x80L): null
		flag 8 (0x100L): medicalData not dirty
		flag 9 (0x200L): medicalData dirty
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.MedicalProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
