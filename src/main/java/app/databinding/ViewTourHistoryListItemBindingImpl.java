/*
 * Fills a tour history row from a TourListItem. setViewModel and invalidateAll only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads each item property once, formats the duration, date, distance and both
 * altitudes, and writes the results to the icon, the labels and the tiles. Any bit in 0x3 rebinds
 * the whole row, so there is no per-property update.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.format.DateConverter;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.ViewVisibility;
import app.units.DistanceUnit;
import app.viewmodel.TourListViewModel;

import at.dalvinix.R;
import at.dalvinix.ui.view.InfoTileMini;

public class ViewTourHistoryListItemBindingImpl extends ViewTourHistoryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array, so mapBindings puts the share view, the statistic layout and the altitude row at
     * slots 8, 9 and 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tour_history_item_share_tour, 8);
        sViewsWithIds.put(R.id.view_tour_history_statistic_layout, 9);
        sViewsWithIds.put(R.id.view_tour_history_statistic_altitude_info, 10);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ViewTourHistoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array. Slot 0 holds the card, slots 1 to 7 the labels,
        // icon and tiles, and slots 8 to 10 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewTourHistoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, so a changed item only shows
        // after it is passed again through setViewModel.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[10]
            , (InfoTileMini) bindings[4]
            , (InfoTileMini) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (InfoTileMini) bindings[6]
            , (InfoTileMini) bindings[7]
            );
        this.mboundView0 = (CardView) bindings[0];
        // The tags used to locate the bound views are cleared once each view is in its field, and
        // setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.firstIcon.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.firstTile.setTag(null);
        this.secondTile.setTag(null);
        this.thirdTile.setTag(null);
        this.fourthTile.setTag(null);
        setRootTag(root);
        // Forces a first full bind even before any item is set, which shows the default name and
        // formatted zero values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing into them. 0x2 alone is enough because
                // executeBindings tests against 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TourListViewModel.TourListItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only the item bit is set here, and the views change later, when the requested rebind
            // runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered and so no field change can make the
        // row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setViewModel that arrives
        // during binding sets fresh bits and gets its own rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPreviewImageUrl = null;
        String viewModelName = null;
        String durationText = null;
        String distanceText = null;
        int previewImageVisibility = 0;
        String maxAltitudeText = null;
        String minAltitudeText = null;
        String dateText = null;
        boolean viewModelNameNotNull = false;
        TourListViewModel.TourListItem viewModel = this.viewModel;

        // Either the item bit 0x1 or the invalidate bit 0x2 rebinds everything. For example, the
        // flags 0x2 left by construction give 0x2 & 0x3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean viewModelIsMetric = false;
                long viewModelDuration2 = 0L;
                Integer viewModelMaxAltitude = null;
                long viewModelDate = 0L;
                Integer viewModelMinAltitude = null;
                float viewModelDistance2 = 0f;
                boolean viewModelShowPreviewImage = false;
                // With a null item every local keeps its default: duration and date 0, distance
                // 0f, altitudes null, name and image URL null, metric and preview false.
                if (viewModel != null) {
                    viewModelIsMetric = viewModel.isMetric();
                    viewModelDuration2 = viewModel.getDuration();
                    viewModelMaxAltitude = viewModel.getMaxAltitude();
                    viewModelDate = viewModel.getStartedAt();
                    viewModelName = viewModel.getName();
                    viewModelMinAltitude = viewModel.getMinAltitude();
                    viewModelDistance2 = viewModel.getDistance();
                    viewModelShowPreviewImage = viewModel.getShowPreviewImage();
                    viewModelPreviewImageUrl = viewModel.getRoutePreviewImageUrl();
                }

                durationText = DurationFormatter.formatDuration(viewModelDuration2);
                // safeUnbox turns a null altitude into 0, so a missing max or min altitude is
                // formatted as a zero distance.
                int intMaxAltitude = ViewDataBinding.safeUnbox(viewModelMaxAltitude);
                dateText = DateConverter.formatDate(viewModelDate);
                viewModelNameNotNull = viewModelName != null;
                int intMinAltitude = ViewDataBinding.safeUnbox(viewModelMinAltitude);
                distanceText = DistanceFormatter.formatDistance(getRoot().getContext(), viewModelDistance2, viewModelIsMetric);
                // Whether the preview image shows depends on getShowPreviewImage alone, whatever
                // the URL is.
                previewImageVisibility = ViewVisibility.visibleOrGone(viewModelShowPreviewImage);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 record which branch of the name choice applies. The label text
                // below is chosen from viewModelNameNotNull directly.
                if(viewModelNameNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                Context context = getRoot().getContext();
                DistanceUnit unit = DistanceUnit.METER;
                maxAltitudeText = DistanceFormatter.formatDistanceTo(context, intMaxAltitude, unit, viewModelIsMetric);
                minAltitudeText = DistanceFormatter.formatDistanceTo(getRoot().getContext(), intMinAltitude, unit, viewModelIsMetric);
        }
        // tours without a name show the default name
        String labelText = (dirtyFlags & 0x3L) != 0
                ? (viewModelNameNotNull ? viewModelName : this.firstLabel.getResources().getString(R.string.tour_defaultname))
                : null;
        // This uses the same 0x3 gate as above, so the views are written only when the values were
        // just computed; otherwise the locals are still null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageUrl(this.firstIcon, viewModelPreviewImageUrl);
            this.firstIcon.setVisibility(previewImageVisibility);
            TextViewBindingAdapter.setText(this.firstLabel, labelText);
            TextViewBindingAdapter.setText(this.secondLabel, dateText);
            this.firstTile.setInfoMiniValue(distanceText);
            this.secondTile.setInfoMiniValue(durationText);
            this.thirdTile.setInfoMiniValue(maxAltitudeText);
            this.fourthTile.setInfoMiniValue(minAltitudeText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): viewModel.name == null
        flag 3 (0x8L): viewModel.name != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel variable id, and any other id is reported as not
        // set. A value that is not a TourListItem fails the cast.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourListViewModel.TourListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
