/*
 * Abstract data-binding type for the ranking fragment layout. It exposes eight of its views as
 * public final fields and holds the bound RankingViewModel. FragmentRankingBindingImpl passes
 * every view to the constructor and implements setViewModel, which stores the model and schedules
 * the binding pass that reads it.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.RankingViewModel;

import at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty;

public abstract class FragmentRankingBinding extends ViewDataBinding {

    // variables
    protected RankingViewModel viewModel;

    public final AppCompatImageView imageView;

    public final RadioButton firstRadioButton;

    public final RadioButton secondRadioButton;

    public final RecyclerView recyclerView;

    public final RadioButton thirdRadioButton;

    public final SwipeRefreshLayoutWithEmpty refreshLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    // getters and setters
    @Nullable
    public RankingViewModel getViewModel() {
        // Returns null if no model has been set yet.
        return viewModel;
    }

    /**
     * Implementations must assign viewModel before scheduling a rebind, because the rebind reads
     * this field.
     */
    public abstract void setViewModel(RankingViewModel viewModel);

    // lifecycle
    protected FragmentRankingBinding(Object _bindingComponent,
            View _root,int _localFieldCount
            , AppCompatImageView titleBackground
            , CardView cardView
            , RelativeLayout headerLayout
            , AppCompatImageView imageView
            , AppCompatImageView iconView
            , RelativeLayout firstLayout
            , RelativeLayout secondLayout
            , RadioButton firstRadioButton
            , RadioButton secondRadioButton
            , RecyclerView recyclerView
            , RadioButton thirdRadioButton
            , SwipeRefreshLayoutWithEmpty refreshLayout
            , TextView titleView
            , TextView subtitleView
            , View view
            ) {
        // The local field count tells ViewDataBinding how many observable slots the subclass
        // registers: 8 for FragmentRankingBindingImpl.
        super(_bindingComponent, _root, _localFieldCount);

        // These are the views the subclass writes values to or attaches listeners on.
        this.imageView = imageView;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.recyclerView = recyclerView;
        this.thirdRadioButton = thirdRadioButton;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }
}
