/*
 * Binds the wrong-provider screen to a TrackerActivationViewModel. It maps an eight-slot view
 * array, links the toolbar and loading-overlay includes, creates two click adapters and starts
 * fully dirty. Three LiveData from the view model (loading, store icon, subscription info) and the
 * subscription model itself set bits in mDirtyFlags. executeBindings clears those bits under the
 * lock, recomputes the loading flag, the store icon drawable and a formatted description only for
 * dirty groups, and then flushes the includes. Clicks on the button and the text view reach
 * onItemClick and call the model when one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.generated.callback.ClickAdapter;

public class FragmentTrackerWrongSubscriptionProviderBindingImpl extends FragmentTrackerWrongSubscriptionProviderBinding implements ClickAdapter.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView descriptionView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // include
    @Nullable
    private final app.databinding.ViewLoadingOverlayBinding includedLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickFirstListener;
    @Nullable
    private final android.view.View.OnClickListener onClickSecondListener;

    // Dirty bits: 0x1 subscription model, 0x2 loading, 0x4 footer, 0x8 storeIcon,
    // 0x10 subscriptionInfo, 0x20 viewModel, 0x40 full rebind
    private long mDirtyFlags = -1L;

    static {
        // Both includes belong to slot 0, the root ConstraintLayout: the toolbar lands in slot 5
        // and the loading overlay in slot 6. The table size of 8 matches the count given to
        // mapBindings.
        final int[] indexes = {5,6};
        final int[] layoutIds = {at.dalvinix.R.layout.layout_toolbar
            ,at.dalvinix.R.layout.view_loading_overlay};

        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "view_loading_overlay"}, indexes, layoutIds);

        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is found by id into slot 7 and handed to the base constructor as
        // titleText.
        sViewsWithIds.put(at.dalvinix.R.id.emergency_contact_description_title, 7);
    }

    public FragmentTrackerWrongSubscriptionProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTrackerWrongSubscriptionProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches ids 0 to 4 in onFieldChange. Slots map positionally:
        // 3 is the button, 1 the image view, 7 the title, 4 the text view and 5 the toolbar
        // include.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (app.databinding.LayoutToolbarBinding) bindings[5]
        );
        this.button.setTag(null);
        this.imageView.setTag(null);
        // Views kept only by this class come from slot 0 (root), slot 6 (loading overlay) and slot
        // 2 (description).
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedLayout = (app.databinding.ViewLoadingOverlayBinding) bindings[6];
        setContainedBinding(this.includedLayout);
        this.descriptionView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.descriptionView.setTag(null);
        this.textView.setTag(null);
        setContainedBinding(this.trackerAppBar);
        setRootTag(root);
        // listeners
        this.onClickFirstListener = new app.generated.callback.ClickAdapter(this, 1);
        this.onClickSecondListener = new app.generated.callback.ClickAdapter(this, 2);
        // Runs after every final field is assigned, since invalidateAll touches trackerAppBar and
        // includedLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces the initial -1. Every mask in executeBindings includes
                // 0x40, so the first pass runs all sections.
                mDirtyFlags = 0x40L;
        }
        trackerAppBar.invalidateAll();
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (trackerAppBar.hasPendingBindings()) {
            return true;
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the SubscriptionInfoModel registered with updateRegistration; slots 1, 3 and 4
        // are the loading, store-icon and subscription LiveData. A true return means a bit was
        // set; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dalvinix.model.SubscriptionInfoModel) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((app.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSubscription((androidx.lifecycle.MutableLiveData<at.dalvinix.model.SubscriptionInfoModel>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the observed object changed
    private boolean onChangeModel(at.dalvinix.model.SubscriptionInfoModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeModel with bit 0x2. The slot, not the parameter name, decides which
     * bit is set.
     */
    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscription(androidx.lifecycle.MutableLiveData<at.dalvinix.model.SubscriptionInfoModel> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trackerAppBar.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.TrackerActivationViewModel ViewModel) {
        // Bit 0x20 appears in masks 0x62, 0x68 and 0x71, so replacing the model recomputes the
        // loading flag, the icon and the message together.
        this.trackerActivationViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // property id of viewModel
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that land mid-pass mark a fresh
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model3.StoreProvider modelStore = null;
        java.lang.Boolean loadingValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        android.graphics.drawable.Drawable storeIconDrawable = null;
        int storeIconRes = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStoreIcon = null;
        java.lang.Integer storeIconValue = null;
        app.viewmodel.TrackerActivationViewModel viewModel = this.trackerActivationViewModel;
        java.lang.String wrongProviderMessage = null;
        androidx.lifecycle.MutableLiveData<at.dalvinix.model.SubscriptionInfoModel> viewModelSubscription = null;
        at.dalvinix.model.SubscriptionInfoModel subscriptionValue = null;

        // 0x7b is the union of 0x62, 0x68 and 0x71. A toolbar change alone (0x4) therefore skips
        // every view-model read and only flushes the includes.
        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registration runs even when viewModelLoading is null, which moves slot 1 off
                    // any previous LiveData.
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        loadingValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeIcon
                        viewModelStoreIcon = viewModel.getStoreIcon();
                    }
                    updateLiveDataRegistration(3, viewModelStoreIcon);


                    if (viewModelStoreIcon != null) {
                        // read viewModel.storeIcon.getValue()
                        storeIconValue = viewModelStoreIcon.getValue();
                    }


                    // safeUnbox gives 0 for null, and 0 means no icon. For example, an unset value
                    // yields resource 0, the drawable stays null and the image view gets a null
                    // drawable.
                    storeIconRes = androidx.databinding.ViewDataBinding.safeUnbox(storeIconValue);
                    if (storeIconRes != 0) {
                        // A non-zero resource id is resolved against the root view's context.
                        storeIconDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), storeIconRes);
                    }
            }
            if ((dirtyFlags & 0x71L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscriptionInfo
                        viewModelSubscription = viewModel.getSubscriptionInfo();
                    }
                    updateLiveDataRegistration(4, viewModelSubscription);


                    if (viewModelSubscription != null) {
                        // read viewModel.subscriptionInfo.getValue()
                        subscriptionValue = viewModelSubscription.getValue();
                    }
                    // The subscription model itself is observed in slot 0, so property changes
                    // inside it (bit 0x1) rebuild the message as well. Re-registering on each pass
                    // keeps the observer on the current value.
                    updateRegistration(0, subscriptionValue);

                    if( subscriptionValue != null) {
                        // read subscription.getStore()
                        modelStore = subscriptionValue.getStore();
                    }

                    // Formatted from the tracker_wrongprovider_message resource with the store as
                    // its argument, even when the store is null.
                    wrongProviderMessage = this.descriptionView.getResources().getString(at.dalvinix.R.string.tracker_wrongprovider_message, modelStore);
            }
        }
        // Listeners are attached only on a full rebind; they read the model at click time, not
        // here.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(this.onClickFirstListener);
            this.textView.setOnClickListener(this.onClickSecondListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view update uses the same mask as the computation above it, so only freshly
            // computed values are applied.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, storeIconDrawable);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.includedLayout.setFlag(loadingValue);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, wrongProviderMessage);
        }
        // Includes are flushed after this binding's own updates.
        androidx.databinding.ViewDataBinding.executeBindingsOn(trackerAppBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel
        app.viewmodel.TrackerActivationViewModel viewModel = this.trackerActivationViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(position) {
            case 1: {
                // viewModel
                viewModel = this.trackerActivationViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestPremiumTransfer();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.trackerActivationViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelActivation();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.TrackerActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
