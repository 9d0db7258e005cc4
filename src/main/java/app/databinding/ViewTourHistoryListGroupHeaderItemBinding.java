/*
 * Base binding for a tour-history group header. It holds three MaterialTextViews in final fields
 * and a bindable section-header view model with a getter. The concrete class implements
 * setViewModel, which stores the model and schedules the rebind that fills the text views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTourHistoryListGroupHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView detailText;

    @Bindable
protected app.viewmodel.TourListViewModel.TourListSectionHeader mViewModel;

    protected ViewTourHistoryListGroupHeaderItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView detailText
        , com.google.android.material.textview.MaterialTextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
    @Nullable
    public app.viewmodel.TourListViewModel.TourListSectionHeader getViewModel() {
        // Returns the last value given to setViewModel, which may be null.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable app.viewmodel.TourListViewModel.TourListSectionHeader viewModel);
}
