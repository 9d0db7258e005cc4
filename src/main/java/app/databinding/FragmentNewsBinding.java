/*
 * Declares the typed handle a news screen uses to reach its included toolbar binding, its list
 * view and the view model it reads. The concrete subclass supplies the views through the
 * constructor and decides how setting the view model schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentNewsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.LayoutToolbarBinding headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    protected app.viewmodel.WebAppViewModel mViewModel;

    protected FragmentNewsBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.LayoutToolbarBinding headerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
    }
    @Nullable
    public app.viewmodel.WebAppViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the argument in mViewModel, which getViewModel returns, and then
     * request a rebind.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.WebAppViewModel viewModel);
}
