/*
 * Abstract binding for the layout_iamwwd_dialog layout, created by inflating that layout through
 * the binding runtime. The constructor takes two image views and two text views but keeps none of
 * them, passing only the component, root and field count upward.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class LayoutIamwwdDialogBinding extends ViewDataBinding {
    protected LayoutIamwwdDialogBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2) {
        super(obj, view, i);
    }

    @Deprecated
    public static LayoutIamwwdDialogBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // The layout is inflated with no parent and is not attached, so callers must add the
        // returned root themselves.
        return (LayoutIamwwdDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_iamwwd_dialog, null, false, obj);
    }

    public static LayoutIamwwdDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
