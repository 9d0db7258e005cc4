/*
 * Gives typed access to the swipe-button layout, which holds an option icon and its text. The
 * static inflate methods inflate view_swipe_button through the data binding library and return
 * this binding. The two view fields are final and set once in the constructor.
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

import at.dalvinix.R;

public abstract class ViewSwipeButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView optionIcon;
    @NonNull
    public final AppCompatTextView optionText;
    protected ViewSwipeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView optionIcon
            , AppCompatTextView optionText ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionIcon = optionIcon;
        this.optionText = optionText;
    }
    @NonNull
    public static ViewSwipeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSwipeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes view_swipe_button is a data binding layout generated for this class;
        // attachToRoot decides whether the inflated view is added to root.
        return ((ViewSwipeButtonBinding)inflateInternal(inflater, R.layout.view_swipe_button, root, attachToRoot, component));
    }
}
