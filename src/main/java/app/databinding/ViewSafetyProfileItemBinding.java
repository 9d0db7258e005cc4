/*
 * Declares the safety profile item binding with a root RelativeLayout, a checkbox and title and
 * description text views, and inflates R.layout.view_safety_profile_item into it through the
 * default or a given DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class ViewSafetyProfileItemBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descriptionText;

    /**
     * Views arrive as root, checkbox, title, description; checkBox is declared at the end of the
     * class, but as a final field it still has to be assigned here.
     */
    protected ViewSafetyProfileItemBinding(Object obj, View view, int i, RelativeLayout relativeLayout, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.root = relativeLayout;
        this.checkBox = appCompatCheckBox;
        this.titleText = appCompatTextView;
        this.descriptionText = appCompatTextView2;
    }

    @Deprecated
    public static ViewSafetyProfileItemBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ViewSafetyProfileItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_safety_profile_item, viewGroup, z, obj);
    }

    public static ViewSafetyProfileItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Forwards with the default component and the same attach choice.
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public final AppCompatCheckBox checkBox;
}
