/*
 * Binds a bike detail screen to a BikeDetailViewModel in both directions. executeBindings reads
 * the view model's LiveData and observable objects and writes text, images, visibility, enabled
 * state and watchers onto the views. Seven InverseBindingListener fields go the other way: each
 * reads edited text, converts it and writes it into the current BikeModel. Every observed source
 * owns one bit in the shared mDirtyFlags word; the on…Changed handlers OR in their bit under the
 * instance lock, and executeBindings swaps the word for zero and recomputes only the expressions
 * whose masks meet the set bits. setViewModel and invalidateAll mark work and request a rebind,
 * and three ClickAdapter callbacks route clicks back through onItemClick to the view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import format.NumberText;
import app.format.CountryNames;
import app.format.DateConverter;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.PhoneNormalizer;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.navargs.BaseNavArgs;
import app.network.VinTextWatcher;
import app.viewmodel.BikeDetailViewModel;

import at.dalvinix.model.BikeManufacturerModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TrackerDeviceModel;

/**
 * Implements ClickAdapter.Callback so the three click listeners built in the constructor call back
 * into onItemClick with their source ids 1, 2 and 3.
 */
public class LayoutBikeDetailBindingImpl extends LayoutBikeDetailBinding implements ClickAdapter.Callback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no bound expression a slot in the bindings array; they take
     * slots 20 to 31, after the tagged views in slots 0 to 19.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(at.dalvinix.R.id.profile_header_image_placeholder_layout, 20);
        sViewsWithIds.put(at.dalvinix.R.id.profile_header_image_placeholder, 21);
        sViewsWithIds.put(at.dalvinix.R.id.garage_item_image_placeholder_text, 22);
        sViewsWithIds.put(at.dalvinix.R.id.profile_brand_input_layout, 23);
        sViewsWithIds.put(at.dalvinix.R.id.profile_model_input_layout, 24);
        sViewsWithIds.put(at.dalvinix.R.id.profile_color_input_layout, 25);
        sViewsWithIds.put(at.dalvinix.R.id.profile_registration_date_input_layout, 26);
        sViewsWithIds.put(at.dalvinix.R.id.profile_earmark_input_layout, 27);
        sViewsWithIds.put(at.dalvinix.R.id.profile_country_of_issue_input_layout, 28);
        sViewsWithIds.put(at.dalvinix.R.id.profile_capacity_input_layout, 29);
        sViewsWithIds.put(at.dalvinix.R.id.profile_performance_input_layout, 30);
        // Slot 31 is the highest index, which is why the constructor asks mapBindings for 32
        // slots.
        sViewsWithIds.put(at.dalvinix.R.id.bottom_placeholder, 31);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout (slot 0) and the inner layout in slot 7 are bound views with no superclass
     * field, so they are kept here; mboundView7's visibility follows whether a tracker device is
     * set.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Together with mCallback1 (on addFab, source id 1, requestSave), these listeners are attached
     * only in the 0x4000 pass of executeBindings; mCallback2 goes on submitButton and mCallback3
     * on saveButton, and both end in onTrackerClicked.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers

    private InverseBindingListener engineSizeListener = new InverseBindingListener() {
        // Runs when lastNameInput's text changes. It reads the text first, then walks viewModel,
        // the bike LiveData and the current BikeModel; any null link stops the write, so an edit
        // made before a view model or bike exists is dropped instead of stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.bike.value.engineSizeCcm
            //         is viewModel.bike.value.setEngineSizeCcm((java.lang.Integer) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // viewModel.bike.value.engineSizeCcm
            java.lang.Integer viewModelBikeValueEngineSizeCcm = null;
            // viewModel
            BikeDetailViewModel viewModel = LayoutBikeDetailBindingImpl.this.viewModel;
            // viewModel.bike
            LiveData<BikeModel> viewModelBike = null;
            // viewModel.bike.value
            BikeModel viewModelBikeValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bike.value != null
            boolean viewModelBikeValueJavaLangObjectNull = false;



            // A null view model ends the handler without touching any model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBike = viewModel.getBike();

                // The flag named for the bike value first records whether the LiveData itself is
                // non-null, then is reassigned at the value check below.
                viewModelBikeValueJavaLangObjectNull = (viewModelBike) != (null);
                if (viewModelBikeValueJavaLangObjectNull) {


                    // getValue reads the bike held at the moment of the edit, so the write lands
                    // on whatever BikeModel the LiveData holds now, not necessarily the one last
                    // bound.
                    viewModelBikeValue = viewModelBike.getValue();

                    viewModelBikeValueJavaLangObjectNull = (viewModelBikeValue) != (null);
                    if (viewModelBikeValueJavaLangObjectNull) {




                        NumberText.parseIntOrDefault(callbackArg_0);
                        // parseIntOrDefault turns the field text into the Integer stored as
                        // engineSizeCcm; what it yields for text that is not a number is decided
                        // inside NumberText.
                        viewModelBikeValueEngineSizeCcm = NumberText.parseIntOrDefault(callbackArg_0);

                        // Writes into the BikeModel instance directly; the LiveData is not given a
                        // new value here.
                        viewModelBikeValue.setEngineSizeCcm((viewModelBikeValueEngineSizeCcm));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as engineSizeListener, but emailInput's text is stored unchanged as
     * the bike colour, with no conversion.
     */
    private InverseBindingListener colorListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bike.value.color
            //         is viewModel.bike.value.setColor((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            BikeDetailViewModel viewModel = LayoutBikeDetailBindingImpl.this.viewModel;
            // viewModel.bike
            LiveData<BikeModel> viewModelBike = null;
            // viewModel.bike.value
            BikeModel viewModelBikeValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bike.value != null
            boolean viewModelBikeValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBike = viewModel.getBike();

                viewModelBikeValueJavaLangObjectNull = (viewModelBike) != (null);
                if (viewModelBikeValueJavaLangObjectNull) {


                    viewModelBikeValue = viewModelBike.getValue();

                    viewModelBikeValueJavaLangObjectNull = (viewModelBikeValue) != (null);
                    if (viewModelBikeValueJavaLangObjectNull) {




                        viewModelBikeValue.setColor((callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Reads countryField and maps the shown text back to a code with CountryNames.countryCode
     * before storing it, the reverse of the countryName call executeBindings uses to fill this
     * field.
     */
    private InverseBindingListener registrationCountryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bike.value.registrationCountry
            //         is viewModel.bike.value.setRegistrationCountry((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(countryField);
            // localize variables for thread safety
            // viewModel
            BikeDetailViewModel viewModel = LayoutBikeDetailBindingImpl.this.viewModel;
            // viewModel.bike
            LiveData<BikeModel> viewModelBike = null;
            // viewModel.bike.value.registrationCountry
            java.lang.String viewModelBikeValueRegistrationCountry = null;
            // viewModel.bike.value
            BikeModel viewModelBikeValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bike.value != null
            boolean viewModelBikeValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBike = viewModel.getBike();

                viewModelBikeValueJavaLangObjectNull = (viewModelBike) != (null);
                if (viewModelBikeValueJavaLangObjectNull) {


                    viewModelBikeValue = viewModelBike.getValue();

                    viewModelBikeValueJavaLangObjectNull = (viewModelBikeValue) != (null);
                    if (viewModelBikeValueJavaLangObjectNull) {




                        CountryNames.countryCode(callbackArg_0);
                        // The returned code, not the typed name, becomes registrationCountry; the
                        // next bind shows it again through countryName.
                        viewModelBikeValueRegistrationCountry = CountryNames.countryCode(callbackArg_0);

                        viewModelBikeValue.setRegistrationCountry((viewModelBikeValueRegistrationCountry));
                    }
                }
            }
        }
    };
    /**
     * phoneInput's text is stored unchanged as the registration number, after the same three null
     * checks.
     */
    private InverseBindingListener registrationNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bike.value.registrationNumber
            //         is viewModel.bike.value.setRegistrationNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            BikeDetailViewModel viewModel = LayoutBikeDetailBindingImpl.this.viewModel;
            // viewModel.bike
            LiveData<BikeModel> viewModelBike = null;
            // viewModel.bike.value
            BikeModel viewModelBikeValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bike.value != null
            boolean viewModelBikeValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBike = viewModel.getBike();

                viewModelBikeValueJavaLangObjectNull = (viewModelBike) != (null);
                if (viewModelBikeValueJavaLangObjectNull) {


                    viewModelBikeValue = viewModelBike.getValue();

                    viewModelBikeValueJavaLangObjectNull = (viewModelBikeValue) != (null);
                    if (viewModelBikeValueJavaLangObjectNull) {




                        viewModelBikeValue.setRegistrationNumber((callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * cityInput's text passes through PhoneNormalizer.stripSeparators before it is stored as fin;
     * on display executeBindings uses PhoneNormalizer.nullSafe, and the same view also carries the
     * view model's VIN watcher.
     */
    private InverseBindingListener finListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bike.value.fin
            //         is viewModel.bike.value.setFin((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityInput);
            // localize variables for thread safety
            // viewModel
            BikeDetailViewModel viewModel = LayoutBikeDetailBindingImpl.this.viewModel;
            // viewModel.bike
            LiveData<BikeModel> viewModelBike = null;
            // viewModel.bike.value
            BikeModel viewModelBikeValue = null;
            // viewModel.bike.value.fin
            java.lang.String viewModelBikeValueFin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bike.value != null
            boolean viewModelBikeValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBike = viewModel.getBike();

                viewModelBikeValueJavaLangObjectNull = (viewModelBike) != (null);
                if (viewModelBikeValueJavaLangObjectNull) {


                    viewModelBikeValue = viewModelBike.getValue();

                    viewModelBikeValueJavaLangObjectNull = (viewModelBikeValue) != (null);
                    if (viewModelBikeValueJavaLangObjectNull) {




                        PhoneNormalizer.stripSeparators(callbackArg_0);
                        viewModelBikeValueFin = PhoneNormalizer.stripSeparators(callbackArg_0);

                        viewModelBikeValue.setFin((viewModelBikeValueFin));
                    }
                }
            }
        }
    };
    /**
     * zipInput's text is parsed with NumberText.parseIntOrDefault into the Integer powerKw,
     * mirroring engineSizeListener.
     */
    private InverseBindingListener powerKwListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bike.value.powerKw
            //         is viewModel.bike.value.setPowerKw((java.lang.Integer) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipInput);
            // localize variables for thread safety
            // viewModel
            BikeDetailViewModel viewModel = LayoutBikeDetailBindingImpl.this.viewModel;
            // viewModel.bike.value.powerKw
            java.lang.Integer viewModelBikeValuePowerKw = null;
            // viewModel.bike
            LiveData<BikeModel> viewModelBike = null;
            // viewModel.bike.value
            BikeModel viewModelBikeValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bike.value != null
            boolean viewModelBikeValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBike = viewModel.getBike();

                viewModelBikeValueJavaLangObjectNull = (viewModelBike) != (null);
                if (viewModelBikeValueJavaLangObjectNull) {


                    viewModelBikeValue = viewModelBike.getValue();

                    viewModelBikeValueJavaLangObjectNull = (viewModelBikeValue) != (null);
                    if (viewModelBikeValueJavaLangObjectNull) {




                        NumberText.parseIntOrDefault(callbackArg_0);
                        viewModelBikeValuePowerKw = NumberText.parseIntOrDefault(callbackArg_0);

                        viewModelBikeValue.setPowerKw((viewModelBikeValuePowerKw));
                    }
                }
            }
        }
    };
    /**
     * registrationDateField's text is parsed by DateConverter.parseDate into a Long and stored as
     * registrationDate; executeBindings formats that Long back with DateConverter.formatDate.
     */
    private InverseBindingListener registrationDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bike.value.registrationDate
            //         is viewModel.bike.value.setRegistrationDate((java.lang.Long) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registrationDateField);
            // localize variables for thread safety
            // viewModel.bike.value
            BikeModel viewModelBikeValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BikeDetailViewModel viewModel = LayoutBikeDetailBindingImpl.this.viewModel;
            // viewModel.bike
            LiveData<BikeModel> viewModelBike = null;
            // viewModel.bike.value != null
            boolean viewModelBikeValueJavaLangObjectNull = false;
            // viewModel.bike.value.registrationDate
            java.lang.Long viewModelBikeValueRegistrationDate = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBike = viewModel.getBike();

                viewModelBikeValueJavaLangObjectNull = (viewModelBike) != (null);
                if (viewModelBikeValueJavaLangObjectNull) {


                    viewModelBikeValue = viewModelBike.getValue();

                    viewModelBikeValueJavaLangObjectNull = (viewModelBikeValue) != (null);
                    if (viewModelBikeValueJavaLangObjectNull) {




                        DateConverter.parseDate(callbackArg_0);
                        viewModelBikeValueRegistrationDate = DateConverter.parseDate(callbackArg_0);

                        viewModelBikeValue.setRegistrationDate((viewModelBikeValueRegistrationDate));
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    // Dirty bits of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 32-slot array from view tags and the
     * sViewsWithIds table; the private constructor takes every view from that array.
     */
    public LayoutBikeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayoutBikeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 matches the observable field ids 0 to 12 that onFieldChange dispatches. Each cast
        // fixes which array slot a superclass view field receives, so these slot numbers must stay
        // in step with the layout.
        super(bindingComponent, root, 13
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (at.dalvinix.ui.view.SubMenuButton) bindings[8]
            , (android.view.View) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (at.dalvinix.ui.view.InfoTile) bindings[4]
            , (at.dalvinix.ui.view.InfoTile) bindings[5]
            , (at.dalvinix.ui.view.InfoTile) bindings[6]
            );
        // Clears the tags that mapBindings read to locate the bound views.
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.brandField.setTag(null);
        this.lastNameInput.setTag(null);
        this.emailInput.setTag(null);
        this.countryField.setTag(null);
        this.phoneInput.setTag(null);
        this.cityInput.setTag(null);
        this.cityLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.addFab.setTag(null);
        this.modelField.setTag(null);
        this.zipInput.setTag(null);
        this.saveButton.setTag(null);
        this.registrationDateField.setTag(null);
        this.infoTileOne.setTag(null);
        this.infoTileTwo.setTag(null);
        this.infoTileThree.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickAdapter(this, 1);
        mCallback2 = new ClickAdapter(this, 2);
        mCallback3 = new ClickAdapter(this, 3);
        // mDirtyFlags starts as -1L with every bit set; invalidateAll replaces it with the single
        // bit 0x4000 and requests the first pass. That bit lies inside every mask in
        // executeBindings, so all views get written and all listeners get installed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock the handlers take to set bits, so the check sees their writes; any
        // non-zero bit counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4000 alone already triggers every branch, so older bits add
        // nothing.
        synchronized (this) {
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so each case must keep the same number as
        // its registration; for example, the bike LiveData is registered as 2 and lands in
        // onBikeChanged.
        switch (localFieldId) {
            case 0 :
                return onStatsChanged((LiveData<BikeDetailViewModel.BikeStatistic>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onBikeChanged((LiveData<BikeModel>) object, fieldId);
            case 3 :
                return onBrandItemsChanged((ObservableField<BaseNavArgs>) object, fieldId);
            case 4 :
                return onManufacturerChanged((LiveData<BikeManufacturerModel>) object, fieldId);
            case 5 :
                return onTrackerDeviceChanged((MutableLiveData<TrackerDeviceModel>) object, fieldId);
            case 6 :
                return onModelChanged((BikeModelModel) object, fieldId);
            case 7 :
                return onIntChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onBikeModelChanged((BikeModel) object, fieldId);
            case 9 :
                return onManufacturerModelChanged((BikeManufacturerModel) object, fieldId);
            case 10 :
                return onTrackerDeviceModelChanged((TrackerDeviceModel) object, fieldId);
            case 11 :
                return onFlagChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onProfileImageChanged((ImageModel) object, fieldId);
        }
        // A slot outside 0 to 12 reports no change.
        return false;
    }
    /**
     * In every handler, field id 0 means the observed object itself changed: the handler sets its
     * source's bit under the lock and returns true. Field ids a handler does not know return
     * false. statistics owns bit 0x1.
     */
    private boolean onStatsChanged(LiveData<BikeDetailViewModel.BikeStatistic> ViewModelStats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the metricUnits LiveData; its bit 0x2 reaches only the distance tile, through
     * mask 0x6003.
     */
    private boolean onLoadingChanged(LiveData<java.lang.Boolean> ViewModelMetricUnits, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bike LiveData owns 0x4. Field id 34 on it sets 0x40, the bit the model object also uses,
     * so such a change reruns the model name, title and save-button expressions.
     */
    private boolean onBikeChanged(LiveData<BikeModel> ViewModelBike, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the vinValidation ObservableField; 0x8 reruns only the navArgs on cityLayout.
     */
    private boolean onBrandItemsChanged(ObservableField<BaseNavArgs> ViewModelVinValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 belongs to the manufacturer LiveData and sits in masks 0x6354 and 0x6210, so it
     * recomputes the title, save-button state and brand text.
     */
    private boolean onManufacturerChanged(LiveData<BikeManufacturerModel> ViewModelManufacturer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 belongs to the trackerDevice LiveData and is read by mask 0x6420 (IMEI text and detail
     * visibility) and by 0x6c20 (saveButton visibility).
     */
    private boolean onTrackerDeviceChanged(MutableLiveData<TrackerDeviceModel> ViewModelTrackerDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 watches the BikeModelModel reached through bike.model; 0x40 reruns the model name and
     * the title.
     */
    private boolean onModelChanged(BikeModelModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the LiveData from getTrackerMessage; 0x80 reruns only the saveButton text.
     */
    private boolean onIntChanged(MutableLiveData<java.lang.Integer> ViewModelMessageTrackerInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches the BikeModel value itself. It sets 0x100 for a whole change, 0x40 for field
     * id 34 and 0x1000 for field id 38; 0x1000 is also the profile image's bit, so field 38
     * rebinds the avatar.
     */
    private boolean onBikeModelChanged(BikeModel bike, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 belongs to the manufacturer value object and feeds the brand text and the title mask.
     */
    private boolean onManufacturerModelChanged(BikeManufacturerModel ViewModelManufacturerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 belongs to the tracker device object and sits in masks 0x6420 and 0x6c20.
     */
    private boolean onTrackerDeviceModelChanged(TrackerDeviceModel trackerDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the trackerAvailable LiveData; 0x800 appears only in mask 0x6c20.
     */
    private boolean onFlagChanged(MutableLiveData<java.lang.Boolean> ViewModelTrackerAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000, shared with bike field id 38, rebinds avatarImage through mask 0x7104.
     */
    private boolean onProfileImageChanged(ImageModel profileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the dirty word in one locked step, so bits that handlers set while this
        // pass runs stay in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        BikeDetailViewModel viewModel = this.viewModel;
        // viewModel.statistics
        LiveData<BikeDetailViewModel.BikeStatistic> viewModelStatistics = null;
        // viewModel.statistics.value
        BikeDetailViewModel.BikeStatistic viewModelStatisticsValue = null;
        // viewModel.metricUnits
        LiveData<java.lang.Boolean> viewModelMetricUnits = null;
        // viewModel.metricUnits.value
        java.lang.Boolean viewModelMetricUnitsValue = null;
        // viewModel.statistics.value.tourCount
        int viewModelStatisticsValueTourCount = 0;
        // viewModel.statistics.value.totalDuration
        long viewModelStatisticsValueTotalDuration = 0;
        // viewModel.statistics.value.totalDistance
        float viewModelStatisticsValueTotalDistance = 0.0F;
        // String.valueOf(viewModel.statistics.value.tourCount)
        java.lang.String tourCountText = null;
        // DurationFormatter.formatDuration(viewModel.statistics.value.totalDuration)
        java.lang.String totalDurationText = null;
        // DistanceFormatter.formatDistance(context, viewModel.statistics.value.totalDistance, viewModel.metricUnits.value)
        java.lang.String totalDistanceText = null;
        // viewModel.bike
        LiveData<BikeModel> viewModelBike = null;
        // viewModel.bike.value
        BikeModel viewModelBikeValue = null;
        // viewModel.bike.value.registrationNumber
        java.lang.String viewModelBikeValueRegistrationNumber = null;
        // viewModel.bike.value.engineSizeCcm
        java.lang.Integer viewModelBikeValueEngineSizeCcm = null;
        // viewModel.bike.value.color
        java.lang.String viewModelBikeValueColor = null;
        // viewModel.bike.value.powerKw
        java.lang.Integer viewModelBikeValuePowerKw = null;
        // viewModel.bike.value.fin
        java.lang.String viewModelBikeValueFin = null;
        // viewModel.bike.value.registrationCountry
        java.lang.String viewModelBikeValueRegistrationCountry = null;
        // viewModel.bike.value.registrationDate
        java.lang.Long viewModelBikeValueRegistrationDate = null;
        // These hold converted texts for the bike fields; they stay null unless mask 0x6104 runs,
        // and the views are written only under that same mask.
        java.lang.String engineSizeText = null;
        java.lang.String powerKwText = null;
        java.lang.String finText = null;
        java.lang.String registrationCountryText = null;
        java.lang.String registrationDateText = null;
        // viewModel.bike.value.model
        BikeModelModel viewModelBikeValueModel = null;
        // viewModel.bike.value.model.name
        java.lang.String viewModelBikeValueModelName = null;
        // viewModel.bike.value.model.name == null
        boolean viewModelBikeValueModelNameIsNull = false;
        // viewModel.bike.value.profileImage
        ImageModel viewModelBikeValueProfileImage = null;
        // viewModel.vinValidation
        ObservableField<BaseNavArgs> viewModelVinValidation = null;
        // viewModel.vinValidation.get()
        BaseNavArgs viewModelVinValidationGet = null;
        // viewModel.manufacturer
        LiveData<BikeManufacturerModel> viewModelManufacturer = null;
        // viewModel.manufacturer.value
        BikeManufacturerModel viewModelManufacturerValue = null;
        // viewModel.manufacturer.value != null
        boolean viewModelManufacturerValueIsSet = false;
        // viewModel.manufacturer.value.name
        java.lang.String viewModelManufacturerValueName = null;
        // viewModel.manufacturer.value.name == null
        boolean viewModelManufacturerValueNameIsNull = false;
        // viewModel.trackerDevice
        LiveData<TrackerDeviceModel> viewModelTrackerDevice = null;
        // viewModel.trackerDevice.value
        TrackerDeviceModel viewModelTrackerDeviceValue = null;
        // "IMEI:" + viewModel.trackerDevice.value.imei
        java.lang.String imeiText = null;
        // visibility of the tracker details
        int trackerDeviceVisibility = 0;
        // viewModel.messageTrackerInfo
        LiveData<java.lang.Integer> viewModelMessageTrackerInfo = null;
        // safeUnbox(viewModel.messageTrackerInfo.value)
        int viewModelMessageTrackerInfoInt = 0;
        // viewModel.vinWatcher
        VinTextWatcher viewModelVinWatcher = null;
        // viewModel.trackerAvailable
        LiveData<java.lang.Boolean> viewModelTrackerAvailable = null;
        // safeUnbox(viewModel.trackerAvailable.value)
        boolean viewModelTrackerAvailableBoolean = false;

        // 0x7fff covers the fifteen bits 0x1 to 0x4000 that handlers, setViewModel and
        // invalidateAll can set. Bits 0x8000 and above are only ORed into the local dirtyFlags
        // below, to record which way a null or boolean test went for the second half of the pass.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6003 is viewModel (0x2000), invalidateAll (0x4000), statistics (0x1) and
            // metricUnits (0x2). The distance text depends on both LiveData values, so a change
            // to either one recomputes it.
            if ((dirtyFlags & 0x6003L) != 0) {
                // Without a view model both LiveData stay null, and registering null in the next
                // lines removes any earlier observation in those slots.
                if (viewModel != null) {
                    // read viewModel.statistics
                    viewModelStatistics = viewModel.getStatistics();
                    // read viewModel.metricUnits
                    viewModelMetricUnits = viewModel.getMetricUnits();
                }
                // Registering on every run of this branch keeps slots 0 and 1 on the LiveData
                // instances the view model returns now, so a replaced instance stops being
                // observed.
                updateLiveDataRegistration(0, viewModelStatistics);
                updateLiveDataRegistration(1, viewModelMetricUnits);

                if (viewModelStatistics != null) {
                    // read viewModel.statistics.value
                    viewModelStatisticsValue = viewModelStatistics.getValue();
                }
                if (viewModelMetricUnits != null) {
                    // read viewModel.metricUnits.value
                    viewModelMetricUnitsValue = viewModelMetricUnits.getValue();
                }
                // Tour count and duration depend only on statistics, so 0x6001 leaves out the
                // metricUnits bit (0x2). This keeps a login change from reformatting them.
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModelStatisticsValue != null) {
                        // read viewModel.statistics.value.tourCount
                        viewModelStatisticsValueTourCount = viewModelStatisticsValue.getTourCount();
                        // read viewModel.statistics.value.totalDuration
                        viewModelStatisticsValueTotalDuration = viewModelStatisticsValue.getTotalDuration();
                    }
                    // With no statistics value the count stays 0, so the tile shows "0", and the
                    // duration is formatted from 0.
                    tourCountText = String.valueOf(viewModelStatisticsValueTourCount);
                    totalDurationText = DurationFormatter.formatDuration(viewModelStatisticsValueTotalDuration);
                }
                if (viewModelStatisticsValue != null) {
                    // read viewModel.statistics.value.totalDistance
                    viewModelStatisticsValueTotalDistance = viewModelStatisticsValue.getTotalDistance();
                }
                // read safeUnbox(viewModel.metricUnits.value)
                boolean viewModelMetricUnitsValueBoolean = safeUnbox(viewModelMetricUnitsValue);
                // A null metricUnits value unboxes to false; for example, with no statistics and
                // no units value, formatDistance receives (context, 0.0F, false).
                totalDistanceText = DistanceFormatter.formatDistance(getRoot().getContext(), viewModelStatisticsValueTotalDistance, viewModelMetricUnitsValueBoolean);
            }
            // 0x7354 joins every source read through the bike: bike LiveData 0x4, model 0x40, bike
            // value 0x100 and image 0x1000. It also includes manufacturer 0x10 and 0x200, because
            // the title branch inside needs the bike's model.
            if ((dirtyFlags & 0x7354L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bike
                    viewModelBike = viewModel.getBike();
                }
                updateLiveDataRegistration(2, viewModelBike);

                if (viewModelBike != null) {
                    // read viewModel.bike.value
                    viewModelBikeValue = viewModelBike.getValue();
                }
                // Observing the BikeModel object itself lets field-level notifications reach
                // onBikeModelChanged even when the LiveData keeps the same instance.
                updateRegistration(8, viewModelBikeValue);

                // 0x6104 limits the field texts to bike LiveData or bike object changes; model,
                // manufacturer and image changes leave the edit fields alone.
                if ((dirtyFlags & 0x6104L) != 0) {
                    if (viewModelBikeValue != null) {
                        viewModelBikeValueRegistrationNumber = viewModelBikeValue.getRegistrationNumber();
                        viewModelBikeValueEngineSizeCcm = viewModelBikeValue.getEngineSizeCcm();
                        viewModelBikeValueColor = viewModelBikeValue.getColor();
                        viewModelBikeValuePowerKw = viewModelBikeValue.getPowerKw();
                        viewModelBikeValueFin = viewModelBikeValue.getFin();
                        viewModelBikeValueRegistrationCountry = viewModelBikeValue.getRegistrationCountry();
                        viewModelBikeValueRegistrationDate = viewModelBikeValue.getRegistrationDate();
                    }
                    // read safeUnbox(viewModel.bike.value.engineSizeCcm)
                    int viewModelBikeValueEngineSizeCcmInt = safeUnbox(viewModelBikeValueEngineSizeCcm);
                    // read safeUnbox(viewModel.bike.value.powerKw)
                    int viewModelBikeValuePowerKwInt = safeUnbox(viewModelBikeValuePowerKw);
                    // nullSafe, countryName and formatDate receive the raw model values, which are
                    // null when there is no bike.
                    finText = PhoneNormalizer.nullSafe(viewModelBikeValueFin);
                    registrationCountryText = CountryNames.countryName(viewModelBikeValueRegistrationCountry);
                    registrationDateText = DateConverter.formatDate(viewModelBikeValueRegistrationDate);
                    // safeUnbox above turned a null engine size or power into 0, so
                    // NumberText.toText receives 0 rather than null.
                    engineSizeText = NumberText.toText(viewModelBikeValueEngineSizeCcmInt);
                    powerKwText = NumberText.toText(viewModelBikeValuePowerKwInt);
                }
                // 0x6354 is the title mask: bike, model, bike value, manufacturer or manufacturer
                // value changes all rerun it, and with no bike the model stays null.
                long modelDirtyFlags = dirtyFlags & 0x6354L;
                if (modelDirtyFlags != 0) {
                    if (viewModelBikeValue != null) {
                        // read viewModel.bike.value.model
                        viewModelBikeValueModel = viewModelBikeValue.getModel();
                    }
                    // Slot 6 is re-registered to the current model object, so replacing the bike's
                    // model moves observation to the new one.
                    updateRegistration(6, viewModelBikeValueModel);

                    if (viewModelBikeValueModel != null) {
                        // read viewModel.bike.value.model.name
                        viewModelBikeValueModelName = viewModelBikeValueModel.getName();
                    }
                    // The null test is kept both as a boolean and as bit 0x400000 or 0x200000 in
                    // the local word; the title uses the boolean, so a null model name adds
                    // nothing to it.
                    viewModelBikeValueModelNameIsNull = (viewModelBikeValueModelName) == (null);
                    if (modelDirtyFlags != 0) {
                        if (viewModelBikeValueModelNameIsNull) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
                // 0x7104 adds 0x1000, so field id 38 on the bike or a change in the image object
                // rebinds the avatar without touching the text fields.
                if ((dirtyFlags & 0x7104L) != 0) {
                    if (viewModelBikeValue != null) {
                        // read viewModel.bike.value.profileImage
                        viewModelBikeValueProfileImage = viewModelBikeValue.getProfileImage();
                    }
                    updateRegistration(12, viewModelBikeValueProfileImage);
                }
            }
            // Only the vinValidation field, a new view model or a full pass re-reads the navArgs
            // value.
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vinValidation
                    viewModelVinValidation = viewModel.getVinValidation();
                }
                updateRegistration(3, viewModelVinValidation);

                if (viewModelVinValidation != null) {
                    // read viewModel.vinValidation.get()
                    viewModelVinValidationGet = viewModelVinValidation.get();
                }
            }
            // The manufacturer is read under the same 0x6354 mask as the title, because the title
            // and the save button need its value and name together with the model.
            long manufacturerDirtyFlags = dirtyFlags & 0x6354L;
            if (manufacturerDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.manufacturer
                    viewModelManufacturer = viewModel.getManufacturer();
                }
                updateLiveDataRegistration(4, viewModelManufacturer);

                if (viewModelManufacturer != null) {
                    // read viewModel.manufacturer.value
                    viewModelManufacturerValue = viewModelManufacturer.getValue();
                }
                updateRegistration(9, viewModelManufacturerValue);

                viewModelManufacturerValueIsSet = (viewModelManufacturerValue) != (null);
                if (manufacturerDirtyFlags != 0) {
                    // 0x100000 marks a set manufacturer and 0x80000 a missing one; modelSelected
                    // later tests only 0x100000.
                    if (viewModelManufacturerValueIsSet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if (viewModelManufacturerValue != null) {
                    // read viewModel.manufacturer.value.name
                    viewModelManufacturerValueName = viewModelManufacturerValue.getName();
                }
                viewModelManufacturerValueNameIsNull = (viewModelManufacturerValueName) == (null);
                if ((dirtyFlags & 0x6354L) != 0) {
                    // 0x40000 marks a null name and 0x20000 a present one; only 0x20000 is read
                    // later, to build the "name - " prefix.
                    if (viewModelManufacturerValueNameIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // 0x6420: a new tracker device LiveData or device object recomputes the IMEI text and
            // the detail visibility.
            if ((dirtyFlags & 0x6420L) != 0) {
                if (viewModel != null) {
                    // read viewModel.trackerDevice
                    viewModelTrackerDevice = viewModel.getTrackerDevice();
                }
                updateLiveDataRegistration(5, viewModelTrackerDevice);

                if (viewModelTrackerDevice != null) {
                    // read viewModel.trackerDevice.value
                    viewModelTrackerDeviceValue = viewModelTrackerDevice.getValue();
                }
                updateRegistration(10, viewModelTrackerDeviceValue);

                boolean viewModelTrackerDeviceValueIsSet = (viewModelTrackerDeviceValue) != (null);
                java.lang.String viewModelTrackerDeviceValueImei = (viewModelTrackerDeviceValue != null) ? (viewModelTrackerDeviceValue.getImei()) : (null);
                // visibleOrGone receives true exactly when a device object exists.
                trackerDeviceVisibility = ViewVisibility.visibleOrGone(viewModelTrackerDeviceValueIsSet);
                imeiText = "IMEI:" + viewModelTrackerDeviceValueImei;
            }
            // 0x6080: a null message LiveData or a null value both unbox to 0.
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageTrackerInfo
                    viewModelMessageTrackerInfo = viewModel.getTrackerMessage();
                }
                updateLiveDataRegistration(7, viewModelMessageTrackerInfo);

                // read safeUnbox(viewModel.messageTrackerInfo.value)
                viewModelMessageTrackerInfoInt = safeUnbox((viewModelMessageTrackerInfo != null) ? (viewModelMessageTrackerInfo.getValue()) : (null));
            }
            // No observable slot covers the VIN watcher, so it is read only for a new view model
            // or a full pass.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                // read viewModel.vinWatcher
                viewModelVinWatcher = viewModel.getVinValidator();
            }
            // 0x6c20 joins trackerAvailable (0x800) with both tracker device bits, because the
            // saveButton visibility below combines them.
            long trackerAvailableDirtyFlags = dirtyFlags & 0x6c20L;
            if (trackerAvailableDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.trackerAvailable
                    viewModelTrackerAvailable = viewModel.getTrackerAvailable();
                }
                updateLiveDataRegistration(11, viewModelTrackerAvailable);

                // read safeUnbox(viewModel.trackerAvailable.value)
                viewModelTrackerAvailableBoolean = safeUnbox((viewModelTrackerAvailable != null) ? (viewModelTrackerAvailable.getValue()) : (null));
                // 0x10000 records an available tracker and 0x8000 an unavailable one; only 0x10000
                // is read, to decide whether the device must be fetched again.
                if (trackerAvailableDirtyFlags != 0) {
                    if (viewModelTrackerAvailableBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // batch finished
        java.lang.String manufacturerText = null;
        // Example: manufacturer name "Alpha" gives "Alpha - ", so with model name "Rover" the
        // title becomes "Alpha - Rover"; with a null manufacturer name the title is just "Rover".
        if ((dirtyFlags & 0x20000L) != 0) {
            manufacturerText = viewModelManufacturerValueName + " - ";
        }
        // true when the tracker is available but no tracker device is set
        boolean viewModelTrackerDeviceValueIsNull = false;
        // The device LiveData is fetched and registered again here because this branch can run on
        // a trackerAvailable change alone, when the 0x6420 block was skipped and
        // viewModelTrackerDeviceValue is still null.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<TrackerDeviceModel> viewModelTrackerDevice1 = (viewModel != null) ? (viewModel.getTrackerDevice()) : (viewModelTrackerDevice);
            updateLiveDataRegistration(5, viewModelTrackerDevice1);

            if (viewModelTrackerDevice1 != null) {
                viewModelTrackerDeviceValue = viewModelTrackerDevice1.getValue();
            }
            updateRegistration(10, viewModelTrackerDeviceValue);

            // Stays false when the tracker is unavailable, so the visibility below then receives
            // false.
            viewModelTrackerDeviceValueIsNull = (viewModelTrackerDeviceValue) == (null);
        }
        long titleDirtyFlags = dirtyFlags & 0x6354L;
        // Outside the title mask this is null, but titleText is not written in that case either.
        java.lang.String modelNameText = (titleDirtyFlags != 0) ? ((viewModelBikeValueModelNameIsNull) ? ("") : (viewModelBikeValueModelName)) : (null);
        // True only when the manufacturer value was non-null (bit 0x100000) and the bike has a
        // model object.
        boolean modelSelected = (dirtyFlags & 0x100000L) != 0 && viewModelBikeValueModel != null;
        long trackerButtonDirtyFlags = dirtyFlags & 0x6c20L;
        // visibleOrInvisible receives true only when the tracker is available and no device is
        // set; every other combination gives false.
        int trackerButtonVisibility = (trackerButtonDirtyFlags != 0) ? (ViewVisibility.visibleOrInvisible(!viewModelTrackerAvailableBoolean ? false : viewModelTrackerDeviceValueIsNull)) : (0);
        java.lang.String titleTextValue = null;
        boolean saveButtonEnabled = false;
        if (titleDirtyFlags != 0) {
            // Saving is enabled only when both a manufacturer and a model exist; a manufacturer
            // without a model, or no manufacturer, disables it.
            saveButtonEnabled = (viewModelManufacturerValueIsSet) ? (modelSelected) : (false);
            titleTextValue = ((viewModelManufacturerValueNameIsNull) ? ("") : (manufacturerText)) + modelNameText;
        }
        // batch finished
        if (titleDirtyFlags != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            this.saveButton.setEnabled(saveButtonEnabled);
        }
        // submitButton's menu text shows the IMEI text, and mboundView7 is shown or hidden in the
        // same step.
        if ((dirtyFlags & 0x6420L) != 0) {
            // api target 1

            this.submitButton.setMenuText(imeiText);
            this.mboundView7.setVisibility(trackerDeviceVisibility);
        }
        // Click listeners and text watchers are attached only on the full-pass bit, so
        // setViewModel alone does not attach them again. Each inverse listener goes on the same
        // view whose text it reads.
        if ((dirtyFlags & 0x4000L) != 0) {
            // api target 1

            this.submitButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, engineSizeListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, colorListener);
            TextViewBindingAdapter.setTextWatcher(this.countryField, null, null, null, registrationCountryListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, registrationNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, finListener);
            this.addFab.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, powerKwListener);
            this.saveButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.registrationDateField, null, null, null, registrationDateListener);
        }
        // brandField shows the manufacturer name as is, null included.
        if ((dirtyFlags & 0x6210L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.brandField, viewModelManufacturerValueName);
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, which
        // keeps a value just typed from being rewritten while the user edits.
        if ((dirtyFlags & 0x6104L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.lastNameInput, engineSizeText);
            TextViewBindingAdapter.setText(this.emailInput, viewModelBikeValueColor);
            TextViewBindingAdapter.setText(this.countryField, registrationCountryText);
            TextViewBindingAdapter.setText(this.phoneInput, viewModelBikeValueRegistrationNumber);
            TextViewBindingAdapter.setText(this.cityInput, finText);
            TextViewBindingAdapter.setText(this.zipInput, powerKwText);
            TextViewBindingAdapter.setText(this.registrationDateField, registrationDateText);
        }
        // cityInput gets the view model's VIN watcher in addition to the finListener watcher
        // attached above.
        if ((dirtyFlags & 0x6000L) != 0) {
            // api target 1

            BindingAdapters.setVinWatcher(this.cityInput, viewModelVinWatcher);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // api target 1

            BindingAdapters.setNavArgs(this.cityLayout, viewModelVinValidationGet);
        }
        // A null image object is passed through to the adapter unchanged.
        if ((dirtyFlags & 0x7104L) != 0) {
            // api target 1

            BindingAdapters.setImageUrl(this.avatarImage, viewModelBikeValueProfileImage);
        }
        // modelField uses 0x6144, which leaves out the manufacturer bits of the title mask, so
        // manufacturer changes do not rewrite it.
        if ((dirtyFlags & 0x6144L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.modelField, viewModelBikeValueModelName);
        }
        // setText(int) treats the number as a string resource id.
        if ((dirtyFlags & 0x6080L) != 0) {
            // api target 1

            this.saveButton.setText(viewModelMessageTrackerInfoInt);
        }
        // saveButton's visibility is applied under 0x6c20, separately from its enabled state,
        // which is applied under the title mask.
        if (trackerButtonDirtyFlags != 0) {
            // api target 1

            this.saveButton.setVisibility(trackerButtonVisibility);
        }
        // The distance tile uses 0x6003, so a units change redraws it; the duration and count
        // tiles below use 0x6001 and ignore units.
        if ((dirtyFlags & 0x6003L) != 0) {
            // api target 1

            this.infoTileOne.setInfoValue(totalDistanceText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // api target 1

            this.infoTileTwo.setInfoValue(totalDurationText);
            this.infoTileThree.setInfoValue(tourCountText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BikeDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number each ClickAdapter was built with: 1 (addFab) calls requestSave,
        // while 2 (submitButton) and 3 (saveButton) call onTrackerClicked. A null view model makes
        // any click do nothing.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onTrackerClicked();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTrackerClicked();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestSave();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(BikeDetailViewModel ViewModel) {
        // Stores the view model before setting 0x2000, so the pass started by requestRebind reads
        // the new instance. 0x2000 lies in every mask except the 0x4000-only listener branch, so
        // all views refresh but listeners are not attached again.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((BikeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
