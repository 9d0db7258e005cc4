/*
 * Gives typed access to the inflated statistic fragment layout and its included toolbar; callers
 * use the static inflate methods, which hand the layout resource to the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class FragmentStatisticBinding extends ViewDataBinding {

    /**
     * Binding for the included toolbar layout, fixed at construction.
     */
    public final LayoutToolbarBinding layoutToolbar;

    protected FragmentStatisticBinding(Object dataBindingComponent, View root, int layoutId,
                                            LayoutToolbarBinding layoutToolbar) {
        super(dataBindingComponent, root, layoutId);
        this.layoutToolbar = layoutToolbar;
    }

    public static FragmentStatisticBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot) {
        // Supplies the default binding component, so the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStatisticBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                        boolean attachToRoot, Object component) {
        // The cast holds only because the runtime returns a concrete subclass of this binding for
        // this layout.
        return (FragmentStatisticBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_statistic, root, attachToRoot, component);
    }
}
