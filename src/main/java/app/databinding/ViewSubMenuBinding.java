/*
 * Typed handle for the sub-menu row. It holds two image views and two text views in final fields
 * set by the protected constructor. The inflate methods load the sub-menu layout via
 * ViewDataBinding.inflateInternal and cast the result to this type. The three-argument inflate
 * supplies DataBindingUtil's default component.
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

public abstract class ViewSubMenuBinding extends ViewDataBinding {

    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The third parameter is passed to ViewDataBinding as its local field count; the Impl passes
     * 0.
     */
    protected ViewSubMenuBinding(Object dataBindingComponent, View root, int layoutId,
                                      AppCompatImageView imageLeft, AppCompatImageView imageRight,
                                      TextView titleText, TextView subtitleText) {
        super(dataBindingComponent, root, layoutId);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ViewSubMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSubMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the binding produced for this layout does not
        // extend this type.
        return (ViewSubMenuBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_sub_menu, root, attachToRoot, component);
    }
}
