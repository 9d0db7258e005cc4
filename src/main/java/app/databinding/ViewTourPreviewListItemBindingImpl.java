/*
 * Fills the four labels of a tour preview row from a TourPreviewItem. setCallback stores the item
 * and sets dirty bit 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings takes
 * and clears the bits, and if either is set it reads the duration, start time, name, distance and
 * metric flag, formats them and writes all four labels at once. The item is not observed, so later
 * changes inside it only show after setCallback is called again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import app.format.DateConverter;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.viewmodel.DashboardViewModel;

public class ViewTourPreviewListItemBindingImpl extends ViewTourPreviewListItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private long dirtyFlags;
    
    private final LinearLayout rootLayout;
    
    public ViewTourPreviewListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root layout at 0 and the four labels at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private ViewTourPreviewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken in reverse, so firstLabel is bindings[4] and fourthLabel is
        // bindings[1].
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        // All bits are set until invalidateAll below narrows the flags to 0x2.
        this.dirtyFlags = -1L;
        this.firstLabel.setTag(null);
        LinearLayout linearLayout = (LinearLayout)bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        } 
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        } 
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change makes the row dirty.
        return false;
    }
    
    @Override
    public void setCallback(DashboardViewModel.TourPreviewItem tourPreviewItem) {
        this.callback = tourPreviewItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a setCallback made during binding
            // from being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        } 
        DashboardViewModel.TourPreviewItem tourPreviewItem = this.callback;
        float distance = 0.0F;
        long itemDirty = dirty & 0x3L;
        boolean hasName = false;
        String nameText = null;
        String name;
        String durationText;
        String startedAtText;
        String distanceText;
        if (itemDirty != 0L) {
            long duration;
            long startedAt;
            boolean metric;
            if (tourPreviewItem != null) {
                metric = tourPreviewItem.isMetric();
                duration = tourPreviewItem.getDuration();
                startedAt = tourPreviewItem.getStartedAt();
                name = tourPreviewItem.getName();
                distance = tourPreviewItem.getDistance();
            } else {
                duration = 0L;
                startedAt = 0L;
                name = null;
                metric = false;
            } 
            durationText = DurationFormatter.formatDuration(duration);
            startedAtText = DateConverter.format(startedAt);
            if (name != null)
                hasName = true; 
            distanceText = DistanceFormatter.formatDistance(getRoot().getContext(), distance, metric);
            // Records in bit 0x8 or 0x4 which name branch was taken.
            if (itemDirty != 0L)
                dirty |= hasName ? 0x8L : 0x4L; 
        } else {
            distanceText = null;
            durationText = null;
            startedAtText = null;
            name = null;
        } 
        // This gives the same result as itemDirty, because ORing in 0x4 or 0x8 leaves bits 0x3
        // unchanged. For example, dirty 0x2 becomes 0xA, and 0xA & 0x3 is still 2.
        long textDirty = dirty & 0x3L;
        if (textDirty != 0L)
            nameText = hasName ? name : this.thirdLabel.getResources().getString(R.string.tour_defaultname); 
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, durationText);
            TextViewBindingAdapter.setText(this.secondLabel, distanceText);
            TextViewBindingAdapter.setText(this.thirdLabel, nameText);
            TextViewBindingAdapter.setText(this.fourthLabel, startedAtText);
        } 
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the callback variable id is accepted. Other ids return false and leave the row
        // unchanged.
        if (at.dalvinix.BR.callback == variableId) {
            setCallback((DashboardViewModel.TourPreviewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
