/*
 * Declares the tour preview layout's button and RecyclerView, plus a DashboardViewModel item that
 * a generated subclass binds to them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.DashboardViewModel;

public abstract class LayoutTourPreviewBinding extends ViewDataBinding {
    public final AppCompatButton button;
    
    protected DashboardViewModel item;
    
    public final RecyclerView recyclerView;
    
    protected LayoutTourPreviewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton button, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }
    
    /**
     * LayoutTourPreviewBindingImpl stores the item, marks it dirty and requests a rebind of the
     * list.
     */
    public abstract void setItem(DashboardViewModel item);
}
