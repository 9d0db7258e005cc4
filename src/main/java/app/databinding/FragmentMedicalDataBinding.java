/*
 * Abstract binding for the medical data screen. It holds the included header section and toolbar
 * bindings plus the MedicalProfileViewModel, and its inflate methods build it from the
 * fragment_medical_data layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MedicalProfileViewModel;

import at.dalvinix.R;

public abstract class FragmentMedicalDataBinding extends ViewDataBinding {
    @NonNull
    public final LayoutMedicalDataBinding headerSection;
    @NonNull
    public final LayoutToolbarBinding medicalDataAppBar;

    protected MedicalProfileViewModel mViewModel;

    protected FragmentMedicalDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutMedicalDataBinding headerSection
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        // The binding passed in as toolbar is exposed as medicalDataAppBar.
        this.medicalDataAppBar = toolbar;
    }
    public abstract void setViewModel(@Nullable MedicalProfileViewModel viewModel);

    @NonNull
    public static FragmentMedicalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMedicalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal inflates fragment_medical_data into root and attaches it only when
        // attachToRoot is true, then returns the binding for the inflated views.
        return inflateInternal(inflater, R.layout.fragment_medical_data, root, attachToRoot, component);
    }

}
