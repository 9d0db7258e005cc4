/*
 * Abstract binding for the empty alarm list row; it declares no variables or view fields and only
 * forwards the binding component, root and observable-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTrackerdevicealarmEmptyItemBinding extends ViewDataBinding {

    protected ViewTrackerdevicealarmEmptyItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatImageView iconImage, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
