/*
 * Abstract binding for a bike detail screen that exposes the coordinator root, the toolbar include
 * and the content scroll view, and keeps a BikeDetailViewModel for the subclass. Whatever its
 * name, the int argument goes to ViewDataBinding as the number of observed local fields.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BikeDetailViewModel;

public abstract class FragmentBikeDetailBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final LayoutToolbarBinding layoutToolbar;
    public final NestedScrollView contentScrollView;
    protected BikeDetailViewModel viewModel;

    protected FragmentBikeDetailBinding(Object dataBindingComponent, View root, int layoutId,
                                        CoordinatorLayout coordinatorLayout, LayoutToolbarBinding layoutToolbar,
                                        NestedScrollView contentScrollView) {
        super(dataBindingComponent, root, layoutId);
        this.coordinatorLayout = coordinatorLayout;
        this.layoutToolbar = layoutToolbar;
        this.contentScrollView = contentScrollView;
    }

    public abstract void setViewModel(@Nullable BikeDetailViewModel viewModel);
}
