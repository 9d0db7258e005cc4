/*
 * Abstract base for a friends screen binding: it holds the views the layout exposes (included
 * toolbar binding, floating button, content layout, tabs, pager, card and action button) and the
 * FriendSearchViewModel, leaving the view model setter and all binding logic to a generated
 * subclass, which passes views from its mapped bindings array into the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.viewmodel.FriendSearchViewModel;

public abstract class FragmentFriendsBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar layout, not a view; the shown subclass registers
     * it as a contained binding and forwards rebinds and the lifecycle owner to it.
     */
    public final LayoutToolbarBinding appBarLayout;
    public final FloatingActionButton fab;
    public final ConstraintLayout contentLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final CardView cardView;
    public final MaterialButton actionButton;
    /**
     * Read by the subclass on each binding pass and on clicks; null is allowed, and the shown
     * subclass null-checks it before each use.
     */
    protected FriendSearchViewModel viewModel;

    protected FragmentFriendsBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding toolbarBinding3,
                               FloatingActionButton floatingActionButton, ConstraintLayout constraintLayout,
                               TabLayout tabLayout, ViewPager viewPager, CardView cardView, MaterialButton actionButton,
                               AppCompatImageView appVersion, MaterialTextView applogLabel, MaterialTextView appVersionLabel) {
        // localFieldCount is the number of observable slots (LiveData or nested bindings) the
        // subclass tracks through onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = toolbarBinding3;
        this.fab = floatingActionButton;
        this.contentLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.cardView = cardView;
        this.actionButton = actionButton;
    }
    public abstract void setViewModel(@Nullable FriendSearchViewModel viewModel);

}
