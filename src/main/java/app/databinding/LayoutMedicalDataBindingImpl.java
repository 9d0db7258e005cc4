/*
 * Connects the medical-profile screen's views to a MedicalProfileViewModel in both directions.
 * Model and LiveData changes arrive through onFieldChange, which only sets bits in mDirtyFlags;
 * requestRebind later runs executeBindings. executeBindings swaps the bits out under the lock,
 * re-reads only the sources whose bits are set, formats them through the converter classes, and
 * pushes text, lists, bitmaps and visibility into the views. Going the other way, text watchers
 * installed on the first full rebind parse each edited field back into the current
 * MedicalDataModel or user value. ClickAdapter callbacks route taps into onItemClick, which calls
 * the view model. setViewModel, setVariable and invalidateAll all end in a rebind request.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.generated.callback.ClickAdapter;
import app.format.CountryNames;
import app.format.DateConverter;
import app.format.HeightConverter;
import app.format.TextMapper;
import app.format.ViewVisibility;
import app.format.WeightConverter;
import app.viewmodel.MedicalProfileViewModel;

import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.PublicUserModel;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.tags.DrugTagModel;
import at.dalvinix.model.tags.SpecialTagModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Implementing ClickAdapter.Callback lets the nine ClickAdapter instances built in the constructor
 * call back into onItemClick with their own source id.
 */
public class LayoutMedicalDataBindingImpl extends LayoutMedicalDataBinding implements ClickAdapter.Callback {

    /**
     * Tells mapBindings where the included profile-image layout sits, so its binding object lands
     * in the bindings array next to the plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions. mapBindings stores them at indices 20 to 33,
     * after the bound views and the include.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback2;
    /**
     * As with mCallback2, each field holds a ClickAdapter whose source id equals the number in its
     * name. onItemClick switches on that id, and executeBindings decides which view gets which
     * callback.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    // InverseBindingListener
    private InverseBindingListener birthdayChangeListener = new InverseBindingListener() {
        // Runs on each text change of birthday. The text goes through DateConverter.parseDate and
        // replaces the birthday of the MedicalDataModel currently held by the view model's
        // LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.birthday
            String callbackArg_0 = TextViewBindingAdapter.getTextString(birthday);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            // The view model is read once into a local, so every check and call below uses the
            // same instance even if setViewModel replaces the field meanwhile.
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelMedicalDataJavaLangObjectNull = false;
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            MedicalDataModel medicalData = null;
            boolean medicalDataJavaLangObjectNull = false;

            // Each link of the chain is checked in turn: the view model, its LiveData, then the
            // LiveData's current value. If any is null the edit is dropped, so the model stays as
            // it was while the view keeps the typed text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    // The current value is changed in place through its setter instead of being
                    // posted as a new value, so LiveData observers are not notified by this write.
                    // Any refresh comes only from the model's own property notification, which
                    // reaches onChangeMedicalData.
                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        DateConverter.parseDate(callbackArg_0);
                        // Whatever parseDate returns for the text is stored as is; no validation
                        // happens here.
                        medicalData.setBirthday(DateConverter.parseDate(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener bleederChangeListener = new InverseBindingListener() {
        // Writes the bleeder field back through TextMapper.parseBoolean, with the same null chain
        // as the birthday listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.bleeder
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bleeder);
            // localize variables for thread safety
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            boolean viewModelMedicalDataJavaLangObjectNull = false;
            boolean medicalDataJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            MedicalDataModel medicalData = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        TextMapper.parseBoolean(callbackArg_0);
                        medicalData.setBleeder(TextMapper.parseBoolean(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener bloodGroupChangeListener = new InverseBindingListener() {
        // Writes the blood group field back through TextMapper.parseType. If the view model, the
        // LiveData or its value is missing, nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.bloodGroup
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bloodGroup);
            // localize variables for thread safety
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            boolean viewModelMedicalDataJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            MedicalDataModel medicalData = null;
            boolean medicalDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        TextMapper.parseType(callbackArg_0);
                        medicalData.setBloodGroup(TextMapper.parseType(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener countryChangeListener = new InverseBindingListener() {
        // Unlike the medical fields, this one writes to the user value from getUser. The view
        // shows a country name produced by countryName in executeBindings, and countryCode turns
        // that text back into a code, so the model stores a code while the field displays a name.
        @Override
        public void onChange() {
            // Inverse of viewModel.user.country
            String callbackArg_0 = TextViewBindingAdapter.getTextString(country);
            // localize variables for thread safety
            PublicUserModel user = null;
            LiveData<UserModel> viewModelUser = null;
            boolean userJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelUserJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUser = viewModel.getUser();

                viewModelUserJavaLangObjectNull = (viewModelUser) != (null);
                if (viewModelUserJavaLangObjectNull) {

                    user = viewModelUser.getValue();

                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {

                        CountryNames.countryCode(callbackArg_0);
                        user.setCountry(CountryNames.countryCode(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener diabetesChangeListener = new InverseBindingListener() {
        // Writes the diabetes field back through TextMapper.parseLevel, following the same view
        // model, LiveData, value chain as the other medical listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.diabetes
            String callbackArg_0 = TextViewBindingAdapter.getTextString(diabetes);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            boolean medicalDataJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelMedicalDataJavaLangObjectNull = false;
            MedicalDataModel medicalData = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        TextMapper.parseLevel(callbackArg_0);
                        medicalData.setDiabetes(TextMapper.parseLevel(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener firstNameChangeListener = new InverseBindingListener() {
        // Copies the text of bioEdit into the current user's first name. No parser runs, so the
        // value is stored exactly as typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.user.firstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bioEdit);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            boolean userJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            PublicUserModel user = null;
            LiveData<UserModel> viewModelUser = null;
            boolean viewModelUserJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUser = viewModel.getUser();

                viewModelUserJavaLangObjectNull = (viewModelUser) != (null);
                if (viewModelUserJavaLangObjectNull) {

                    user = viewModelUser.getValue();

                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {

                        user.setFirstName(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener genderChangeListener = new InverseBindingListener() {
        // Writes the gender field back through TextMapper.parseMode into the current
        // MedicalDataModel.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.gender
            String callbackArg_0 = TextViewBindingAdapter.getTextString(gender);
            // localize variables for thread safety
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            boolean viewModelMedicalDataJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            MedicalDataModel medicalData = null;
            boolean medicalDataJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        TextMapper.parseMode(callbackArg_0);
                        medicalData.setGender(TextMapper.parseMode(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener heightChangeListener = new InverseBindingListener() {
        // Height text is only meaningful together with the unit flag, so parseHeight gets both the
        // metric flag and the text, and the number is read in the unit the picker shows.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.height
            String callbackArg_0 = TextViewBindingAdapter.getTextString(heightPicker);
            // localize variables for thread safety
            MedicalDataModel medicalData = null;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelMedicalDataJavaLangObjectNull = false;
            boolean medicalDataJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull = false;
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            boolean viewModelMetricUnitsJavaLangObjectNull = false;
            LiveData<Boolean> viewModelMetricUnits = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        // The unit LiveData is fetched only after the medical data value is
                        // confirmed present. If getMetricUnits returns null, the edit is dropped
                        // even though the model exists.
                        viewModelMetricUnits = viewModel.getMetricUnits();

                        viewModelMetricUnitsJavaLangObjectNull = (viewModelMetricUnits) != (null);
                        if (viewModelMetricUnitsJavaLangObjectNull) {

                            // As in executeBindings, safeUnbox reads a LiveData holding null as
                            // false.
                            medicalData.setHeight(HeightConverter.parseHeight(ViewDataBinding.safeUnbox(viewModelMetricUnits.getValue()), callbackArg_0));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener lastNameChangeListener = new InverseBindingListener() {
        // Copies the text of weightEdit unchanged into the current user's last name.
        @Override
        public void onChange() {
            // Inverse of viewModel.user.lastName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(weightEdit);
            // localize variables for thread safety
            PublicUserModel user = null;
            boolean viewModelJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelUserJavaLangObjectNull = false;
            boolean userJavaLangObjectNull = false;
            LiveData<UserModel> viewModelUser = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUser = viewModel.getUser();

                viewModelUserJavaLangObjectNull = (viewModelUser) != (null);
                if (viewModelUserJavaLangObjectNull) {

                    user = viewModelUser.getValue();

                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {

                        user.setLastName(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener organDonorChangeListener = new InverseBindingListener() {
        // Writes the organ donor field back through TextMapper.parseSecondBoolean into the current
        // MedicalDataModel.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.organDonor
            String callbackArg_0 = TextViewBindingAdapter.getTextString(organDonor);
            // localize variables for thread safety
            boolean medicalDataJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            MedicalDataModel medicalData = null;
            boolean viewModelMedicalDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        TextMapper.parseSecondBoolean(callbackArg_0);
                        medicalData.setOrganDonor(TextMapper.parseSecondBoolean(callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener weightChangeListener = new InverseBindingListener() {
        // Mirrors the height listener for the weight picker. WeightConverter.parseWeight reads the
        // text in the unit given by the metric flag, and nothing is written if either LiveData or
        // the medical data value is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.medicalData.weight
            String callbackArg_0 = TextViewBindingAdapter.getTextString(weightPicker);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            MedicalDataModel medicalData = null;
            boolean viewModelMetricUnitsJavaLangObjectNull = false;
            boolean medicalDataJavaLangObjectNull = false;
            LiveData<MedicalDataModel> viewModelMedicalData = null;
            boolean viewModelMedicalDataJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            LiveData<Boolean> viewModelMetricUnits = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMedicalData = viewModel.getMedicalData();

                viewModelMedicalDataJavaLangObjectNull = (viewModelMedicalData) != (null);
                if (viewModelMedicalDataJavaLangObjectNull) {

                    medicalData = viewModelMedicalData.getValue();

                    medicalDataJavaLangObjectNull = (medicalData) != (null);
                    if (medicalDataJavaLangObjectNull) {

                        viewModelMetricUnits = viewModel.getMetricUnits();

                        viewModelMetricUnitsJavaLangObjectNull = (viewModelMetricUnits) != (null);
                        if (viewModelMetricUnitsJavaLangObjectNull) {

                            // Same unboxing as the height listener: a null value in the
                            // logged-in LiveData is read as false.
                            medicalData.setWeight(WeightConverter.parseWeight(ViewDataBinding.safeUnbox(viewModelMetricUnits.getValue()), callbackArg_0));
                        }
                    }
                }
            }
        }
    };
    private InverseBindingListener displayNameChangeListener = new InverseBindingListener() {
        // Copies the text of extraEdit unchanged into the current user's display name.
        @Override
        public void onChange() {
            // Inverse of viewModel.user.displayName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(extraEdit);
            // localize variables for thread safety
            PublicUserModel user = null;
            boolean userJavaLangObjectNull = false;
            MedicalProfileViewModel viewModel = LayoutMedicalDataBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            LiveData<UserModel> viewModelUser = null;
            boolean viewModelUserJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUser = viewModel.getUser();

                viewModelUserJavaLangObjectNull = (viewModelUser) != (null);
                if (viewModelUserJavaLangObjectNull) {

                    user = viewModelUser.getValue();

                    userJavaLangObjectNull = (user) != (null);
                    if (userJavaLangObjectNull) {

                        user.setDisplayName(callbackArg_0);
                    }
                }
            }
        }
    };
    // one bit per pending binding update
    private long mDirtyFlags = -1L;

    static {
        // The array size of 34 matches the bindings array. The root view at index 0 contains one
        // include, layout_profile_image, whose binding object is stored at index 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, new String[]{"layout_profile_image"}, new int[]{19}, new int[]{at.dalvinix.R.layout.layout_profile_image});
        // These indices are what the private constructor casts to TextInputLayout, View and
        // AppCompatTextView arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_first_name_input, 20);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_last_name_input, 21);
        sViewsWithIds.put(at.dalvinix.R.id.profile_nick_name_input, 22);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_country_input, 23);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_birthday_input, 24);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_gender_input, 25);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_header, 26);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_weight_input, 27);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_height_input, 28);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_blood_group_input, 29);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_bleeder_input, 30);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_organ_donor_input, 31);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_diabetes_input, 32);
        sViewsWithIds.put(at.dalvinix.R.id.medical_data_dynamic_lists_divider, 33);
    }

    /**
     * mapBindings walks the inflated root once and fills a 34-entry array with the tagged and
     * id-carrying views, plus the include's binding. The private constructor then takes the views
     * from that array.
     */
    public LayoutMedicalDataBindingImpl(final androidx.databinding.DataBindingComponent
                                          bindingComponent,
                                  final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root,
                        34,
                        sIncludes,
                        sViewsWithIds));
    }

    private LayoutMedicalDataBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // The 8 is the number of observable slots, matching local field ids 0 to 7 used by the
        // registration calls and onFieldChange. The arguments are positional, so for example
        // bindings[7], passed second, becomes the birthday field.
        super(bindingComponent, root, 8
                , (at.dalvinix.ui.view.DynamicListView) bindings[15]
                , (AppCompatEditText) bindings[7]
                , (TextInputLayout) bindings[24]
                , (AppCompatEditText) bindings[12]
                , (TextInputLayout) bindings[30]
                , (AppCompatEditText) bindings[11]
                , (TextInputLayout) bindings[29]
                , (AppCompatEditText) bindings[6]
                , (TextInputLayout) bindings[23]
                , (AppCompatEditText) bindings[14]
                , (TextInputLayout) bindings[32]
                , (at.dalvinix.ui.view.DynamicListView) bindings[16]
                , (View) bindings[33]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[20]
                , (AppCompatEditText) bindings[8]
                , (TextInputLayout) bindings[25]
                , (AppCompatTextView) bindings[26]
                , (at.dalvinix.widgets.CustomHeightPicker) bindings[10]
                , (TextInputLayout) bindings[28]
                , (at.dalvinix.ui.view.DynamicListView) bindings[17]
                , (AppCompatEditText) bindings[4]
                , (TextInputLayout) bindings[21]
                , (AppCompatEditText) bindings[13]
                , (TextInputLayout) bindings[31]
                , (at.dalvinix.ui.view.DynamicListView) bindings[18]
                , (at.dalvinix.widgets.CustomWeightPicker) bindings[9]
                , (TextInputLayout) bindings[27]
                , (LayoutProfileImageBinding) bindings[19]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatEditText) bindings[5]
                , (TextInputLayout) bindings[22]
        );
        // Bound views carry tags in the layout that mapBindings uses to find them. Those tags are
        // cleared once the array is built.
        this.allergies.setTag(null);
        this.birthday.setTag(null);
        this.bleeder.setTag(null);
        this.bloodGroup.setTag(null);
        this.country.setTag(null);
        this.diabetes.setTag(null);
        this.drugs.setTag(null);
        this.bioEdit.setTag(null);
        this.gender.setTag(null);
        this.heightPicker.setTag(null);
        this.languages.setTag(null);
        this.weightEdit.setTag(null);
        this.organDonor.setTag(null);
        this.otherInformation.setTag(null);
        this.weightPicker.setTag(null);
        // Links the included binding to this one, so it is treated as a child of this binding.
        setContainedBinding(this.photoPreview);
        // Index 0 of the bindings array is always the root ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.extraEdit.setTag(null);
        // Attaches this binding to the root view, so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickAdapter(this, 2);
        // The adapters only hold this binding and their id. They are attached to views in
        // executeBindings, under the full-rebind bit.
        mCallback3 = new ClickAdapter(this, 3);
        mCallback8 = new ClickAdapter(this, 8);
        mCallback1 = new ClickAdapter(this, 1);
        mCallback9 = new ClickAdapter(this, 9);
        mCallback6 = new ClickAdapter(this, 6);
        mCallback7 = new ClickAdapter(this, 7);
        mCallback4 = new ClickAdapter(this, 4);
        mCallback5 = new ClickAdapter(this, 5);
        // Sets the full-rebind bit and schedules the first executeBindings. That first pass
        // installs all listeners and watchers and fills every view.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included binding has pending
     * bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is queried outside the lock, so the lock covers only the read of mDirtyFlags.
        if (photoPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The assignment replaces any earlier bits rather than adding to them. This is harmless
     * because 0x400000 is part of every mask tested in executeBindings, so all blocks run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        // The included layout is invalidated along with this one, so its views refresh in the same
        // pass.
        photoPreview.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
     * fieldId is the property that changed. Returning true tells the library a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 profile image LiveData is 0x1, 1 metric units is 0x2, 2 medical data
        // object is 0x4, 3 picture flag is 0x8, 4 user object is 0x10, 5 user LiveData is 0x20, 6
        // included binding is 0x40, and 7 medical data LiveData is 0x80. Separately, 0x100 marks a
        // new view model and 0x400000 a full rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProfileImage((LiveData<Bitmap>) object, fieldId);
            case 1:
                return onChangeViewModelUnitFlag((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeMedicalData((MedicalDataModel) object, fieldId);
            case 3:
                return onChangeViewModelMetricFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeUser((UserModel) object, fieldId);
            case 5:
                return onChangeViewModelUser((LiveData<UserModel>) object, fieldId);
            case 6:
                return onChangeProfileImage((LayoutProfileImageBinding) object, fieldId);
            case 7:
                return onChangeViewModelMedicalData((LiveData<MedicalDataModel>) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }

    /**
     * LiveData notifications always arrive with fieldId 0. Bit 0x1 reruns only the profile image
     * read and photoPreview.setBitmap.
     */
    private boolean onChangeViewModelProfileImage(LiveData<Bitmap> ViewModelProfileImage,
                                                  int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in the height, weight and picker masks. For example, with dirty bits of just 0x2,
     * executeBindings re-reads the unit flag, reformats height and weight, and updates both
     * pickers, leaving every other view alone.
     */
    private boolean onChangeViewModelUnitFlag(LiveData<Boolean> ViewModelUnitFlag,
                                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the LiveData from getSharingEnabled. Bit 0x8 reruns only the picture visibility
     * block.
     */
    private boolean onChangeViewModelMetricFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelMetricFlag,
                                                int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new value in the medical data LiveData sets 0x80, which every medical mask contains, so
     * all medical fields and lists are re-read from the new object.
     */
    private boolean onChangeViewModelMedicalData(LiveData<MedicalDataModel> ViewModelMedicalData,
                                                 int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object changed and sets 0x4, which every medical mask contains.
     * Each other property id sets a single bit, so only the view showing that property is
     * refreshed.
     */
    private boolean onChangeMedicalData(MedicalDataModel MedicalData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 9) {
            // birthday
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 21) {
            // gender
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 46) {
            // weight
            synchronized (this) {
                // For example, when the model announces a weight change, dirty becomes 0x800.
                // executeBindings then re-reads the unit flag (mask 0x401986), formats the weight
                // (mask 0x400986), and sets only the weight picker's text.
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 23) {
            // height
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 11) {
            // blood group
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 10) {
            // bleeder
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 37) {
            // organ donor
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 15) {
            // diabetes
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 2) {
            // allergies
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Languages, specials and drugs have no property bit here. They refresh only on a
        // whole-object change, a new LiveData value, a new view model or a full rebind.
        return false;
    }

    /**
     * Bit 0x40 is the only bit outside 0x7fffbf, so a change in the included binding skips all
     * reads here. Only the executeBindingsOn call at the end of executeBindings acts on it.
     */
    private boolean onChangeProfileImage(LayoutProfileImageBinding ProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new user value sets 0x20, part of every user mask, so all four user fields are re-read.
     */
    private boolean onChangeViewModelUser(LiveData<UserModel> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change sets 0x10. First name, last name, display name and country each map to
     * their own bit, from 0x40000 to 0x200000.
     */
    private boolean onChangeUser(UserModel User, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 20) {
            // first name
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 31) {
            // last name
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 18) {
            // display name
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 14) {
            // country
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner lets the included binding observe its LiveData with the same lifecycle.
     * Without an owner, LiveData-backed expressions are not observed.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        photoPreview.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each case checks the view model held at the time of the tap. When none is set, the tap does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MedicalProfileViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            // Source 2 is the cover image's listener. It requests a photo, the same as the avatar
            // in case 1.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPhotoRequested();
                }
                break;
            }
            // Source 3 is attached to the country field.
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitCancel();
                }
                break;
            }
            // Source 8 is attached to the organ donor field.
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitAddLanguage();
                }
                break;
            }
            // Source 1 is attached to the avatar image.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPhotoRequested();
                }
                break;
            }
            // Source 9 is attached to the diabetes field.
            case 9: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitAddSpecial();
                }
                break;
            }
            // Source 6 is attached to the blood group field.
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitSelectPicture();
                }
                break;
            }
            // Source 7 is attached to the bleeder field.
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitAddDrug();
                }
                break;
            }
            // Source 4 is attached to the birthday field.
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitAddAllergy();
                }
                break;
            }
            // Source 5 is attached to the gender field.
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emitDelete();
                }
                break;
            }
        }
    }

    /**
     * The field is stored before the bit is set, so the next executeBindings reads the new
     * instance. Bit 0x100 is in every mask except the listener block, so all values are re-read
     * and each LiveData registration moves to the new model's LiveData.
     */
    @Override
    public void setViewModel(MedicalProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        // This only schedules executeBindings; it does not run it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives while the
        // bindings run sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MedicalProfileViewModel viewModel = this.viewModel;
        // Each local keeps its default when its block is skipped. The matching setter below is
        // guarded by a mask whose bits fall inside the same block's condition, so a skipped value
        // is never written to a view.
        List medicalDataAllergies = null;
        String medicalDataOrganDonorConvert = null;
        String medicalDataBirthdayConvert = null;
        Bitmap viewModelProfileImageValgetValue = null;
        List<SpecialTagModel> medicalDataSpecials = null;
        int pictureDisabledVisibility = 0;
        String viewModelUserCountryCountries = null;
        Boolean viewModelPictureEnabledP1 = null;
        String medicalDataDiabetesConvert = null;
        String viewModelUserLastName = null;
        int pictureEnabledVisibility = 0;
        String viewModelUserDisplayName = null;
        String viewModelUserFirstName = null;
        String medicalDataGenderConvert = null;
        String medicalDataBleederConvert = null;
        List<String> medicalDataLanguages = null;
        String medicalDataWeightConvert = null;
        String medicalDataBloodGroupConvert = null;
        List<DrugTagModel> medicalDataDrugs = null;
        String medicalDataHeightConvert = null;
        boolean metricUnits = false;

        // 0x7fffbf is every bit except 0x40. When only the included binding changed, no LiveData
        // or model is read at all.
        if ((dirtyFlags & 0x7fffbfL) != 0) {
            if ((dirtyFlags & 0x400101L) != 0) {
                LiveData<Bitmap> viewModelProfileImage = null;

                if (viewModel != null) {
                    // read viewModel.profileImage
                    viewModelProfileImage = viewModel.getProfileImage();
                }
                // Registering in slot 0 replaces whatever LiveData was observed there before.
                // Passing null stops observing.
                updateLiveDataRegistration(0, viewModelProfileImage);

                if (viewModelProfileImage != null) {
                    // read viewModel.profileImage.getValue()
                    viewModelProfileImageValgetValue = viewModelProfileImage.getValue();
                }
            }
            // Logged-in state is read whenever weight or height is dirty (0x800, 0x1000 within
            // 0x401986) because the formatted text depends on it; metricUnits stays false
            // when this block is skipped.
            if ((dirtyFlags & 0x401986L) != 0) {
                LiveData<Boolean> viewModelMetricUnits = null;

                if (viewModel != null) {
                    // read viewModel.logged_in
                    viewModelMetricUnits = viewModel.getMetricUnits();
                }
                // Slot 1 is re-registered on every pass through this block, so swapping the view
                // model moves the unit observer too.
                updateLiveDataRegistration(1, viewModelMetricUnits);

                // Both a missing LiveData and a null value yield false.
                metricUnits = ViewDataBinding.safeUnbox(viewModelMetricUnits != null ? viewModelMetricUnits.getValue() : null);
            }
            if ((dirtyFlags & 0x400108L) != 0) {
                LiveData<Boolean> viewModelPictureEnabled = null;

                if (viewModel != null) {
                    // read viewModel.pictureEnabled
                    viewModelPictureEnabled = viewModel.getSharingEnabled();
                }
                // Slot 3 is the picture flag, which onChangeViewModelMetricFlag handles.
                updateLiveDataRegistration(3, viewModelPictureEnabled);

                if (viewModelPictureEnabled != null) {
                    // read viewModel.pictureEnabled.getValue()
                    viewModelPictureEnabledP1 = viewModelPictureEnabled.getValue();
                }

                // A null flag counts as false. In that case the avatar gets visibleOrGone(true)
                // and the cover gets visibleOrGone(false).
                boolean postfixExpr = ViewDataBinding.safeUnbox(viewModelPictureEnabledP1);
                pictureEnabledVisibility = ViewVisibility.visibleOrGone(postfixExpr);
                pictureDisabledVisibility = ViewVisibility.visibleOrGone(!postfixExpr);
            }
            if ((dirtyFlags & 0x7c0130L) != 0) {
                LiveData<UserModel> viewModelUser = null;

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Slot 5 observes the user LiveData, and slot 4 below observes the user object
                // itself, so both a new value and a property change on the current value reach
                // onChangeUser or onChangeViewModelUser.
                updateLiveDataRegistration(5, viewModelUser);

                PublicUserModel userInt = null;
                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    userInt = viewModelUser.getValue();
                }
                // Registering a different user object drops the observer on the previous one, so
                // changes to an old value no longer trigger rebinds.
                updateRegistration(4, userInt);

                // With no user the name stays null, and the setText below then writes that null to
                // the field.
                if ((dirtyFlags & 0x500130L) != 0 && userInt != null) {
                    viewModelUserDisplayName = userInt.getDisplayName();
                }
                if ((dirtyFlags & 0x480130L) != 0 && userInt != null) {
                    viewModelUserLastName = userInt.getLastName();
                }
                if ((dirtyFlags & 0x600130L) != 0) {
                    // Unlike the other user fields, countryName is called even when there is no
                    // user, receiving null.
                    viewModelUserCountryCountries = CountryNames.countryName(userInt != null ? userInt.getCountry() : null);
                }
                if ((dirtyFlags & 0x440130L) != 0 && userInt != null) {
                    viewModelUserFirstName = userInt.getFirstName();
                }
            }
            if ((dirtyFlags & 0x43ff86L) != 0) {
                LiveData<MedicalDataModel> viewModelMedicalData = null;

                if (viewModel != null) {
                    // read viewModel.medicalData
                    viewModelMedicalData = viewModel.getMedicalData();
                }
                updateLiveDataRegistration(7, viewModelMedicalData);

                MedicalDataModel medicalDataInt = null;
                if (viewModelMedicalData != null) {
                    // read viewModel.medicalData.getValue()
                    medicalDataInt = viewModelMedicalData.getValue();
                }
                // Slot 2 observes the medical data object, so its property ids reach
                // onChangeMedicalData.
                updateRegistration(2, medicalDataInt);

                if ((dirtyFlags & 0x404184L) != 0) {
                    medicalDataBleederConvert = TextMapper.booleanTitle(medicalDataInt != null ? medicalDataInt.getBleeder() : null);
                }
                if ((dirtyFlags & 0x400584L) != 0) {
                    medicalDataGenderConvert = TextMapper.modeTitle(medicalDataInt != null ? medicalDataInt.getGender() : null);
                }
                // The three lists are read together under one mask, since none has its own
                // property bit.
                if ((dirtyFlags & 0x400184L) != 0 && medicalDataInt != null) {
                    medicalDataLanguages = medicalDataInt.getLanguages();
                    medicalDataSpecials = medicalDataInt.getSpecials();
                    medicalDataDrugs = medicalDataInt.getDrugs();
                }
                // The unit flag was read earlier in this pass whenever this mask matches, so the
                // weight is always formatted in the current unit.
                if ((dirtyFlags & 0x400986L) != 0) {
                    medicalDataWeightConvert = WeightConverter.formatWeight(metricUnits, medicalDataInt != null ? medicalDataInt.getWeight() : null);
                }
                if ((dirtyFlags & 0x402184L) != 0) {
                    medicalDataBloodGroupConvert = TextMapper.typeTitle(medicalDataInt != null ? medicalDataInt.getBloodGroup() : null);
                }
                if ((dirtyFlags & 0x401186L) != 0) {
                    medicalDataHeightConvert = HeightConverter.formatHeight(metricUnits, medicalDataInt != null ? medicalDataInt.getHeight() : null);
                }
                // Allergies have their own bit, 0x20000, so they refresh apart from the other
                // lists.
                medicalDataAllergies = (dirtyFlags & 0x420184L) != 0 && medicalDataInt != null ? medicalDataInt.getAllergies() : null;
                if ((dirtyFlags & 0x400384L) != 0) {
                    medicalDataBirthdayConvert = DateConverter.formatDate(medicalDataInt != null ? medicalDataInt.getBirthday() : null);
                }
                if ((dirtyFlags & 0x410184L) != 0) {
                    medicalDataDiabetesConvert = TextMapper.levelTitle(medicalDataInt != null ? medicalDataInt.getDiabetes() : null);
                }
                if ((dirtyFlags & 0x408184L) != 0) {
                    medicalDataOrganDonorConvert = TextMapper.secondBooleanTitle(medicalDataInt != null ? medicalDataInt.getOrganDonor() : null);
                }
            }
        }
        // With no medical data, the allergy list receives null.
        if ((dirtyFlags & 0x420184L) != 0) {
            this.allergies.setViewModel(medicalDataAllergies);
        }
        // Bit 0x400000 is set only by invalidateAll, so click listeners and text watchers are
        // installed on the first pass and on later full rebinds, never on ordinary updates.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.birthday.setOnClickListener(mCallback4);
            // Only the inverse listener is passed, so each text change calls back into the model.
            // Because the watcher also fires for text set further below, each displayed value is
            // parsed straight back into the model after it is written.
            TextViewBindingAdapter.setTextWatcher(this.birthday, null, null, null, birthdayChangeListener);
            this.bleeder.setOnClickListener(mCallback7);
            TextViewBindingAdapter.setTextWatcher(this.bleeder, null, null, null, bleederChangeListener);
            this.bloodGroup.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.bloodGroup, null, null, null, bloodGroupChangeListener);
            this.country.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.country, null, null, null, countryChangeListener);
            this.diabetes.setOnClickListener(mCallback9);
            TextViewBindingAdapter.setTextWatcher(this.diabetes, null, null, null, diabetesChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.bioEdit, null, null, null, firstNameChangeListener);
            this.gender.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.gender, null, null, null, genderChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.heightPicker, null, null, null, heightChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.weightEdit, null, null, null, lastNameChangeListener);
            this.organDonor.setOnClickListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.organDonor, null, null, null, organDonorChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.weightPicker, null, null, null, weightChangeListener);
            this.avatarImage.setOnClickListener(mCallback1);
            this.coverImage.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit, null, null, null, displayNameChangeListener);
        }
        // Every setText below is guarded by the same mask as the block that computed its value.
        if ((dirtyFlags & 0x400384L) != 0) {
            TextViewBindingAdapter.setText(this.birthday, medicalDataBirthdayConvert);
        }
        if ((dirtyFlags & 0x404184L) != 0) {
            TextViewBindingAdapter.setText(this.bleeder, medicalDataBleederConvert);
        }
        if ((dirtyFlags & 0x402184L) != 0) {
            TextViewBindingAdapter.setText(this.bloodGroup, medicalDataBloodGroupConvert);
        }
        if ((dirtyFlags & 0x600130L) != 0) {
            TextViewBindingAdapter.setText(this.country, viewModelUserCountryCountries);
        }
        if ((dirtyFlags & 0x410184L) != 0) {
            TextViewBindingAdapter.setText(this.diabetes, medicalDataDiabetesConvert);
        }
        // All three lists are updated together, matching the single mask under which they were
        // read.
        if ((dirtyFlags & 0x400184L) != 0) {
            this.drugs.setViewModel(medicalDataDrugs);
            this.languages.setViewModel(medicalDataLanguages);
            this.otherInformation.setViewModel(medicalDataSpecials);
        }
        if ((dirtyFlags & 0x440130L) != 0) {
            TextViewBindingAdapter.setText(this.bioEdit, viewModelUserFirstName);
        }
        if ((dirtyFlags & 0x400584L) != 0) {
            TextViewBindingAdapter.setText(this.gender, medicalDataGenderConvert);
        }
        if ((dirtyFlags & 0x401186L) != 0) {
            TextViewBindingAdapter.setText(this.heightPicker, medicalDataHeightConvert);
        }
        // The pickers learn the unit only when the flag, the view model or a full rebind is dirty,
        // not on every height or weight change.
        if ((dirtyFlags & 0x400102L) != 0) {
            BindingAdapters.setHeightPickerMetric(this.heightPicker, metricUnits);
            BindingAdapters.setWeightPickerMetric(this.weightPicker, metricUnits);
        }
        if ((dirtyFlags & 0x480130L) != 0) {
            TextViewBindingAdapter.setText(this.weightEdit, viewModelUserLastName);
        }
        if ((dirtyFlags & 0x408184L) != 0) {
            TextViewBindingAdapter.setText(this.organDonor, medicalDataOrganDonorConvert);
        }
        if ((dirtyFlags & 0x400986L) != 0) {
            TextViewBindingAdapter.setText(this.weightPicker, medicalDataWeightConvert);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            // The bitmap may be null when there is no view model, no LiveData, or no value.
            this.photoPreview.setBitmap(viewModelProfileImageValgetValue);
        }
        if ((dirtyFlags & 0x400108L) != 0) {
            // The raw Boolean, possibly null, goes to the included binding, while the two images
            // use the unboxed flag computed earlier.
            this.photoPreview.setEnabled(viewModelPictureEnabledP1);
            this.avatarImage.setVisibility(pictureDisabledVisibility);
            this.coverImage.setVisibility(pictureEnabledVisibility);
        }
        if ((dirtyFlags & 0x500130L) != 0) {
            TextViewBindingAdapter.setText(this.extraEdit, viewModelUserDisplayName);
        }
        // The included binding runs its own pending work after this one, so it sees the bitmap and
        // enabled state set just above in the same pass.
        ViewDataBinding.executeBindingsOn(photoPreview);
    }

    /**
     * Only the viewModel variable belongs to this layout. Any other id returns false so the caller
     * knows the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((MedicalProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
