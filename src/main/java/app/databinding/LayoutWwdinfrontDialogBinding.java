/*
 * Declares the binding for the in-front dialog layout and inflates it detached from any parent.
 * The constructor takes the logo, close, title and message views only to match the argument order
 * and keeps none of them as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class LayoutWwdinfrontDialogBinding
        extends ViewDataBinding {

    protected LayoutWwdinfrontDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatImageView infoImage, AppCompatImageView dismissImage, TextView infoTitleText,
                                      TextView dismissMsgText) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutWwdinfrontDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using DataBindingUtil's default binding component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWwdinfrontDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root comes back unattached, and the
        // root's layout params from XML are not applied.
        return ((LayoutWwdinfrontDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_wwdinfront_dialog,
                null,
                false,
                bindingComponent));
    }
}
