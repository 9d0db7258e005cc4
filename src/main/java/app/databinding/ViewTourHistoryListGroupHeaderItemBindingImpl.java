/*
 * Fills a tour-history group header from a section-header view model: the formatted distance sum
 * goes into titleText, the month and year into subtitleText, and the count into detailText.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings copies and
 * clears the flags under the lock and, if either bit is set, reads the view model, formats the
 * values and writes them through TextViewBindingAdapter. A null view model is not skipped: its
 * values fall back to zero and false and are formatted anyway.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.format.DistanceFormatter;
import app.util2.DateUtils2;
import app.viewmodel.TourListViewModel;

import at.dalvinix.R;

import com.google.android.material.textview.MaterialTextView;

public class ViewTourHistoryListGroupHeaderItemBindingImpl extends ViewTourHistoryListGroupHeaderItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the trips view has an id, at slot 4; slots 0 to 3 are found by tag.
        sViewsWithIds.put(R.id.view_tour_histeroy_group_trips, 4);
    }
    @NonNull
    private final ConstraintLayout mRoot;

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidate; the value starts
     * at -1, with all bits set.
     */
    private long mDirtyFlags = -1;

    public ViewTourHistoryListGroupHeaderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewTourHistoryListGroupHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText, slot 1 subtitleText, slot 3 detailText, and slot 4 the fourth
        // text parameter.
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
        );
        // Slot 0, the ConstraintLayout root, is held privately and its tag is cleared like the
        // text views'.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; the 0x3 mask in executeBindings still treats this
                // as dirty.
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
    public void setViewModel(@Nullable TourListViewModel.TourListSectionHeader ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so both bits may be set at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setViewModel during the
        // pass sets a new bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCount = 0;
        java.lang.String stringValueOfViewModelCount = null;
        long viewModelDate = 0;
        java.lang.String viewModelDateUtils2FormatDateViewModelDateViewModelDateFormat = null;
        float viewModelSumDistance = 0f;
        java.lang.String roundedViewModelSumDistance = null;
        boolean viewModelIsMetric = false;
        // Reading the field once keeps a single view model for this whole pass, even if
        // setViewModel runs meanwhile.
        TourListViewModel.TourListSectionHeader viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the defaults stay in place (date 0, count 0, distance 0f,
                // metric false), and all three texts are still set from them.
                if (viewModel != null) {
                    // read viewModel.isMetric
                    viewModelIsMetric = viewModel.isMetric();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.sumDistance
                    viewModelSumDistance = viewModel.getSumDistance();
                }

                // Formats the date with the pattern "MMMM yyyy" through DateUtils2.
                viewModelDateUtils2FormatDateViewModelDateViewModelDateFormat = DateUtils2.formatDate(viewModelDate, "MMMM yyyy");

                // Example: a count of 12 becomes the string "12"; with a null view model it
                // becomes "0".
                stringValueOfViewModelCount = String.valueOf(viewModelCount);
                // Formatting needs a Context, taken from the root view, plus the metric flag read
                // from the view model.
                roundedViewModelSumDistance = DistanceFormatter.formatDistance(getRoot().getContext(), viewModelSumDistance, viewModelIsMetric);
        }
        // Uses the same mask as above, so the views are written only when the view model changed
        // or an invalidate is pending; for example, flags 0x2 & 0x3 = 0x2, so all three texts are
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, roundedViewModelSumDistance);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDateUtils2FormatDateViewModelDateViewModelDateFormat);
            TextViewBindingAdapter.setText(this.detailText, stringValueOfViewModelCount);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, and a value of another
        // type fails the cast.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourListViewModel.TourListSectionHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
