/*
 * Base type for the empty image-list item binding; it holds no view fields and only passes the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewSocialImageListEmptyItemBinding extends ViewDataBinding {

    protected ViewSocialImageListEmptyItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
