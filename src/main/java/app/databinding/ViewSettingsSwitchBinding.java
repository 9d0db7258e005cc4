/*
 * Typed handle for the switch settings row. It exposes the switch, title, subtitle and icon views
 * as final fields, set once by the protected constructor. Static inflate methods load the switch
 * layout through ViewDataBinding.inflateInternal. The three-argument inflate passes the default
 * binding component; the deprecated four-argument form accepts any component, including null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public abstract class ViewSettingsSwitchBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat settingsSwitch;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;

    protected ViewSettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout settingsSwitchLayout, androidx.appcompat.widget.SwitchCompat settingsSwitch, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView iconImage, androidx.appcompat.widget.AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.settingsSwitch = settingsSwitch;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static ViewSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload resolution picks the four-argument inflate here because of the extra component
        // argument.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // inflateInternal is generic over the binding type, so no cast is written; the return type
        // is inferred as this class.
        return inflateInternal(inflater, R.layout.view_settings_switch, root, attachToRoot, component);
    }

}
