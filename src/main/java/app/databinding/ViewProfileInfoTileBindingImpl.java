/*
 * Concrete profile info tile binding without variables: it maps three tagged views, gives them to
 * the base class and clears their tags. Its dirty flag only signals a pending pass, which
 * executeBindings resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewProfileInfoTileBindingImpl extends ViewProfileInfoTileBinding
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;


    public ViewProfileInfoTileBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        // No id map is given, so all three slots come from views tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the pending first pass and replaces the initial -1 of the field.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ViewProfileInfoTileBindingImpl(DataBindingComponent _bindingComponent, View[] _root, Object[] bindings) {
        // Slot 0 becomes iconView, slot 2 titleView and slot 1 valueView; local field count 0
        // matches onFieldChange always returning false.
        super(_bindingComponent, _root[0], 0
                , (AppCompatImageView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
