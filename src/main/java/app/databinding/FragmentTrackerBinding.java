/*
 * Declares the binding for the tracker list screen. It exposes the views callers reach directly:
 * the action button, three submenu buttons, the pager with its tab layout, the subtitle, the list
 * and the included toolbar binding. setViewModel is left for a subclass to implement with a
 * TrackerDeviceViewModel, which is kept in a protected field the subclass writes and reads while
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.dalvinix.ui.view.SubMenuButton;

import app.viewmodel.TrackerDeviceViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTrackerBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    
    public final SubMenuButton firstMenuButton;
    
    public final SubMenuButton secondMenuButton;
    
    public final RecyclerView recyclerView;
    
    public final SubMenuButton thirdMenuButton;
    
    public final AppCompatTextView subtitleText;
    
    public final TabLayout tabLayout;
    
    public final LayoutToolbarBinding toolbar;
    
    public final ViewPager pager;
    
    protected TrackerDeviceViewModel viewModel;
    
    /**
     * Arguments are matched by position only, and several share a type. A call that swaps two
     * AppCompatTextView or SubMenuButton arguments still compiles but stores the wrong view in a
     * field.
     */
    protected FragmentTrackerBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, ViewPager pager, View view, TabLayout tabLayout, AppCompatButton actionButton, AppCompatTextView titleText, LayoutToolbarBinding toolbar, SubMenuButton firstMenuButton, SubMenuButton secondMenuButton, SubMenuButton thirdMenuButton, AppCompatTextView headerText, AppCompatTextView subtitleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.firstMenuButton = firstMenuButton;
        this.secondMenuButton = secondMenuButton;
        this.thirdMenuButton = thirdMenuButton;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setViewModel(TrackerDeviceViewModel viewModel);
}
