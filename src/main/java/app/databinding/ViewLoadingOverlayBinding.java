/*
 * Base type for the loading overlay binding: it holds the root RelativeLayout and the Boolean
 * flag, and leaves storing the flag and rebinding to setFlag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingOverlayBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    protected Boolean flag;

    protected ViewLoadingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setFlag(Boolean flag);
}
