/*
 * Binds an emergency-contact card to an EmergencyContactViewModel. It observes three LiveData
 * values from the view model: contact permission, emergency number and location permission. From
 * them it sets the text of messageText and the visibility of three containers, and it sends two
 * button clicks back to the view model. setViewModel, invalidateAll and the observed LiveData each
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock and redoes only the work whose inputs changed.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickAdapter;

public class LayoutAddBikersosAsContactBindingImpl extends LayoutAddBikersosAsContactBinding implements ClickAdapter.Callback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the array built by
        // mapBindings. Slots 7 to 10 come after the bound views, and the array holds the 11 views
        // passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(at.dalvinix.R.id.tracker_emergency_contact_icon, 7);
        sViewsWithIds.put(at.dalvinix.R.id.tracker_emergency_contact_description, 8);
        sViewsWithIds.put(at.dalvinix.R.id.tracker_emergency_contact_permission_description, 9);
        sViewsWithIds.put(at.dalvinix.R.id.tracker_emergency_contact_exists_description, 10);
    }
    /**
     * Bit set of pending work, starting with every bit set so hasPendingBindings is true before
     * the first pass. 0x1 means contact permission changed, 0x2 emergency number changed, 0x4
     * location permission changed, 0x8 view model replaced and 0x10 full invalidation.
     * executeBindings also ORs 0x20/0x40 (contact permission false/true) and 0x80/0x100 (its
     * negation false/true), but only into its local copy.
     */
    private long mDirtyFlags = -1L;

    /**
     * Both listeners are ClickAdapter instances that call onItemClick with their source id: 2 for
     * this one and 1 for addContactListener.
     */
    private final android.view.View.OnClickListener requestPermissionListener;
    private final android.view.View.OnClickListener addContactListener;
    /**
     * Slots 5 and 0 are kept here rather than in the base class; contactButton is needed so
     * executeBindings can attach the permission listener to it.
     */
    private final com.google.android.material.button.MaterialButton contactButton;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutAddBikersosAsContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 11 views from the inflated root into an array and hands it to the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutAddBikersosAsContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one observer slot to each LiveData registered in
        // executeBindings (slots 0, 1, 2); the views follow, cast from their array slots.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the bound views now that they are collected in the bindings array.
        this.rootLayout.setTag(null);
        this.contactButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.contactButton.setTag(null);
        this.emergencyContactActionButton.setTag(null);
        this.emergencyContactClickContainer.setTag(null);
        this.emergencyContactsContainer.setTag(null);
        this.messageText.setTag(null);
        this.overviewCardProfileHeader.setTag(null);
        // Links this binding to its root view.
        setRootTag(root);
        // listeners
        addContactListener = new app.generated.callback.ClickAdapter(this, 1);
        requestPermissionListener = new app.generated.callback.ClickAdapter(this, 2);
        // Leaves only the full-invalidation bit, so the first pass recomputes every expression and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit means executeBindings still has work to do, including the initial
                // all-ones value.
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because 0x10 alone is enough: every dirty mask in
            // executeBindings includes it, except 0x140, which is derived inside that method.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is contact permission, 1
        // is emergency number and 2 is location permission. An unknown slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDescriptionState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVisibleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> enabledState, int fieldId) {
        // Only fieldId 0 counts as a change to the whole value. Returning true tells the caller to
        // request a rebind, which picks up bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionState(androidx.lifecycle.MutableLiveData<java.lang.String> descriptionState, int fieldId) {
        // Same rule for slot 1, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> visibleState, int fieldId) {
        // Same rule for slot 2, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.EmergencyContactViewModel viewModel) {
        // The field is written before the dirty bit, so the pass triggered by that bit sees the
        // new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners with property id 44. requestRebind then schedules a pass in which bit
        // 0x8 re-reads and re-registers all three LiveData.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Changes that arrive while this pass runs
        // set new bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledState = null;
        boolean enabledStateValue = false;
        boolean enabledStateNotValue = false;
        androidx.lifecycle.LiveData<java.lang.String> descriptionState = null;
        java.lang.String descriptionStateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> visibleState = null;
        java.lang.Boolean visibleStateValue = null;
        int rightPanelVisibility = 0;
        boolean visibleStateNotValue = false;
        int leftPanelVisibility = 0;
        int footerLayoutVisibility = 0;
        // Reads the view model once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        app.viewmodel.EmergencyContactViewModel viewModel = mViewModel;

        // 0x1f covers the five incoming bits; the derived bits 0x20 to 0x100 are only set inside
        // this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d covers contact permission, location permission, view model and full
            // invalidation. Both panels computed from the contact value also depend on location
            // permission, so a location change recomputes it too.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabledState
                    enabledState = viewModel.getContactPermission();
                }
                // Registering slot 0 with the current LiveData keeps later changes reaching
                // onFieldChange. Without a view model, enabledState stays null and safeUnbox turns
                // the missing value into false.
                updateLiveDataRegistration(0, enabledState);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabledState.getValue())
                enabledStateValue = ViewDataBinding.safeUnbox(enabledState != null ? enabledState.getValue() : null);
                // Records which branch the contact value took: 0x40 for true, 0x20 for false.
                // Exactly one of 0x40 and 0x100 ends up set, and the 0x140 test below relies on
                // that.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(enabledStateValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                enabledStateNotValue = !enabledStateValue;
                if((dirtyFlags & 0x1dL) != 0) {
                    if(enabledStateNotValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x1a covers emergency number, view model and full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.appName
                    descriptionState = viewModel.getEmergencyNumber();
                }
                updateLiveDataRegistration(1, descriptionState);


                if (descriptionState != null) {
                    // read viewModel.appName.getValue()
                    descriptionStateValue = descriptionState.getValue();
                }
            }
            // 0x1c covers location permission, view model and full invalidation; this result feeds
            // only emergencyContactsContainer.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationPermission
                    visibleState = viewModel.getLocationPermission();
                }
                updateLiveDataRegistration(2, visibleState);


                if (visibleState != null) {
                    // read viewModel.locationPermission.getValue()
                    visibleStateValue = visibleState.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationPermission.getValue()) ? View.VISIBLE : View.GONE
                rightPanelVisibility = app.format.ViewVisibility.visibleOrGone(ViewDataBinding.safeUnbox(visibleStateValue));
            }
        }
        // 0x40 or 0x100 means one of the ternaries below takes its visibleStateNotValue branch, so
        // the location value is read again. This happens whenever the 0x1d block ran, and slot 2
        // is registered again.
        if ((dirtyFlags & 0x140L) != 0) {

            if (viewModel != null) {
                // read viewModel.locationPermission
                visibleState = viewModel.getLocationPermission();
            }
            updateLiveDataRegistration(2, visibleState);


            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationPermission.getValue())
            visibleStateNotValue = !ViewDataBinding.safeUnbox(visibleState != null ? visibleState.getValue() : null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: contact permission true and location permission false give
            // enabledStateValue true and visibleStateNotValue true. The left panel then gets
            // visibleOrGone(true) and the footer gets visibleOrGone(false); with location
            // permission true, both get false. The two can never both be true, because
            // enabledStateValue and enabledStateNotValue are opposites.
            leftPanelVisibility = app.format.ViewVisibility.visibleOrGone(enabledStateValue ? visibleStateNotValue : false);
            footerLayoutVisibility = app.format.ViewVisibility.visibleOrGone(enabledStateNotValue ? visibleStateNotValue : false);
        }
        // Listeners are attached only on a full invalidation. They look up mViewModel when
        // clicked, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.contactButton.setOnClickListener(this.requestPermissionListener);
            this.emergencyContactActionButton.setOnClickListener(this.addContactListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.emergencyContactClickContainer.setVisibility(leftPanelVisibility);
            this.overviewCardProfileHeader.setVisibility(footerLayoutVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.emergencyContactsContainer.setVisibility(rightPanelVisibility);
        }
        // Only an emergency-number change, a new view model or a full invalidation rewrites
        // messageText; a null value is passed to setText as null.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.messageText, descriptionStateValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId names the ClickAdapter that fired: 1 is addContactListener on
        // emergencyContactActionButton and 2 is requestPermissionListener on contactButton. With
        // no view model set, the click does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                app.viewmodel.EmergencyContactViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addAppContact();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                app.viewmodel.EmergencyContactViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestContactPermission();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted, and the cast throws if the object is not an
        // EmergencyContactViewModel. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.EmergencyContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
