/*
 * Declares the views of the medical-data layout as public final fields, plus the view model
 * variable that drives them. A generated subclass supplies the views through the constructor and
 * implements setViewModel to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MedicalProfileViewModel;

import at.dalvinix.ui.view.DynamicListView;
import at.dalvinix.widgets.CustomHeightPicker;
import at.dalvinix.widgets.CustomWeightPicker;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutMedicalDataBinding extends ViewDataBinding {
    /**
     * avatarImage and coverImage are also click targets. The subclass drives their visibility in
     * opposite directions from the picture flag.
     */
    public final AppCompatImageView avatarImage;
    public final TextInputEditText bioEdit;
    public final AppCompatImageView coverImage;
    public final AppCompatEditText bleeder;
    public final AppCompatEditText birthday;
    public final AppCompatEditText gender;
    public final AppCompatEditText extraEdit;
    public final AppCompatEditText organDonor;
    public final AppCompatEditText diabetes;
    public final AppCompatEditText bloodGroup;
    public final AppCompatEditText country;
    public final AppCompatEditText weightEdit;
    public final DynamicListView otherInformation;
    /**
     * Binding of the included profile-image layout. The subclass forwards invalidation, the
     * lifecycle owner and execution to it.
     */
    public final LayoutProfileImageBinding photoPreview;
    public final CustomHeightPicker heightPicker;
    public final CustomWeightPicker weightPicker;
    public final DynamicListView languages;
    public final DynamicListView drugs;
    public final DynamicListView allergies;
    /**
     * Set by the subclass's setViewModel and read by its text listeners, click handler and
     * executeBindings. It is null until set, and every reader checks for that.
     */
    protected MedicalProfileViewModel viewModel;

    /**
     * Fields are filled strictly by argument position, so the view a field holds depends on the
     * order in which the subclass passes the views, not on the parameter names. For example, the
     * second argument, nameEdit, becomes birthday.
     */
    protected LayoutMedicalDataBinding(Object bindingComponent, View root, int localFieldCount, DynamicListView interestsList,
            AppCompatEditText nameEdit, TextInputLayout nameLayout, AppCompatEditText emailEdit,
            TextInputLayout emailLayout, AppCompatEditText phoneEdit, TextInputLayout phoneLayout,
            AppCompatEditText addressEdit, TextInputLayout addressLayout, AppCompatEditText cityEdit,
            TextInputLayout cityLayout, DynamicListView languagesList, View separator, TextInputEditText bioEdit,
            TextInputLayout bioLayout, AppCompatEditText zipEdit, TextInputLayout zipLayout,
            AppCompatTextView heightLabel, CustomHeightPicker heightPicker, TextInputLayout heightLayout,
            DynamicListView skillsList, AppCompatEditText weightEdit, TextInputLayout weightLayout,
            AppCompatEditText notesEdit, TextInputLayout notesLayout, DynamicListView sportsList,
            CustomWeightPicker weightPicker, TextInputLayout weightPickerLayout, LayoutProfileImageBinding photoPreview,
            AppCompatImageView avatarImage, AppCompatImageView coverImage, AppCompatEditText extraEdit,
            TextInputLayout extraLayout) {
        // localFieldCount is the number of observable slots the subclass can register through
        // updateRegistration. The subclass passes 8.
        super(bindingComponent, root, localFieldCount);
        this.allergies = interestsList;
        this.birthday = nameEdit;
        this.bleeder = emailEdit;
        this.bloodGroup = phoneEdit;
        this.country = addressEdit;
        this.diabetes = cityEdit;
        this.drugs = languagesList;
        this.bioEdit = bioEdit;
        this.gender = zipEdit;
        this.heightPicker = heightPicker;
        this.languages = skillsList;
        this.weightEdit = weightEdit;
        this.organDonor = notesEdit;
        this.otherInformation = sportsList;
        this.weightPicker = weightPicker;
        this.photoPreview = photoPreview;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.extraEdit = extraEdit;
    }

    /**
     * Implementations store the model and request a rebind so every bound view re-reads from the
     * new instance.
     */
    public abstract void setViewModel(MedicalProfileViewModel viewModel);
}
