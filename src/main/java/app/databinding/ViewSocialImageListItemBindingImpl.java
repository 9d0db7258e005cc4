/*
 * Binds one image Uri to the item's image view. setImageUri, directly or through setVariable,
 * stores the Uri and sets dirty bit 0x1, while invalidateAll sets bit 0x2. The rebind pass takes
 * and clears the flags under the lock, then calls BindingAdapters.bindImageUri if either bit is
 * set. There is no id map, so the card in slot 0 and the image view in slot 1 are both found by
 * tag.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;

import com.google.android.material.card.MaterialCardView;

public class ViewSocialImageListItemBindingImpl extends ViewSocialImageListItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 0x1 means the Uri changed and bit 0x2 means a full invalidate; the value starts with all
     * bits set.
     */
    private long dirtyFlags = -1L;
    private final AppCompatImageView imageView;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ViewSocialImageListItemBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 becomes the card passed to the base constructor, and slot 1 becomes
        // the private image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ViewSocialImageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (MaterialCardView) bindings[0]);
        this.cardView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit and replaces any pending 0x1; executeBindings still
            // binds, because its 0x3 mask covers both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageUri(Uri ImageUri) {
        // The field is assigned before the flag is raised and the rebind requested, so the next
        // pass reads the new Uri.
        this.mImageUri = ImageUri;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits can be set together, e.g.
            // 0x2 | 0x1 = 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock, so a setImageUri that arrives
        // during the bind sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Uri imageUri = mImageUri;

        // Example: after only setImageUri the copy is 0x1, and 0x1 & 0x3 = 1, so the adapter runs;
        // with no pending bits the copy is 0 and the image view is left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImageUri(imageView, imageUri);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the imageUri id is accepted; a non-Uri value would fail the cast with
        // ClassCastException.
        if (at.dalvinix.BR.imageUri == variableId) {
            setImageUri((Uri) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
