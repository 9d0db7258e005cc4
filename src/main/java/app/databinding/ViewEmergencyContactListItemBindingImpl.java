/*
 * Concrete binding that shows one EmergencyContactData inside a CardView. Slots 1 to 5 are tagged
 * views. Slots 6, 7 and 8 are found by id through sViewsWithIds and passed to the superclass as
 * its first three constructor views. setViewModel marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings reads the model once and, when either bit is set, updates two switches, two
 * texts and the icon's visibility. No listeners are attached, so toggling a switch does not change
 * the model through this class.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.format.ViewVisibility;
import app.viewmodel.EmergencyContactsViewModel;

import at.dalvinix.R;

public class ViewEmergencyContactListItemBindingImpl extends ViewEmergencyContactListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CardView mCard;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // These three ids have no binding tag, so mapBindings places them by id at slots 6, 7 and
        // 8; none of them has its tag cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emergency_contact_alert, 6);
        sViewsWithIds.put(R.id.emergency_contact_auto_live_tracking, 7);
        sViewsWithIds.put(R.id.emergency_central_premium_badge, 8);
    }

    public ViewEmergencyContactListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the card at 0, the five bound views at 1 to 5, and the three id-mapped views
        // at 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewEmergencyContactListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three arguments come from the id-mapped slots 8, 6 and 7; the rest come from
        // the tagged slots in the order the superclass expects.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (SwitchCompat) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (SwitchCompat) bindings[4]
        );
        this.alertSwitch.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.enableSwitch.setTag(null);
        this.mCard = (CardView) bindings[0];
        this.mCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR; the mask 0x3 in executeBindings makes 0x2 alone enough
                // for a full pass.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable EmergencyContactsViewModel.EmergencyContactData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property-change listeners; the rebind itself is scheduled on the
        // next line.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen under the lock, so a setViewModel during the pass
            // leaves a bit for the next one.
            mDirtyFlags = 0;
        }
        EmergencyContactsViewModel.EmergencyContactData viewModel = this.mViewModel;
        java.lang.String viewModelDisplayName = null;
        boolean viewModelIsActive = false;
        java.lang.Boolean viewModelIsActive3 = null;
        java.lang.String viewModelNumber2 = null;
        boolean viewModelNumber2OnlyForPremium = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsActive3 = false;
        int premiumBadgeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default, so both switches end unchecked,
                // both texts are null and the icon gets the visibility for false.
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                    // read viewModel.autoLiveTrackingActive
                    viewModelIsActive = viewModel.getAutoLiveTrackingActive();
                    // read viewModel.isActive
                    viewModelIsActive3 = viewModel.isActive();
                    // read viewModel.number
                    viewModelNumber2 = viewModel.getNumber();
                    // read viewModel.onlyForPremium
                    viewModelNumber2OnlyForPremium = viewModel.getOnlyForPremium();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isActive)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsActive3 = ViewDataBinding.safeUnbox(viewModelIsActive3);
                // For example, onlyForPremium true makes the icon take the visibleOrGone(true)
                // result.
                premiumBadgeVisibility = ViewVisibility.visibleOrGone(viewModelNumber2OnlyForPremium);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the switch when the value
            // differs from its current state.
            CompoundButtonBindingAdapter.setChecked(this.alertSwitch, viewModelIsActive);
            TextViewBindingAdapter.setText(this.titleText, viewModelDisplayName);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelNumber2);
            this.iconImage.setVisibility(premiumBadgeVisibility);
            // isActive returns a boxed Boolean, and safeUnbox turns a null result into false
            // before it reaches the switch.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsActive3);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((EmergencyContactsViewModel.EmergencyContactData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
