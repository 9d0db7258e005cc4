/*
 * Abstract data-binding base for the register screen: it keeps the layout's text fields, input
 * layouts, buttons and image as public final view fields and holds the RegisterViewModel2 in a
 * protected field that only a subclass's setViewModel fills. Instances come from inflating
 * R.layout.fragment_register through ViewDataBinding.inflateInternal, which builds the concrete
 * subclass and hands it back as this type. The subclass constructor passes the mapped views up in
 * a fixed parameter order, and this class stores the ones it exposes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RegisterViewModel2;

import at.dalvinix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegisterBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    public final ConstraintLayout formRoot;

    public final AppCompatButton submitButton;

    public final AppCompatEditText emailInput;

    public final TextInputLayout emailLayout;

    public final AppCompatButton cancelButton;

    public final AppCompatButton nextButton;

    public final AppCompatImageView logoImage;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    /**
     * Read by the subclass's click handlers and text watchers; it stays null until setViewModel
     * runs, and those handlers then do nothing.
     */
    protected RegisterViewModel2 mViewModel;

    public RegisterViewModel2 getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind so every view re-reads
     * the new model's values.
     */
    public abstract void setViewModel(RegisterViewModel2 registerViewModel);

    /**
     * The int is the number of observable local fields that ViewDataBinding tracks for the
     * subclass. Several parameters share a type, so swapping two of them still compiles but wires
     * the wrong view to a field.
     */
    protected FragmentRegisterBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, TextInputLayout textInputLayout, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.formRoot = constraintLayout;
        this.submitButton = appCompatButton;
        this.emailInput = appCompatEditText;
        this.emailLayout = textInputLayout;
        this.cancelButton = appCompatButton2;
        this.nextButton = appCompatButton3;
        this.logoImage = appCompatImageView;
        this.passwordInput = textInputEditText;
        this.passwordLayout = textInputLayout2;
    }

    /**
     * Uses the app-wide default DataBindingComponent; the boolean is attachToRoot, as with a plain
     * LayoutInflater.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds because inflateInternal builds the binding class generated for this
        // layout.
        return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_register, viewGroup, z, obj);
    }
}
