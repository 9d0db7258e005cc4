/*
 * Declares the abstract binding for the wrong-subscription-provider screen. It holds a button, an
 * image view, a text view, an included toolbar binding and a TrackerActivationViewModel. Static
 * inflate helpers inflate the layout and return the binding; a subclass supplies setViewModel.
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

public abstract class FragmentTrackerWrongSubscriptionProviderBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;
    public final LayoutToolbarBinding trackerAppBar;
    protected TrackerActivationViewModel trackerActivationViewModel;

    public TrackerActivationViewModel getViewModel() {
        return trackerActivationViewModel;
    }

    /**
     * The titleText argument is accepted but not stored. The argument named footer becomes
     * trackerAppBar.
     */
    protected FragmentTrackerWrongSubscriptionProviderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, AppCompatImageView imageView, AppCompatTextView titleText,
                                                      AppCompatTextView textView, LayoutToolbarBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
        this.trackerAppBar = footer;
    }

    public static FragmentTrackerWrongSubscriptionProviderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrackerWrongSubscriptionProviderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_tracker_wrong_subscription_provider into root,
        // attaching it only when attachToRoot is true, and the resulting binding is cast to this
        // type.
        return (FragmentTrackerWrongSubscriptionProviderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracker_wrong_subscription_provider, root, attachToRoot, component);
    }

    /**
     * The implementation in this package stores the model, marks bit 0x20 dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(TrackerActivationViewModel viewModel);
}
