/*
 * Abstract binding for a bike screen that exposes the toolbar include, the scroll view and the
 * bike-detail include as public fields, and holds a nullable BikeDetailViewModel. The constructor
 * only stores what the subclass resolves; setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentBikeBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.LayoutToolbarBinding appBarLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final app.databinding.LayoutBikeDetailBinding footerLayout;
    // variables
    @Nullable
    protected app.viewmodel.BikeDetailViewModel mViewModel;

    protected FragmentBikeBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.LayoutToolbarBinding headerLayout
        , androidx.core.widget.NestedScrollView scrollView
        , app.databinding.LayoutBikeDetailBinding footerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        // The headerLayout argument is stored as appBarLayout.
        this.appBarLayout = headerLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }
    public abstract void setViewModel(@Nullable app.viewmodel.BikeDetailViewModel viewModel);
}
