/*
 * Declares the public type of the data binding for the fragment_tracker_activation layout. Callers
 * inflate it through the static methods, which pass that layout resource to
 * ViewDataBinding.inflateInternal and cast the result to this type. They then supply a
 * TrackerActivationViewModel through setViewModel, which a subclass implements. The included
 * toolbar binding is exposed as headerBinding, and the view model sits in a protected field that
 * subclasses write and getViewModel reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TrackerActivationViewModel;

import at.dalvinix.R;

public abstract class FragmentTrackerActivationBinding
extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding headerBinding;
    @Nullable
    protected TrackerActivationViewModel viewModel;

    public TrackerActivationViewModel getViewModel() {
        return viewModel;
    }

    /**
     * n is handed to ViewDataBinding as the number of observable local fields the binding may
     * track.
     */
    protected FragmentTrackerActivationBinding(Object object, View view, int n, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, LayoutToolbarBinding toolbarBinding3) {
        super(object, view, n);
        this.headerBinding = toolbarBinding3;
    }

    @NonNull
    public static FragmentTrackerActivationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set for
        // the whole app.
        return FragmentTrackerActivationBinding.inflateWithComponent(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTrackerActivationBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object object) {
        // The cast relies on inflateInternal building the binding class registered for
        // fragment_tracker_activation; a layout mapped to an unrelated class would throw
        // ClassCastException here.
        return (FragmentTrackerActivationBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tracker_activation, viewGroup, bl, object);
    }

    public abstract void setViewModel(@Nullable TrackerActivationViewModel viewModel);
}
