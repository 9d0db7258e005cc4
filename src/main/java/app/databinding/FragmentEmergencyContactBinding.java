/*
 * Abstract binding for the emergency contact screen that exposes the views it keeps as public
 * fields and holds an EmergencyContactsViewModel marked @Bindable. The constructor receives the
 * views the subclass resolves and keeps those named by its fields. setViewModel is left to the
 * subclass, which wires the model to the views and callbacks.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmergencyContactBinding extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;


    public final app.databinding.LayoutToolbarBinding emergencyAppBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mapIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final androidx.appcompat.widget.SwitchCompat enableSwitch;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;

    public final com.google.android.material.floatingactionbutton.FloatingActionButton actionButton;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Written by the subclass's setViewModel, and read by its bindings and its click and check
     * callbacks.
     */
    @Bindable
protected app.viewmodel.EmergencyContactsViewModel mViewModel;

    /**
     * The argument order must match the subclass's call, which passes each view by its binding
     * slot.
     */
    protected FragmentEmergencyContactBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
        , app.databinding.LayoutToolbarBinding toolbarBinding
        , androidx.appcompat.widget.AppCompatTextView download
        , androidx.appcompat.widget.AppCompatImageView mapIcon
        , androidx.cardview.widget.CardView mapPlaceholder
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatImageView headerIcon
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.SwitchCompat enableSwitch
        , androidx.appcompat.widget.AppCompatTextView text
        , androidx.core.widget.NestedScrollView scrollContainer
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , com.google.android.material.floatingactionbutton.FloatingActionButton actionButton
        , com.google.android.material.tabs.TabLayout tabLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        // The toolbarBinding argument is kept as emergencyAppBar, the toolbar include.
        this.emergencyAppBar = toolbarBinding;
        this.mapIcon = mapIcon;
        // Stores whichever view the subclass passes in the titleText position.
        this.titleText = titleText;
        this.enableSwitch = enableSwitch;
        this.scrollContainer = scrollContainer;
        this.recyclerList = recyclerList;
        this.actionButton = actionButton;
        this.tabLayout = tabLayout;
    }
    public abstract void setViewModel(@Nullable app.viewmodel.EmergencyContactsViewModel viewModel);
}
