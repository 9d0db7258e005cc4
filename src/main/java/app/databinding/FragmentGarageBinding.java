/*
 * Abstract base for a garage screen binding: it exposes the floating button, image view, recycler
 * list and included toolbar binding, and holds the BikeListViewModel whose setter a generated
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.viewmodel.BikeListViewModel;

public abstract class FragmentGarageBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    
    public final AppCompatImageView imageView;
    
    public final RecyclerView recyclerView;
    
    public final LayoutToolbarBinding toolbar;
    
    /**
     * Protected so the subclass can read it during binding passes and clicks; it may be null.
     */
    protected BikeListViewModel viewModel;
    
    protected FragmentGarageBinding(Object bindingComponent, View root, int localFieldCount, LayoutToolbarBinding toolbar, AppCompatImageView imageView, View view, FloatingActionButton fab, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
    
    public abstract void setViewModel(BikeListViewModel viewModel);
}
