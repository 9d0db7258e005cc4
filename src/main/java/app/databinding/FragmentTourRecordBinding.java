/*
 * Declares typed references to the views of the tour-recording screen's bound layout and the view
 * model that layout reads. The views are cards, floating action buttons, the curved action menu,
 * the map container and four included layout bindings. The protected constructor receives every
 * reference already resolved from the inflated view tree and stores it in a final field, so
 * callers reach views directly instead of looking them up. FragmentTourRecordBindingImpl resolves
 * the views, tracks changes and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourRecordViewModel;

import at.dalvinix.ui.view.CurvedMultiButtonView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTourRecordBinding extends ViewDataBinding {
    public final CardView bottomCard;
    public final LayoutBasicCrashDetectionInfoBinding infoBar;
    public final CurvedMultiButtonView actionMenu;
    public final FloatingActionButton fabStart;
    public final FloatingActionButton fabPause;
    public final FloatingActionButton fabStop;
    public final FloatingActionButton fabEdit;
    public final FloatingActionButton fabShare;
    public final CardView statsCard;
    public final ConstraintLayout mapContainer;
    public final LayoutRunningTourInfoCardBinding tourStatsView;
    public final LayoutNumberVerificationInfoBinding elevationView;
    public final CardView summaryCard;
    public final LayoutBaseMapBinding map;
    /**
     * Written only through setViewModel and may be null; while it is null the subclass ignores
     * clicks on the wired buttons.
     */
    protected TourRecordViewModel viewModel;

    protected FragmentTourRecordBinding(Object bindingComponent, View root, int localFieldCount, CardView bottomCard, LayoutBasicCrashDetectionInfoBinding infoBar, CurvedMultiButtonView actionMenu, FloatingActionButton fabStart, ConstraintLayout fabContainer2, FloatingActionButton fabPause, FloatingActionButton fabStop, ConstraintLayout fabContainer, FloatingActionButton fabEdit, ConstraintLayout fabContainer1, FloatingActionButton fabShare, CardView statsCard, ConstraintLayout mapContainer, LayoutRunningTourInfoCardBinding tourStatsView, LayoutNumberVerificationInfoBinding elevationView, CardView summaryCard, LayoutBaseMapBinding detailsView, View bottomSheet) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
        // passes 10 and uses slots 0 to 9.
        super(bindingComponent, root, localFieldCount);
        this.bottomCard = bottomCard;
        this.infoBar = infoBar;
        this.actionMenu = actionMenu;
        this.fabStart = fabStart;
        this.fabPause = fabPause;
        this.fabStop = fabStop;
        this.fabEdit = fabEdit;
        this.fabShare = fabShare;
        this.statsCard = statsCard;
        this.mapContainer = mapContainer;
        this.tourStatsView = tourStatsView;
        this.elevationView = elevationView;
        this.summaryCard = summaryCard;
        // The included base map binding arrives as the detailsView argument and is exposed as map.
        this.map = detailsView;
    }

    public abstract void setViewModel(TourRecordViewModel viewModel);
}
