/*
 * Base binding for the empty image list item: it has no variables or view fields and passes its
 * arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTourImageListEmptyItemBinding extends ViewDataBinding {

    protected ViewTourImageListEmptyItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
