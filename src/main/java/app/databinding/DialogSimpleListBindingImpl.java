/*
 * Concrete binding for a simple list dialog layout with a title, a text input inside its input
 * layout, and a list; it declares no variables and observes no fields. mapBindings gathers five
 * views, the root plus four ids, and the private constructor casts them into the order the
 * superclass constructor expects. The dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogSimpleListBindingImpl extends DialogSimpleListBinding
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dialog_simple_list_title, 1);
        viewsWithIds.put(R.id.dialog_simple_list_input_layout, 2);
        viewsWithIds.put(R.id.dialog_simple_list_edit_text, 3);
        // These slot numbers index the bindings array; slot 0 is the root LinearLayout.
        viewsWithIds.put(R.id.dialog_simple_list_list, 4);
    }

    private final LinearLayout rootLayout;

    /**
     * The initial -1 is overwritten with 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;


    public DialogSimpleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogSimpleListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: edit text (3), input
        // layout (2), list (4), title (1).
        super(_bindingComponent, _root, 0
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (ListView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
