/*
 * Declares the view references and view-model slot for a settings screen with a tab pager and an
 * on/off switch, and leaves the binding logic to a subclass. The constructor keeps the pager, the
 * tab strip, the switch and the included toolbar binding as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.AppSettingsViewModel;
import at.dalvinix.ui.view.SettingSwitch;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentWrongWayDriverBinding extends ViewDataBinding {

    public final ViewPager tabPager;
    public final TabLayout tabLayout;
    public final SettingSwitch enableSwitch;
    public final LayoutToolbarBinding wwdwAppBar;
    /**
     * Stays null until setViewModel runs. The subclass reads it both when pushing state to the
     * switch and when writing the switch's state back.
     */
    protected AppSettingsViewModel viewModel;

    public AppSettingsViewModel getViewModel() {
        return viewModel;
    }

    protected FragmentWrongWayDriverBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    View container,
                                    ViewPager tabPager,
                                    AppCompatImageView iconView,
                                    TabLayout tabLayout,
                                    SettingSwitch enableSwitch,
                                    LayoutToolbarBinding actionBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabPager = tabPager;
        this.tabLayout = tabLayout;
        this.enableSwitch = enableSwitch;
        this.wwdwAppBar = actionBinding;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind instead of updating the
     * views at once.
     */
    public abstract void setViewModel(AppSettingsViewModel appSettingsViewModel);
}
