/*
 * Abstract binding for the map layer layout that exposes its four radio buttons as fields and
 * holds the PreferencesViewModel that subclasses bind into them. The constructor also receives two
 * radio groups and two title views but keeps none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PreferencesViewModel;

public abstract class LayoutMapLayerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton normalMapTypeButton;
    @NonNull
    public final AppCompatRadioButton satelliteMapTypeButton;
    @NonNull
    public final AppCompatRadioButton trafficToggleButton;
    @NonNull
    public final AppCompatRadioButton labelsToggleButton;

    /**
     * Written only by setViewModel in the subclass and may be null; the bindings and click
     * handlers read it.
     */
    protected PreferencesViewModel mViewModel;

    protected LayoutMapLayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatRadioButton normalMapTypeButton
        , RadioGroup mapTypeLayout
        , AppCompatRadioButton satelliteMapTypeButton
        , AppCompatTextView mapTypeTitle
        , AppCompatRadioButton trafficToggleButton
        , RadioGroup mapDetailsLayout
        , AppCompatRadioButton labelsToggleButton
        , AppCompatTextView mapDetailsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalMapTypeButton = normalMapTypeButton;
        this.satelliteMapTypeButton = satelliteMapTypeButton;
        this.trafficToggleButton = trafficToggleButton;
        this.labelsToggleButton = labelsToggleButton;
    }
    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PreferencesViewModel viewModel);

}
