package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with no bound views, so only the root is held.
 */
public abstract class RelativeRootBaseBinding extends ViewDataBinding {
    protected RelativeRootBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
