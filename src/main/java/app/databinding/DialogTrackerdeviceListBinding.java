/*
 * Abstract binding for the tracker-device list dialog; it holds five views as public final fields
 * and inflates its layout. inflate passes the default DataBindingUtil component to
 * inflateWithComponent. That method calls ViewDataBinding.inflateInternal with no parent and
 * attachToParent false, so the caller must add the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogTrackerdeviceListBinding extends ViewDataBinding {

    public final AppCompatTextView emptyText;

    public final TextInputEditText searchInput;

    public final TextInputLayout searchLayout;

    public final ListView deviceList;

    public final AppCompatTextView footerText;

    /**
     * Subclasses pass the views in this order; each argument is stored in the matching field, and
     * i is the local field count.
     */
    protected DialogTrackerdeviceListBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ListView listView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.emptyText = appCompatTextView;
        this.searchInput = textInputEditText;
        this.searchLayout = textInputLayout;
        this.deviceList = listView;
        this.footerText = appCompatTextView2;
    }

    @Deprecated
    public static DialogTrackerdeviceListBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        return (DialogTrackerdeviceListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_trackerdevice_list, null, false, obj);
    }

    public static DialogTrackerdeviceListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
