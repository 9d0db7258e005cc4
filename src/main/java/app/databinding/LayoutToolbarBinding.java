/*
 * Abstract binding for the toolbar layout that exposes its Toolbar as a final field. The static
 * bind method attaches to an already inflated view with the default binding component, delegating
 * to ViewDataBinding.bind with the layout_toolbar resource id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected LayoutToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

    public static app.databinding.LayoutToolbarBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static app.databinding.LayoutToolbarBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the data binding mapper returns a subclass of this type for that
        // layout id.
        return (app.databinding.LayoutToolbarBinding)ViewDataBinding.bind(bindingComponent, view, at.dalvinix.R.layout.layout_toolbar);
    }
}
