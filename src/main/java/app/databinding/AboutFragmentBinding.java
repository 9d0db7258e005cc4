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

/**
 * Base type for the about screen. The toolbar is exposed as its own included binding.
 */
public abstract class AboutFragmentBinding
        extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding3 aboutAppBar;

    // variables
    @Nullable
    protected LinksViewModel viewModel;

    protected AboutFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                   ToolbarBinding3 toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.aboutAppBar = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable LinksViewModel viewModel);

    public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ((AboutFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_about,
                root,
                attachToRoot,
                bindingComponent));
    }
}
