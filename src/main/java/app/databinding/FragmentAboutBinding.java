/*
 * Gives typed access to the about-screen layout and the LinksViewModel it binds to. The static
 * inflate methods hand layout inflation to the data binding library and cast the result to this
 * type. Callers then pass a view model to setViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LinksViewModel;

import at.dalvinix.R;

public abstract class FragmentAboutBinding
        extends ViewDataBinding {

    /**
     * The included toolbar's own binding is fixed at construction, so its views are reachable
     * without any lookup.
     */
    @NonNull
    public final LayoutToolbarBinding aboutAppBar;

    // variables
    @Nullable
    protected LinksViewModel viewModel;

    protected FragmentAboutBinding(Object bindingComponent, View root, int localFieldCount,
                                   LayoutToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.aboutAppBar = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable LinksViewModel viewModel);

    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while fragment_about is a data binding layout that maps to this
        // class.
        return ((FragmentAboutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_about,
                root,
                attachToRoot,
                bindingComponent));
    }
}
