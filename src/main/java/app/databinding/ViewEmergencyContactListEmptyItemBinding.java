/*
 * Abstract binding for a layout with no variables; it exposes only its LinearLayout container.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewEmergencyContactListEmptyItemBinding extends ViewDataBinding {

    /**
     * Root view of the layout, set once in the constructor.
     */
    public final android.widget.LinearLayout container;

    protected ViewEmergencyContactListEmptyItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
