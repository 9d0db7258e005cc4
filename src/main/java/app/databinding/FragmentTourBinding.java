/*
 * Declares the tour screen's binding: three floating action buttons, a device list, three included
 * layout bindings and a DashboardViewModel slot. A subclass passes in the views it has found and
 * implements setViewModel to store the model and refresh the screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.DashboardViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTourBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final FloatingActionButton fabEdit;
    @NonNull
    public final FloatingActionButton fabRemove;
    @NonNull
    public final LayoutSafetyProfileInfoBinding includeSectionHeader;
    @NonNull
    public final LayoutTourPreviewBinding includedFooter;
    @NonNull
    public final LayoutBaseMapBinding map;
    @NonNull
    public final RecyclerView listView;
    /**
     * Marked Bindable so a change can be announced through notifyPropertyChanged; the subclass
     * writes it in setViewModel.
     */
    @Bindable
    protected DashboardViewModel mViewModel;
    /**
     * The include parameters keep their names, so includeSectionHeaderRecycler holds a
     * LayoutBaseMapBinding, not a RecyclerView.
     */
    protected FragmentTourBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FloatingActionButton fabAdd
            , FloatingActionButton fabEdit
            , FloatingActionButton fabRemove
            , LayoutSafetyProfileInfoBinding includeSectionHeader
            , LayoutTourPreviewBinding includeSectionHeaderFooter
            , LayoutBaseMapBinding includeSectionHeaderRecycler
            , RecyclerView listView ) {
        // Forwards the local field count, which sizes the parent's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAdd = fabAdd;
        this.fabEdit = fabEdit;
        this.fabRemove = fabRemove;
        this.includeSectionHeader = includeSectionHeader;
        this.includedFooter = includeSectionHeaderFooter;
        this.map = includeSectionHeaderRecycler;
        this.listView = listView;
    }
    /**
     * Null is allowed; the shown implementation then ignores clicks and binds empty values.
     */
    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
