/*
 * Declares the binding type for the tracker no-premium fragment layout. It exposes the action
 * button, the message text and the included toolbar binding, and holds the
 * TrackerActivationViewModel passed to the abstract setViewModel. The inflate methods create the
 * layout through the data binding runtime, using the default binding component unless one is
 * supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TrackerActivationViewModel;

import at.dalvinix.R;

public abstract class FragmentTrackerNoPremiumBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final AppCompatTextView messageText;

    public final LayoutToolbarBinding trackerAppBar;
    /**
     * Set by the implementation's setViewModel; until then it is null, and so is getViewModel's
     * result.
     */
    protected TrackerActivationViewModel mViewModel;


    public TrackerActivationViewModel getViewModel() {

        return mViewModel;

    }

    public abstract void setViewModel(TrackerActivationViewModel trackerActivationViewModel);

    protected FragmentTrackerNoPremiumBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, LayoutToolbarBinding toolbarBinding3) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.messageText = appCompatTextView2;
        this.trackerAppBar = toolbarBinding3;
    }

    @Deprecated
    public static FragmentTrackerNoPremiumBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal inflates the layout and returns the binding created for it, cast here to
        // this type; z tells whether the inflated view is attached to viewGroup.
        return (FragmentTrackerNoPremiumBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_tracker_no_premium, viewGroup, z, obj);
    }

    public static FragmentTrackerNoPremiumBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
