/*
 * Binds a Bitmap and an enabled flag to two image views, so that at most one image is shown at a
 * time. The setters store a value, set a dirty bit (1 for bitmap, 2 for enabled) and request a
 * rebind. Full invalidation sets bit 4. executeBindings reads both stored values, decides
 * visibility whenever any of the three bits is set, and rebinds the bitmap only when the bitmap
 * changed or everything was invalidated.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import app.binding.BindingAdapters;
import app.format.ViewVisibility;

public class LayoutProfileImageBindingImpl extends LayoutProfileImageBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags;
    
    /**
     * Kept only so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;
    
    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The default image view has an id but no binding expression, and it takes slot 3. The
        // slot is passed to the base class as emptyHint.
        sparseIntArray.put(R.id.profile_header_circe_default_image, 3);
    }
    
    public LayoutProfileImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private LayoutProfileImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        } 
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of ORing it in still forces both the visibility and the bitmap
            // blocks, because 4 is in masks 0x7 and 0x5.
            this.dirtyFlags = 4L;
        } 
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        } 
        Bitmap bitmap = this.bitmap;
        Boolean enabled = this.enabled;
        long bitmapDirty = dirty & 0x7L;
        boolean hasBitmap;
        if (bitmapDirty != 0L) {
            hasBitmap = bitmap != null;
            if (bitmapDirty != 0L) {
                long flag;
                if (hasBitmap) {
                    // Bits 16 and 64 record that a bitmap is present. 0x50 tests for them, so the
                    // enabled value is read only when a bitmap exists.
                    dirty |= 0x10L;
                    flag = 64L;
                } else {
                    dirty |= 0x8L;
                    flag = 32L;
                } 
                dirty |= flag;
            } 
        } else {
            hasBitmap = false;
        } 
        boolean isEnabled;
        boolean notEnabled;
        if ((dirty & 0x50L) != 0L) {
            // A null enabled value unboxes to false. With a bitmap present, this makes the primary
            // image the one shown.
            isEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirty & 0x10L) != 0L) {
                // For example, setEnabled(true) alone gives dirty = 2. With a stored bitmap, 16
                // and 64 are added, so notEnabled is false and the secondary image is chosen. The
                // bitmap is not rebound, because 2 & 5 is 0.
                notEnabled = !isEnabled;
            } else {
                notEnabled = false;
            } 
        } else {
            isEnabled = false;
            notEnabled = false;
        } 
        // The primary image shows for a bitmap while not enabled, the secondary one for a bitmap while enabled.
        int primaryVisibility;
        int secondaryVisibility;
        if ((dirty & 0x7L) != 0L) {
            primaryVisibility = ViewVisibility.visibleOrGone(hasBitmap && notEnabled);
            secondaryVisibility = ViewVisibility.visibleOrGone(hasBitmap && isEnabled);
        } else {
            // These defaults are never applied, because the setVisibility calls are guarded by the
            // same 0x7 mask.
            primaryVisibility = 0;
            secondaryVisibility = 0;
        } 
        if ((dirty & 0x7L) != 0L) {
            this.primaryImage.setVisibility(primaryVisibility);
            this.secondaryImage.setVisibility(secondaryVisibility);
        } 
        if ((dirty & 0x5L) != 0L) {
            // Both views receive the same bitmap, including null when it was cleared, so the
            // hidden view never keeps an old image.
            BindingAdapters.bindBitmap(this.primaryImage, bitmap);
            BindingAdapters.bindBitmap(this.secondaryImage, bitmap);
        } 
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both variables go through their setters so the matching dirty bit is set. An unknown id
        // returns false.
        if (at.dalvinix.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (at.dalvinix.BR.bitmap == variableId) {
            setBitmap((Bitmap) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
