/*
 * Declares the mini info tile binding, exposing its icon and label views, and inflates
 * R.layout.view_info_tile_mini into it. inflate passes the default DataBindingComponent on to
 * inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewInfoTileMiniBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final MaterialTextView label;

    /**
     * localFieldCount goes to the base class, which sizes its observer slots from it; the views
     * are stored as given.
     */
    protected ViewInfoTileMiniBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, MaterialTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public static ViewInfoTileMiniBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewInfoTileMiniBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The view hierarchy is added to root only when attachToRoot is true.
        return (ViewInfoTileMiniBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_info_tile_mini, root, attachToRoot, component);
    }
}
