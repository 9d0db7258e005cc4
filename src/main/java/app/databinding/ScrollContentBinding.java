package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base binding for a scroll screen that has a toolbar include as its header and a registration
 * form include as its footer.
 */
public abstract class ScrollContentBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final app.databinding.ToolbarBinding3 appBarLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final app.databinding.RegistrationFormBinding footerLayout;
    // variables
    @Nullable
    protected app.viewmodel.BikeDetailViewModel mViewModel;

    /**
     * Both includes are child bindings, passed in already mapped by the subclass.
     */
    protected ScrollContentBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.ToolbarBinding3 headerLayout
        , androidx.core.widget.NestedScrollView scrollView
        , app.databinding.RegistrationFormBinding footerLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = headerLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }
    public abstract void setViewModel(@Nullable app.viewmodel.BikeDetailViewModel viewModel);
}
