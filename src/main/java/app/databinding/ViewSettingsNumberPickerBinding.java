/*
 * Declares the typed view handle for the number-picker settings row. It holds six public final
 * view references, each assigned once in the protected constructor, plus static inflate entry
 * points. Inflation goes through ViewDataBinding.inflateInternal with the number-picker layout
 * resource, and the returned object is cast to this type. Callers normally use the three-argument
 * inflate, which passes the default component; the overload that takes a component is deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class ViewSettingsNumberPickerBinding extends ViewDataBinding {

    // fields
    public final RelativeLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final AppCompatSeekBar valueSlider;
    public final AppCompatTextView valueText;
    public final AppCompatEditText valueInput;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The view arguments must already be
     * resolved from the inflated tree, because the fields are final and are set only here.
     */
    protected ViewSettingsNumberPickerBinding(Object bindingComponent, View root, int localFieldCount,
                                          RelativeLayout rootLayout, AppCompatTextView titleText,
                                          AppCompatImageView iconImage, AppCompatSeekBar valueSlider,
                                          AppCompatTextView valueText, AppCompatEditText valueInput) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueSlider = valueSlider;
        this.valueText = valueText;
        this.valueInput = valueInput;
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers need only the inflater, an
     * optional parent and the attach flag.
     */
    public static ViewSettingsNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSettingsNumberPickerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding produced for this layout extends this type; otherwise
        // it fails here with ClassCastException.
        return ((ViewSettingsNumberPickerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_settings_number_picker,
                root,
                attachToRoot,
                bindingComponent));
    }

}
