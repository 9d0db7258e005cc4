/*
 * Declares the binding for the fallback dialog layout and inflates it without a parent. The close
 * icon passed to the constructor is not kept as a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class LayoutWwdwFallbackDialogBinding extends ViewDataBinding {
    protected LayoutWwdwFallbackDialogBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView dialogWwdwCloseIcon) {
        super(bindingComponent, root, localFieldCount);
    }
    @NonNull
    public static LayoutWwdwFallbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutWwdwFallbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With no parent and attachToParent false, the root is returned unattached for the caller
        // to place.
        return inflateInternal(inflater, R.layout.layout_wwdw_fallback_dialog, null, false, component);
    }

}
