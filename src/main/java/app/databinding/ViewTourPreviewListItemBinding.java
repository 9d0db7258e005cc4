/*
 * Base binding for a dashboard tour preview row: it exposes four text labels and keeps the bound
 * TourPreviewItem, named callback, for the subclass that fills the labels from it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DashboardViewModel;

public abstract class ViewTourPreviewListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView fourthLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;
    protected DashboardViewModel.TourPreviewItem callback;

    /**
     * The labels arrive here in first-to-fourth order, while the subclass takes them from the
     * bindings array in reverse.
     */
    protected ViewTourPreviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstLabel,
            AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public abstract void setCallback(@Nullable DashboardViewModel.TourPreviewItem callback);
}
