/*
 * Declares the premium menu item binding with container, icon, title and subtitle views, and
 * inflates R.layout.view_premium_menu_item into it. The three-argument inflate forwards to the
 * deprecated overload with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class ViewPremiumMenuItemBinding extends ViewDataBinding {


    public final View container;
    public final AppCompatImageView icon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameters arrive in the order container, title, icon, subtitle, unlike the field order, so
     * subclasses must pass views in this constructor order.
     */
    protected ViewPremiumMenuItemBinding(final Object bindingComponent, final View root,
            final int localFieldCount
            , final View container
            , final AppCompatTextView titleText
            , final AppCompatImageView icon
            , final AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static ViewPremiumMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPremiumMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attach, @Nullable Object component) {
        // component may be null, as its annotation allows.
        return ((ViewPremiumMenuItemBinding)inflateInternal(inflater, R.layout.view_premium_menu_item, root, attach, component));
    }
}
