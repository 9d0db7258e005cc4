/*
 * Fills the safety-profile card from the dashboard view model and passes card clicks on to it. A
 * call to setViewModel, a change in the observed safety-profile LiveData, or invalidateAll each
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and updates only what they cover. The LiveData is registered again on every profile pass
 * under local slot 0, so its changes come back through onFieldChange as bit 0x1. The click
 * listener is attached only on a pass after invalidateAll, and it reads the view model at click
 * time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.format.SafetyProfileResources;
import app.generated.callback.ClickAdapter;
import app.service.SafetyProfileViewModel;
import app.viewmodel.DashboardViewModel;

import at.dalvinix.R;

public class LayoutSafetyProfileInfoBindingImpl extends LayoutSafetyProfileInfoBinding implements ClickAdapter.Callback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Views found by id rather than by a binding expression take slots 6 and 7 of the
        // eight-slot array that mapBindings fills.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.safety_profile_fulfillment_bg, 6);
        viewsWithIds.put(R.id.safety_profile_arrow, 7);
    }

    private final LinearLayout container;
    private final ConstraintLayout contentLayout;
    private final View.OnClickListener clickListener;
    // bit 0x1: safety profile live data, 0x2: view model, 0x4: click listener
    private long dirtyFlags = -1L;

    public LayoutSafetyProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private LayoutSafetyProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument declares one observable slot, used as id 0 by the safety-profile
        // LiveData. The array indices must match the layout: slot 5 becomes titleText, 2
        // progressBar, 3 valueText and 4 percentText.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.container = (LinearLayout) bindings[0];
        // Each bound view's mapping tag is cleared, and setRootTag then links this binding to the
        // root view.
        this.container.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.valueText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back into onItemClick, which has only this one click source and so
        // ignores the id.
        this.clickListener = new ClickAdapter(this, 1);
        // Replaces the initial -1 with bit 0x4 alone. The first executeBindings therefore attaches
        // the click listener, and because the profile mask 0x7 includes 0x4, it also fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops any pending bits, but 0x4 alone still drives a full
            // pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the safety-profile LiveData registered in executeBindings. Any other
                // slot reports no change, so no rebind follows.
                return onChangeProfileData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfileData(androidx.lifecycle.MutableLiveData<SafetyProfileViewModel.SafetyProfileModel> ViewModellSafetyProfile, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks a changed value. Returning true makes ViewDataBinding schedule a
            // rebind, which redoes the profile pass because 0x1 lies inside mask 0x7.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;

        // ViewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The listener lives as long as the binding while the model can change, so it checks the
        // current model on each click; with no model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.openSafetyProfile();
        }
    }

    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        // Bit 0x2 rereads the profile from the new model and leaves the attached click listener as
        // it is.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DIRTY_FLAGS;
        synchronized (this) {
            // Copying and clearing under the lock means bits set during binding cause another pass
            // instead of being lost.
            DIRTY_FLAGS = dirtyFlags;
            dirtyFlags = 0;
        }
        DashboardViewModel ViewModel = this.viewModel;
        // Any of the three bits redoes the whole profile. For example, flags 0x2 give 0x2 here,
        // while flags 0 skip every view update below.
        long profileDirtyFlags = DIRTY_FLAGS & 0x7L;
        int profileStepGetPriority = 0;
        int profileStepGetDescription = 0;
        java.lang.String javaLangObjectNull = null;
        Drawable profileDrawable = null;
        int fulfilled;
        java.lang.String profileLabel;
        java.lang.String fulfilledText;
        if (profileDirtyFlags != 0) {
            LiveData ViewModellSafetyProfile;
            if (ViewModel != null) {
                ViewModellSafetyProfile = ViewModel.getSafetyProfile();
            } else {
                ViewModellSafetyProfile = null;
            }
            // Registering on every pass moves the observation to the current model's LiveData, or
            // drops it when there is no model.
            updateLiveDataRegistration(0, ViewModellSafetyProfile);
            SafetyProfileViewModel.SafetyProfileModel profileModel;
            if (ViewModellSafetyProfile != null) {
                profileModel = (SafetyProfileViewModel.SafetyProfileModel) ViewModellSafetyProfile.getValue();
            } else {
                profileModel = null;
            }
            SafetyProfileViewModel.SafetyProfileStep profileStep;
            if (profileModel != null) {
                profileStep = profileModel.getNextStep();
                fulfilled = profileModel.getFulfilled();
            } else {
                profileStep = null;
                // With no model, fulfilled is 0 and priority and description stay 0. The card then
                // shows "0%", the priority-0 drawable and label, and an empty title.
                fulfilled = 0;
            }
            if (profileStep != null) {
                profileStepGetPriority = profileStep.getPriority();
                profileStepGetDescription = profileStep.getDescription();
            }
            // For fulfilled 75, valueText gets "75%" while progressBar receives the raw 75.
            java.lang.String fulfilledValue = java.lang.String.valueOf(fulfilled);
            // Both look-ups use the root view's context and the next step's priority, which is 0
            // when there is no step.
            profileDrawable = SafetyProfileResources.profileDrawable(getRoot().getContext(), profileStepGetPriority);
            profileLabel = SafetyProfileResources.profileLabel(getRoot().getContext(), profileStepGetPriority);
            // Model.fulfilled + "%"
            fulfilledText = fulfilledValue != null ? fulfilledValue.concat("%") : javaLangObjectNull;
        } else {
            fulfilledText = null;
            profileLabel = null;
            fulfilled = 0;
        }
        if (profileDirtyFlags != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, profileDrawable);
            // description is a string resource id. 0 means there is no step, so the title is
            // cleared instead of looking up resource 0.
            if (profileStepGetDescription != 0) {
                this.titleText.setText(profileStepGetDescription);
            } else {
                this.titleText.setText(null);
            }
            this.progressBar.setProgress(fulfilled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, fulfilledText);
            // percentText receives the priority label; the percentage goes to valueText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, profileLabel);
        }
        // Only a pass after invalidateAll attaches the listener, and the same instance is reused
        // for the life of the binding.
        if ((DIRTY_FLAGS & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false and changes
        // nothing, and a value that is not a DashboardViewModel throws ClassCastException at the
        // cast.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
