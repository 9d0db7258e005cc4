/*
 * Concrete binding for the tracker-device list dialog, reusing the simple-list ids plus one for an
 * add-tracker view. mapBindings gathers six views into an array, and the private constructor
 * assigns them to the five superclass fields and the root. No variables or observed fields exist,
 * so the dirty flag only marks a pending rebind: invalidateAll sets it to 1, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DialogTrackerdeviceListBindingImpl extends DialogTrackerdeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_simple_list_title, 1);
        sViewsWithIds.put(R.id.dialog_simple_list_input_layout, 2);
        sViewsWithIds.put(R.id.dialog_simple_list_edit_text, 3);
        sViewsWithIds.put(R.id.dialog_add_new_tracker, 4);
        // Slots 1 to 5 index the bindings array; slot 0 is the root LinearLayout, hence the array
        // size of 6 in the constructor.
        sViewsWithIds.put(R.id.dialog_simple_list_list, 5);
    }
    private final LinearLayout mLayoutRoot;
    private long mDirtyFlags = -1L;

    public DialogTrackerdeviceListBindingImpl(@NonNull final DataBindingComponent t, @NonNull final View root) {
        this(t, root, mapBindings(t, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogTrackerdeviceListBindingImpl(final DataBindingComponent t, final View root, final Object[] objects) {
        // Slot to field: 4 goes to emptyText, 3 to searchInput, 2 to searchLayout, 5 to deviceList
        // and 1 to footerText.
        super(t, root, 0, (AppCompatTextView) objects[4], (TextInputEditText) objects[3], (TextInputLayout) objects[2], (ListView) objects[5], (AppCompatTextView) objects[1]);
        this.mLayoutRoot = (LinearLayout) objects[0];
        this.mLayoutRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is rejected.
        variableSet = false;
        return variableSet;
    }
}
