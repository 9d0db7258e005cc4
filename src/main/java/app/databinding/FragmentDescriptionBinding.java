/*
 * Gives typed access to a layout with an icon, a title and a message. The static inflate methods
 * inflate fragment_description through the data binding library and cast the result to this type.
 * The view fields are final and set once in the constructor.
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

public abstract class FragmentDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final AppCompatTextView title;
    /**
     * The constructor parameters are named after layout views but are stored as icon, message and
     * title, so callers use the shorter field names.
     */
    protected FragmentDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView descriptionIcon
            , AppCompatTextView descriptionMessage
            , AppCompatTextView descriptionTitle ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = descriptionIcon;
        this.message = descriptionMessage;
        this.title = descriptionTitle;
    }
    @NonNull
    public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload supplies the library's default binding component, so most callers never
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflater, root and attachToRoot arguments are passed through to the library's
        // inflation, and the result is cast to this class.
        return ((FragmentDescriptionBinding)inflateInternal(inflater, R.layout.fragment_description, root, attachToRoot, component));
    }
}
