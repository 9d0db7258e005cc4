/*
 * Declares the profile info tile binding, exposing icon, title and value views, and inflates
 * R.layout.view_profile_info_tile into it. The short inflate overload forwards to the deprecated
 * one with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class ViewProfileInfoTileBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public final TextView valueView;

    // lifecycle
    protected ViewProfileInfoTileBinding(Object _bindingComponent,
            View _root,int _localFieldCount
            , AppCompatImageView iconView
            , TextView titleView
            , TextView valueView
            ) {
        // localFieldCount goes to the base class; the three views are stored exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;

    }

    public static ViewProfileInfoTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProfileInfoTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit type argument lets inflateInternal return this binding type without a cast.
        return ViewDataBinding.<ViewProfileInfoTileBinding>inflateInternal(inflater, R.layout.view_profile_info_tile, root, attachToRoot, component);
    }

}
