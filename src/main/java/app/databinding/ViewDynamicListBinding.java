/*
 * Abstract binding for the view_dynamic_list layout. It exposes an icon, a RecyclerView and an
 * empty-state text view, and holds one variable, a list of strings. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDynamicListBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyView;
    // variables
    @Nullable
    protected java.util.List<String> mItems;

    protected ViewDynamicListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView emptyView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
    /**
     * Implementations store the list and schedule a rebind, so the views change on the next pass
     * rather than at once.
     */
    public abstract void setItems(@Nullable java.util.List<String> Items);

    public static ViewDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so custom adapters registered there
        // apply here too.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a general ViewDataBinding, so the cast relies on this layout
        // being generated for this class.
        return (ViewDynamicListBinding) androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, at.dalvinix.R.layout.view_dynamic_list, root, attachToRoot, bindingComponent);
    }

}
