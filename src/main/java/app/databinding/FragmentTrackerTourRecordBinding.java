/*
 * Declares the abstract binding for the tour-recording screen. It keeps references to three
 * floating action buttons, an action layout, three nested layout bindings and a view model, and
 * leaves assigning the view model to a subclass. The constructor receives every view the subclass
 * resolves but stores only some of them; the close, open and alarm cards, the curved menu, the
 * main FAB, the item layouts and the map fragment view are accepted and not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TrackerTourRecordViewModel;

import at.dalvinix.ui.view.CurvedMultiButtonView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTrackerTourRecordBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton firstFab;
    @NonNull
    public final FloatingActionButton secondFab;
    @NonNull
    public final FloatingActionButton thirdFab;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final LayoutRunningTourInfoCardBinding infoSection;
    @NonNull
    public final LayoutTrackerInfoBinding contentSection;
    @NonNull
    public final LayoutBaseMapBinding map;
    /**
     * Holds whatever the subclass's setViewModel last stored, possibly null; getViewModel returns
     * it unchanged.
     */
    protected TrackerTourRecordViewModel mViewModel;


    public TrackerTourRecordViewModel getViewModel() {

        return mViewModel;

    }

    /**
     * Arguments are positional, so the subclass must pass each view in exactly this order for the
     * casts and assignments to line up.
     */
    protected FragmentTrackerTourRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView closeButton
        , CurvedMultiButtonView curvedMenu
        , FloatingActionButton firstFab
        , ConstraintLayout firstButtomItem
        , FloatingActionButton mainFab
        , ConstraintLayout mainButtonItem
        , FloatingActionButton secondFab
        , ConstraintLayout secondButtonItem
        , FloatingActionButton thirdFab
        , CardView openButton
        , ConstraintLayout actionLayout
        , LayoutRunningTourInfoCardBinding infoSection
        , LayoutTrackerInfoBinding contentSection
        , CardView alarmButton
        , LayoutBaseMapBinding alarmSection
        , View mapFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.thirdFab = thirdFab;
        this.actionLayout = actionLayout;
        this.infoSection = infoSection;
        this.contentSection = contentSection;
        // The map field is filled from the parameter named alarmSection, which is the only
        // LayoutBaseMapBinding among the arguments.
        this.map = alarmSection;
    }
    /**
     * The implementation in this package stores the model, marks the view-model bit dirty and
     * requests a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable TrackerTourRecordViewModel viewModel);

}
