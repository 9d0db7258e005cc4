/*
 * Binds the emergency contact screen to an EmergencyContactsViewModel. The contact LiveData fills
 * the recycler list, and the emergency config LiveData drives the alert switch, the sync-status
 * text and the list visibility; clicks and switch toggles call back into the model. onFieldChange
 * maps each observed source to a bit in mDirtyFlags, and setViewModel and invalidateAll set bits
 * too. executeBindings uses those bits as masks to recompute only the affected values. Three
 * listener objects carry source ids 1 to 3 back into onItemClick and onItemChecked. LiveData
 * registrations deliver changes only once a lifecycle owner is set.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.dalvinix.R;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.EmergencyContactModel;

import app.binding.BindingAdapters;
import app.generated.callback.CheckedChangeAdapter;
import app.generated.callback.ClickAdapter;
import app.format.ViewVisibility;
import compat.DrawableLoader;
import app.viewmodel.EmergencyContactsViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class FragmentEmergencyContactBindingImpl extends FragmentEmergencyContactBinding implements ClickAdapter.Callback, CheckedChangeAdapter.Callback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final AppCompatTextView mSyncStatus;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final View.OnClickListener mOnClickAddContact;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener mOnCheckedChange;
    @NonNull
    private final View.OnClickListener mOnClickSecond;
    private long mDirtyFlags = -1;

    static {
        // There are sixteen slots. The toolbar include under the root lands in slot 6, and views
        // with ids fill slots 7 to 15. The tagged views take slots 0 to 5.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {6},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emergency_contact_scrollview, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.tabDots, 9);
        sViewsWithIds.put(R.id.emergency_contact_list_header, 10);
        sViewsWithIds.put(R.id.emergency_central_contact_layout, 11);
        sViewsWithIds.put(R.id.emergency_central_premium_badge, 12);
        sViewsWithIds.put(R.id.emergency_central_displayname, 13);
        sViewsWithIds.put(R.id.emergency_central_alert, 14);
        sViewsWithIds.put(R.id.emergency_central_region_info, 15);
    }

    public FragmentEmergencyContactBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentEmergencyContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 covers the contact LiveData (0), the config model (1), the
        // config LiveData (2) and the toolbar (3). The views are passed in the superclass's
        // parameter order, so titleText gets slot 15 and viewPager gets slot 8.
        super(bindingComponent, root, 4
                , (ViewPager) bindings[8]
                , (LayoutToolbarBinding) bindings[6]
                , (AppCompatTextView) bindings[14]
                , (AppCompatImageView) bindings[2]
                , (CardView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (AppCompatImageView) bindings[12]
                , (AppCompatTextView) bindings[15]
                , (SwitchCompat) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (NestedScrollView) bindings[7]
                , (RecyclerView) bindings[4]
                , (FloatingActionButton) bindings[5]
                , (TabLayout) bindings[9]
        );
        setContainedBinding(this.emergencyAppBar);
        this.mapIcon.setTag(null);
        this.enableSwitch.setTag(null);
        this.recyclerList.setTag(null);
        this.actionButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSyncStatus = (AppCompatTextView) bindings[1];
        this.mSyncStatus.setTag(null);
        setRootTag(root);
        // the source ids tell the callbacks apart
        this.mOnClickAddContact = new ClickAdapter(this, 3);
        // Id 2 is ignored by onItemChecked.
        this.mOnCheckedChange = new CheckedChangeAdapter(this, 2);
        // Id 1 is routed to syncEmergencyConfig in onItemClick.
        this.mOnClickSecond = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 remains. Every mask in executeBindings includes 0x40, so a full
                // refresh recomputes every value and reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
        this.emergencyAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is the only contained binding checked here.
        if (emergencyAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emergencyAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EmergencyContactsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x51, 0x76 and 0x56. A new model therefore rereads both LiveData
            // and rebinds the list, the switch and the sync status, but leaves the listeners set
            // under 0x40 alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on the local field ids used by the registration calls in
                // executeBindings.
                return onChangeContactsList((LiveData<List<EmergencyContactsViewModel.EmergencyContactData>>) object, fieldId);
            case 1 :
                return onChangeConfigModel((EmergencyConfigModel) object, fieldId);
            case 2 :
                return onChangeConfigLiveData((LiveData<EmergencyConfigModel>) object, fieldId);
            case 3 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactsList(LiveData<List<EmergencyContactsViewModel.EmergencyContactData>> contactsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigModel(EmergencyConfigModel configModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Field id 13 sets 0x20, which is in mask 0x76 but not in 0x56. Such a change
            // refreshes only the list visibility from getContacts(), leaving the switch and the
            // sync status alone.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other field id on the config model is ignored and does not rebind.
        return false;
    }
    private boolean onChangeConfigLiveData(LiveData<EmergencyConfigModel> configLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshotting and clearing under the lock keeps bits set while binding runs for the
            // next pass.
            mDirtyFlags = 0;
        }
        EmergencyContactsViewModel viewModel = this.mViewModel;
        // With a null model or an empty LiveData these defaults stand, giving no items and a
        // switch that is off.
        List<EmergencyContactsViewModel.EmergencyContactData> contactsListValue = null;
        int syncStatusVisibility = 0;
        int emergencyContactListVisibility = 0;
        boolean safeUnboxConfigModelEmergencyCallAlert = false;

        // 0x77 is every bit except the toolbar's 0x8, so a toolbar change alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x77L) != 0) {
                // Mask 0x51 is the contact LiveData bit 0x1, the model bit 0x10 and the
                // full-refresh bit 0x40.
                if ((dirtyFlags & 0x51L) != 0) {
                        LiveData<List<EmergencyContactsViewModel.EmergencyContactData>> contactsList = null;
                        if (viewModel != null) {
                            // read viewModel.contactList
                            contactsList = viewModel.getContactList();
                        }
                    // Registering as local field 0 makes later list changes come back as
                    // onFieldChange(0), which sets bit 0x1. Passing null drops any earlier
                    // registration.
                    updateLiveDataRegistration(0, contactsList);
                        if (contactsList != null) {
                            // read viewModel.contactList.getValue()
                            contactsListValue = contactsList.getValue();
                        }
                }

                // Mask 0x76 is the config model 0x2, the config LiveData 0x4, the model 0x10,
                // field 13's bit 0x20 and full refresh 0x40.
                if ((dirtyFlags & 0x76L) != 0) {
                        LiveData<EmergencyConfigModel> configModelLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.emergencyConfig
                            configModelLiveData = viewModel.getEmergencyConfig();
                        }
                    // The LiveData is registered as local field 2 (bit 0x4), and its current value
                    // is registered below as local field 1. A new value and a change inside the
                    // value both reach onFieldChange.
                    updateLiveDataRegistration(2, configModelLiveData);
                        EmergencyConfigModel configModel = null;
                        if (configModelLiveData != null) {
                            // read viewModel.emergencyConfig.getValue()
                            configModel = configModelLiveData.getValue();
                        }
                    // Registering again on each pass moves the observer to whichever config value
                    // the LiveData holds now.
                    updateRegistration(1, configModel);

                        // Mask 0x56 leaves out 0x20, so a field-13 change skips the alert and
                        // sync-state reads.
                        if ((dirtyFlags & 0x56L) != 0) {
                                Boolean configModelEmergencyCallAlert = null;
                                RecordSyncState isDirty = null;
                                if (configModel != null) {
                                    // read configModel.emergencyCallAlert
                                    configModelEmergencyCallAlert = configModel.getEmergencyCallAlert();
                                    // read configModel.syncState
                                    isDirty = configModel.getSyncState();
                                }
                                // read safeUnbox(configModel.emergencyCallAlert)
                                safeUnboxConfigModelEmergencyCallAlert = ViewDataBinding.safeUnbox(configModelEmergencyCallAlert);
                                // A sync state of RecordSyncState.isDirty gives
                                // visibleOrGone(true); any other state, or no config, gives
                                // visibleOrGone(false).
                                syncStatusVisibility = ViewVisibility.visibleOrGone(isDirty == RecordSyncState.isDirty);
                        }

                        List<EmergencyContactModel> configModelContacts = null;
                        if (configModel != null) {
                            // read viewModel.emergencyConfig.getValue().contacts
                            configModelContacts = configModel.getContacts();
                        }
                        // A null contact list counts as size 0. For example, a null or empty list
                        // gives visibleOrGone(false), and three contacts give visibleOrGone(true).
                        emergencyContactListVisibility = ViewVisibility.visibleOrGone((configModelContacts != null ? configModelContacts.size() : 0) > 0);
                }
        }
        // These run only on a full refresh. The map icon drawable and the three listeners never
        // change, so they are set once here.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setImageDrawable(this.mapIcon, DrawableLoader.getDrawable(this.mapIcon.getContext(), R.drawable.wing));
            // The null third argument installs no extra change listener, only mOnCheckedChange.
            CompoundButtonBindingAdapter.setListeners(this.enableSwitch, mOnCheckedChange, null);
            this.actionButton.setOnClickListener(mOnClickAddContact);
            this.mSyncStatus.setOnClickListener(mOnClickSecond);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            // This adapter's setChecked changes the switch only when its state differs from the
            // unboxed alert value.
            CompoundButtonBindingAdapter.setChecked(this.enableSwitch, safeUnboxConfigModelEmergencyCallAlert);
            this.mSyncStatus.setVisibility(syncStatusVisibility);
        }
        if ((dirtyFlags & 0x76L) != 0) {
            this.recyclerList.setVisibility(emergencyContactListVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // List items are pushed only under 0x51, so a config change alone leaves the list's
            // items as they are.
            BindingAdapters.setItems(this.recyclerList, contactsListValue);
        }
        // The toolbar include runs its own pending bindings on every pass.
        executeBindingsOn(emergencyAppBar);
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Ids other than 1 and 3 do nothing here; id 2 reaches only onItemChecked.
        if (sourceId != 1) {
            if (sourceId == 3) {
                // localize variables for thread safety
                EmergencyContactsViewModel viewModel = this.mViewModel;
                // With a null model the click is dropped.
                if (viewModel != null) {
                    viewModel.addContactClicked();
                }
            }
        } else {
            // localize variables for thread safety
            EmergencyContactsViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.syncEmergencyConfig();
            }
        }
    }

    @Override
    public final void onItemChecked(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        EmergencyContactsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // Passes the new checked state, whatever the source id.
            viewModel.setEmergencyCenterState(callbackArg_1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.viewModel. A value of another type makes the cast throw.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((EmergencyContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
