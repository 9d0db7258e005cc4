/*
 * Binds the tracker scan fragment to a TrackerActivationViewModel in both directions.
 * executeBindings reads five LiveData values from the view model: the device list, the loading
 * flag, the IMEI, the price and the IMEI error. Each is registered under its own local id, so a
 * change comes back through onFieldChange as one bit in mDirtyFlags, and only the views tied to
 * the set bits are updated. Text typed into inputCode flows back into the IMEI LiveData through
 * textCallback, and three click listeners route to onItemClick. The included toolbar and loading
 * overlay are invalidated and given the lifecycle owner together with this binding, and they run
 * at the end of each pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.BindingAdapters;
import app.format.ViewVisibility;

public class FragmentTrackerScanBindingImpl extends FragmentTrackerScanBinding implements app.generated.callback.ClickAdapter.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen view slots: the root in slot 0 includes the toolbar at 8 and the loading
        // overlay at 9, and the four views known only by id take slots 10 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "view_loading_overlay"},
            new int[] {8, 9},
            new int[] {at.dalvinix.R.layout.layout_toolbar, at.dalvinix.R.layout.view_loading_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(at.dalvinix.R.id.emergency_contact_description_icon, 10);
        sViewsWithIds.put(at.dalvinix.R.id.tracker_scan_title, 11);
        sViewsWithIds.put(at.dalvinix.R.id.tracker_scan_qr_code_click, 12);
        sViewsWithIds.put(at.dalvinix.R.id.tracker_scan_qr_code_message, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.databinding.ViewLoadingOverlayBinding mboundView9;
    // variables
    @Override
    public void setViewModel(@Nullable app.viewmodel.TrackerActivationViewModel ViewModel) {
        // Bit 0x40 is in every value mask of executeBindings, so replacing the view model re-reads
        // all five LiveData values and re-registers their observers.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    private androidx.databinding.InverseBindingListener textCallback = new androidx.databinding.InverseBindingListener() {
        // Runs when inputCode's text changes once setTextWatcher has installed it, and copies the
        // text into viewModel.imei. Nothing is written while the view model or its imei LiveData
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.imei.getValue()
            //         is viewModel.imei.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // viewModel.imei
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelImei = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.imei != null
            boolean viewModelImeiJavaLangObjectNull = false;
            // viewModel
            app.viewmodel.TrackerActivationViewModel viewModel = FragmentTrackerScanBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelImei = viewModel.getImei();

                viewModelImeiJavaLangObjectNull = (viewModelImei) != (null);
                if (viewModelImeiJavaLangObjectNull) {




                    // Setting imei fires its observer under local id 3, so the next
                    // executeBindings sets this text back on inputCode through bit 0x8.
                    viewModelImei.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback14;
    /**
     * ClickAdapter ids: mCallback12 carries 1, mCallback13 carries 2 and mCallback14 carries 3,
     * the values onItemClick switches on.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public FragmentTrackerScanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTrackerScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable ids, 0 to 5, that onFieldChange handles.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (app.databinding.LayoutToolbarBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (app.databinding.ViewLoadingOverlayBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.inputCode.setTag(null);
        this.labelTitle.setTag(null);
        this.inputLayout.setTag(null);
        this.labelSubtitle.setTag(null);
        setContainedBinding(this.trackerAppBar);
        this.imageIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new app.generated.callback.ClickAdapter(this, 3);
        mCallback12 = new app.generated.callback.ClickAdapter(this, 1);
        mCallback13 = new app.generated.callback.ClickAdapter(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x80, so the first executeBindings
        // takes the full-rebind path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 instead of ORing it in. Every mask in executeBindings contains
                // 0x80, so each value is re-read and each view is set.
                mDirtyFlags = 0x80L;
        }
        trackerAppBar.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own bits
        // are clear.
        if (trackerAppBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trackerAppBar.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids map to bits: 0 device list to 0x1, 1 loading flag to 0x2, 2 toolbar to 0x4, 3 imei
     * to 0x8, 4 price to 0x10, 5 imeiError to 0x20. Go by the ids used in executeBindings's
     * registrations, not by the handler names. Bit 0x40 marks a new view model and 0x80 a full
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevices((androidx.lifecycle.MutableLiveData<java.util.List<at.dalvinix.model.TrackerDeviceModel>>) object, fieldId);
            case 1 :
                return onChangeFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbar((app.databinding.LayoutToolbarBinding) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAlarm((androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevices(androidx.lifecycle.MutableLiveData<java.util.List<at.dalvinix.model.TrackerDeviceModel>> Devices, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks a bit; any other id returns false,
        // and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Bit 0x4 is in none of the masks executeBindings tests, so a toolbar change leads only to
        // the included toolbar's own bindings running at the end of that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(androidx.lifecycle.MutableLiveData<java.lang.String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlarm(androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs> Alarm, int fieldId) {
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
            // Flags are taken and cleared in one locked step, so changes that arrive while the
            // views update set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String StringValueOfMessageValue = null;
        java.lang.String ViewModelPriceGetValue = null;
        java.lang.String ViewModelPriceGetValueUiInterfaceRStringTrackerActivateActionmoretrackerViewModelPriceGetValue = null;
        java.lang.Boolean FlagValue = null;
        boolean ViewModelDevicesGetValueSizeEqualsInt0 = false;
        boolean ViewModelDevicesGetValueSizeGreaterThanInt0 = false;
        app.viewmodel.TrackerActivationViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> priceValue = null;
        java.util.List<at.dalvinix.model.TrackerDeviceModel> ViewModelDevicesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> flag = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> messageValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<at.dalvinix.model.TrackerDeviceModel>> devices = null;
        androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs> alarmValue = null;
        int ViewModelDevicesGetValueSize = 0;
        int ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeEqualsInt0Int2 = 0;
        int ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeGreaterThanInt0Int0 = 0;
        java.lang.String UiInterfaceRStringTrackerActivateMessagemoretrackersViewModelPriceGetValue = null;
        app.navargs.BaseNavArgs alarmValue1 = null;

        // 0xfb is every bit but the toolbar's 0x4. Each section below tests its own bit together
        // with 0x40 (new view model) and 0x80 (full rebind).
        if ((dirtyFlags & 0xfbL) != 0) {



                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.trackerDevices
                            devices = viewModel.getTrackerDevices();
                        }
                        // Registering under local id 0 makes list changes return as bit 0x1; a
                        // null argument, as when there is no view model, drops the earlier
                        // observer.
                        updateLiveDataRegistration(0, devices);


                        if (devices != null) {
                            // read viewModel.trackerDevices.getValue()
                            ViewModelDevicesGetValue = devices.getValue();
                        }


                        // A missing view model, LiveData or list leaves the size at 0, which
                        // counts as empty. Example: three devices give size 3, so the greater-than
                        // test is true and the equals-zero test false; exactly one of the two is
                        // true.
                        if (ViewModelDevicesGetValue != null) {
                            // read viewModel.trackerDevices.getValue().size()
                            ViewModelDevicesGetValueSize = ViewModelDevicesGetValue.size();
                        }
                        // read viewModel.trackerDevices.getValue().size() == 0
                        ViewModelDevicesGetValueSizeEqualsInt0 = (ViewModelDevicesGetValueSize) == (0);
                        // read viewModel.trackerDevices.getValue().size() > 0
                        ViewModelDevicesGetValueSizeGreaterThanInt0 = (ViewModelDevicesGetValueSize) > (0);

                        // The non-empty result drives buttonPrimary and labelTitle and the empty
                        // result drives buttonSecondary and labelSubtitle, so the two pairs get
                        // opposite inputs.
                        ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeGreaterThanInt0Int0 = ViewVisibility.visibleOrInvisible(ViewModelDevicesGetValueSizeGreaterThanInt0);
                        ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeEqualsInt0Int2 = ViewVisibility.visibleOrInvisible(ViewModelDevicesGetValueSizeEqualsInt0);
                }

                // Bit 0x2 tracks the LiveData returned by getLoading, registered here under local
                // id 1.
                if ((dirtyFlags & 0xc2L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.flag
                            flag = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(1, flag);


                        if (flag != null) {
                            // read viewModel.flag.getValue()
                            FlagValue = flag.getValue();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imei
                            messageValue = viewModel.getImei();
                        }
                        // Local id 3 belongs to the imei LiveData, so edits coming back from
                        // textCallback arrive as bit 0x8.
                        updateLiveDataRegistration(3, messageValue);


                        if (messageValue != null) {
                            // read viewModel.imei.getValue()
                            StringValueOfMessageValue = messageValue.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.price
                            priceValue = viewModel.getPrice();
                        }
                        // Both strings below are formatted with the same price value, so a price
                        // change rewrites the title and the primary button label together.
                        updateLiveDataRegistration(4, priceValue);


                        // If the view model, the price LiveData or its value is missing,
                        // ViewModelPriceGetValue stays null and is still passed to getString as
                        // the format argument.
                        if (priceValue != null) {
                            // read viewModel.price.getValue()
                            ViewModelPriceGetValue = priceValue.getValue();
                        }


                        // read labelTitle.getResources().getString(R.string.tracker_activate_messagemoretrackers, viewModel.price.getValue())
                        UiInterfaceRStringTrackerActivateMessagemoretrackersViewModelPriceGetValue = labelTitle.getResources().getString(at.dalvinix.R.string.tracker_activate_messagemoretrackers, ViewModelPriceGetValue);
                        // read buttonPrimary.getResources().getString(R.string.tracker_activate_actionmoretracker, viewModel.price.getValue())
                        ViewModelPriceGetValueUiInterfaceRStringTrackerActivateActionmoretrackerViewModelPriceGetValue = buttonPrimary.getResources().getString(at.dalvinix.R.string.tracker_activate_actionmoretracker, ViewModelPriceGetValue);
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imeiError
                            alarmValue = viewModel.getImeiError();
                        }
                        // Local id 5 is the imeiError LiveData; its value, which can be null, is
                        // what setError receives below.
                        updateLiveDataRegistration(5, alarmValue);


                        if (alarmValue != null) {
                            // read viewModel.imeiError.getValue()
                            alarmValue1 = alarmValue.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.buttonPrimary, ViewModelPriceGetValueUiInterfaceRStringTrackerActivateActionmoretrackerViewModelPriceGetValue);
            TextViewBindingAdapter.setText(this.labelTitle, UiInterfaceRStringTrackerActivateMessagemoretrackersViewModelPriceGetValue);
        }
        // Listeners and the text watcher are attached only on a full rebind. Later view model
        // changes keep them, since each callback reads this.viewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            // buttonPrimary gets id 3 and buttonSecondary id 2, while imageIcon gets id 1, which
            // opens the QR scanner.
            this.buttonPrimary.setOnClickListener(mCallback14);
            this.buttonSecondary.setOnClickListener(mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, textCallback);
            this.imageIcon.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.buttonPrimary.setVisibility(ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeGreaterThanInt0Int0);
            this.buttonSecondary.setVisibility(ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeEqualsInt0Int2);
            this.labelTitle.setVisibility(ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeGreaterThanInt0Int0);
            this.labelSubtitle.setVisibility(ViewUtilVisibleOrInvisibleViewModelDevicesGetValueSizeEqualsInt0Int2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // FlagValue is null when the view model, its loading LiveData or that value is
            // missing.
            this.mboundView9.setFlag(FlagValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Setting text on inputCode can run the installed text watcher, which hands the text
            // back to imei through textCallback.
            TextViewBindingAdapter.setText(this.inputCode, StringValueOfMessageValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            BindingAdapters.setError(this.inputLayout, alarmValue1);
        }
        // The included bindings run after this binding's own views, each from its own dirty flags.
        androidx.databinding.ViewDataBinding.executeBindingsOn(trackerAppBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView9);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.TrackerActivationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each click re-reads viewModel and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openQrScanner();
                }
                break;
            }
            // Cases 2 and 3 both call onActivateTrackerClicked: 2 comes from buttonSecondary and 3
            // from buttonPrimary.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActivateTrackerClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActivateTrackerClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id changes nothing and returns
        // false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.TrackerActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
