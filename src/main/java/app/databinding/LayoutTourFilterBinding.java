/*
 * Holds typed references to the tour filter layout's price, age, size, weight and height inputs,
 * its sliders and labels, the apply button, and a nullable TourFilterViewModel. A generated
 * subclass supplies the views through the protected constructor and implements setViewModel.
 * getViewModel only returns what is in the protected viewModel field. Some constructor arguments,
 * including the TextInputLayouts and ConstraintLayouts, only fix the argument order and are not
 * kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourFilterViewModel;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutTourFilterBinding
extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText priceMinInput;

    @NonNull
    public final AppCompatEditText priceMaxInput;

    @NonNull
    public final AppCompatEditText ageMinInput;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final AppCompatEditText sizeMinInput;

    @NonNull
    public final AppCompatEditText sizeMaxInput;

    @NonNull
    public final AppCompatEditText weightInput;

    @NonNull
    public final RangeSlider weightSlider;

    @NonNull
    public final MaterialTextView weightLabel;

    @NonNull
    public final AppCompatEditText heightMinInput;

    @NonNull
    public final AppCompatEditText heightMaxInput;

    @NonNull
    public final RangeSlider heightSlider;

    @NonNull
    public final MaterialTextView heightLabel;

    @NonNull
    public final MaterialTextView rangeLabel;

    /**
     * Starts null, because nothing in this class assigns it. Only subclass code writes it, and
     * getViewModel reads it back unchanged.
     */
    @Nullable
    protected TourFilterViewModel viewModel;

    /**
     * Fields are filled by argument position, and several parameter names differ from the field
     * they feed. sizeMinInput receives ageMaxInput2, weightInput receives sizeMaxInput,
     * weightSlider receives the RangeSlider named weightInput, and rangeLabel receives
     * heightLabel. A subclass must pass its views in exactly this order.
     */
    protected LayoutTourFilterBinding(Object object, View view, int n, AppCompatEditText priceMinInput, TextInputLayout priceMinLayout, AppCompatEditText priceMaxInput, TextInputLayout priceMaxLayout, AppCompatEditText ageMinInput, TextInputLayout ageMaxInput, AppCompatButton applyButton, AppCompatEditText ageMaxInput2, TextInputLayout ageLayout, ConstraintLayout applyButton2, ConstraintLayout sizeContainer, AppCompatEditText sizeMinInput, AppCompatEditText sizeMaxInput, RangeSlider weightInput, MaterialTextView weightSlider, ConstraintLayout weightLabel, AppCompatEditText heightMinInput, AppCompatEditText heightMaxInput, RangeSlider heightInputLayout, MaterialTextView heightSlider, MaterialTextView heightLabel) {
        super(object, view, n);
        this.priceMinInput = priceMinInput;
        this.priceMaxInput = priceMaxInput;
        this.ageMinInput = ageMinInput;
        this.applyButton = applyButton;
        this.sizeMinInput = ageMaxInput2;
        this.sizeMaxInput = sizeMinInput;
        this.weightInput = sizeMaxInput;
        this.weightSlider = weightInput;
        this.weightLabel = weightSlider;
        this.heightMinInput = heightMinInput;
        this.heightMaxInput = heightMaxInput;
        this.heightSlider = heightInputLayout;
        this.heightLabel = heightSlider;
        this.rangeLabel = heightLabel;
    }

    @Nullable
    public TourFilterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract here, so the subclass decides how the model reaches the views. getViewModel
     * reflects only what that implementation writes to viewModel.
     */
    public abstract void setViewModel(@Nullable TourFilterViewModel viewModel);
}
