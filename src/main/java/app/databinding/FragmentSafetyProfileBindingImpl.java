/*
 * Drives the safety profile checklist from a SafetyViewModel. Ten step LiveData values are
 * registered in local slots 0 to 9. Nine of them check or uncheck the matching item, and the tenth
 * shows or hides the phone number item. Any change only sets a bit in mDirtyFlags; executeBindings
 * snapshots and clears the bits and re-reads all steps together. Item clicks carry ClickAdapter
 * ids 1 to 9 into onItemClick, which calls the view model method for that item. The toolbar
 * include shares this binding's invalidation, lifecycle owner and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.generated.callback.ClickAdapter;
import app.viewmodel.SafetyViewModel;

import at.dalvinix.R;
import at.dalvinix.ui.view.SafetyProfileItem;

/**
 * Binding for the safety profile checklist: each item is checked when its step is done and opens
 * the screen that completes it. Slot 1 is the item list, slots 2 to 10 the items, slot 11 the
 * toolbar.
 */
public class FragmentSafetyProfileBindingImpl extends FragmentSafetyProfileBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views need id-only mapping, so mapBindings finds every slot by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Twelve slots; the root in slot 0 includes layout_toolbar, whose binding lands in slot
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{11},
                new int[]{R.layout.layout_toolbar});
    }

    /** Local field slots 0 to 9 are the view model's step flags, slot 10 the toolbar binding. */
    private static final int TOOLBAR_SLOT = 10;
    /**
     * Bits 0 to 10 mirror the local field slots, so the view model bit and the full-rebind bit sit
     * above them and never collide.
     */
    private static final long VIEW_MODEL_DIRTY = 1L << 11;
    private static final long ALL_DIRTY = 1L << 12;

    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    private final View.OnClickListener accountCallback;
    private final View.OnClickListener batteryCallback;
    private final View.OnClickListener bikeCallback;
    private final View.OnClickListener crashDetectionCallback;
    private final View.OnClickListener contactCallback;
    private final View.OnClickListener emergencyCenterCallback;
    private final View.OnClickListener medicalCallback;
    private final View.OnClickListener numberCallback;
    private final View.OnClickListener wwdwCallback;

    /**
     * All bits set until the constructor's invalidateAll replaces them with ALL_DIRTY.
     */
    private long mDirtyFlags = -1L;

    public FragmentSafetyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentSafetyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields cover step slots 0 to 9 and slot 10. bindings[1] is passed up as a plain
        // View and also kept here as the LinearLayout.
        super(bindingComponent, root, 11
                , (View) bindings[1]
                , (SafetyProfileItem) bindings[2]
                , (LayoutToolbarBinding) bindings[11]
                , (SafetyProfileItem) bindings[3]
                , (SafetyProfileItem) bindings[4]
                , (SafetyProfileItem) bindings[5]
                , (SafetyProfileItem) bindings[6]
                , (SafetyProfileItem) bindings[7]
                , (SafetyProfileItem) bindings[8]
                , (SafetyProfileItem) bindings[9]
                , (SafetyProfileItem) bindings[10]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.bloodGroupItem.setTag(null);
        this.allergiesItem.setTag(null);
        this.medicationsItem.setTag(null);
        this.conditionsItem.setTag(null);
        this.contactsItem.setTag(null);
        this.insuranceItem.setTag(null);
        this.doctorItem.setTag(null);
        this.notesItem.setTag(null);
        this.emergencyItem.setTag(null);
        // Registers the toolbar include so that its pending state and lifecycle follow this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // The ids match onItemClick cases and the item order in executeBindings. For example, id 8
        // is bound to notesItem and opens number validation.
        accountCallback = new ClickAdapter(this, 1);
        batteryCallback = new ClickAdapter(this, 2);
        bikeCallback = new ClickAdapter(this, 3);
        crashDetectionCallback = new ClickAdapter(this, 4);
        contactCallback = new ClickAdapter(this, 5);
        emergencyCenterCallback = new ClickAdapter(this, 6);
        medicalCallback = new ClickAdapter(this, 7);
        numberCallback = new ClickAdapter(this, 8);
        wwdwCallback = new ClickAdapter(this, 9);
        // Ensures the first pass reads every step and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since ALL_DIRTY already selects all work.
            mDirtyFlags = ALL_DIRTY;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar change counts as pending for this screen.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((SafetyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SafetyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= VIEW_MODEL_DIRTY;
        }
        // Notifies property observers, then requestRebind schedules executeBindings.
        notifyPropertyChanged(at.dalvinix.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notifications for slots 0 to 10 count. Slot n sets bit n; for
        // example, a change in slot 3 sets 0x8, and true asks the framework for a rebind.
        if (fieldId != at.dalvinix.BR._all || localFieldId < 0 || localFieldId > TOOLBAR_SLOT) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        SafetyViewModel viewModel = this.viewModel;
        // Checked once for every id; clicks before a view model is set, and unknown ids, do
        // nothing.
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1: viewModel.createAccount(); break;
            case 2: viewModel.openBatteryOptimization(); break;
            case 3: viewModel.openBikeScreen(); break;
            case 4: viewModel.openPremiumScreen(); break;
            case 5: viewModel.openEmergencyContact(); break;
            case 6: viewModel.openEmergencyCenter(); break;
            case 7: viewModel.openMedicalDataScreen(); break;
            case 8: viewModel.openNumberValidationScreen(); break;
            case 9: viewModel.openWwdwScreen(); break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock, so a change that arrives during the
        // run gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SafetyViewModel viewModel = this.viewModel;
        // Any step flag, a new view model or a full rebind re-reads every step.
        if ((dirtyFlags & ~(1L << TOOLBAR_SLOT)) != 0) {
            // With no view model every entry stays null. Registration then clears all ten slots,
            // every item is unchecked and the phone number item is hidden.
            LiveData<?>[] steps = new LiveData<?>[10];
            if (viewModel != null) {
                steps[0] = viewModel.getHasAccount();
                steps[1] = viewModel.getBatteryOptimizationNeeded();
                steps[2] = viewModel.getHasBikeData();
                steps[3] = viewModel.getHasCalreTor();
                steps[4] = viewModel.getHasEmergencyContact();
                steps[5] = viewModel.getHasWwdw();
                steps[6] = viewModel.getHasMedicalData();
                steps[7] = viewModel.getNumberValidated();
                steps[8] = viewModel.getEmergencyProfileComplete();
                steps[9] = viewModel.getNumberValidationEnabled();
            }
            for (int slot = 0; slot < steps.length; slot++) {
                // Re-registering points each slot at the current model's LiveData, so a replaced
                // model stops triggering updates.
                updateLiveDataRegistration(slot, steps[slot]);
            }
            // items[i] is checked by steps[i] and clicks with id i + 1. For example, items[7]
            // (notesItem) follows getNumberValidated and opens number validation.
            SafetyProfileItem[] items = {bloodGroupItem, allergiesItem, medicationsItem, conditionsItem,
                    contactsItem, insuranceItem, doctorItem, notesItem, emergencyItem};
            for (int i = 0; i < items.length; i++) {
                items[i].setSafetyProfileItemChecked(isTrue(steps[i]));
            }
            // The phone number step shows only where number validation is available.
            notesItem.setVisibility(isTrue(steps[9]) ? View.VISIBLE : View.GONE);
        }
        // Runs only on a full rebind; a model swap alone keeps the listeners, which read the
        // current model at click time.
        if ((dirtyFlags & ALL_DIRTY) != 0) {
            bloodGroupItem.setOnClickListener(accountCallback);
            allergiesItem.setOnClickListener(batteryCallback);
            medicationsItem.setOnClickListener(bikeCallback);
            conditionsItem.setOnClickListener(crashDetectionCallback);
            contactsItem.setOnClickListener(contactCallback);
            insuranceItem.setOnClickListener(emergencyCenterCallback);
            doctorItem.setOnClickListener(medicalCallback);
            notesItem.setOnClickListener(numberCallback);
            emergencyItem.setOnClickListener(wwdwCallback);
        }
        // Runs the toolbar's pending bindings after the checklist is updated.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * A missing LiveData, a null value or false all count as not done.
     */
    private static boolean isTrue(LiveData<?> step) {
        return step != null && Boolean.TRUE.equals(step.getValue());
    }
}
