/*
 * Shows one tour image in a list item and follows changes to that image. setImage registers the
 * ImageModel in observable slot 0, stores it and sets bit 0x1, and a change on the model arrives
 * through onFieldChange and onChangeImage and sets the same bit. executeBindings then passes the
 * model to BindingAdapters.bindImage whenever bit 0x1 or the invalidate bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;

import at.dalvinix.R;
import at.dalvinix.model.ImageModel;
import at.dalvinix.ui.view.SquareImage;

public class ViewTourImageListItemBindingImpl
extends ViewTourImageListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the image changed and 0x2 means invalidate all. The constructor starts the
     * flags at -1 before invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        if (n != 0) {
            return false;
        }
        return this.onChangeImage((ImageModel)object, n2);
    }

    @Override
    public void setImage(@Nullable ImageModel imageModel) {
        // Registering before storing moves the observer from any previous model to this one, so
        // changes to the old model no longer rebind this item.
        this.updateRegistration(0, imageModel);
        this.imageModel = imageModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ImageModel imageModel;
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        imageModel = this.imageModel;
        // For example, flags 0x1 after setImage give 0x1 & 0x3 = 1, so the image is bound. A null
        // model is passed on as it is.
        if ((l & 3L) != 0L) {
            BindingAdapters.bindImage(this.image, imageModel);
        }
    }

    static {
        INCLUDES = null;
        VIEWS_BY_ID = new SparseIntArray();
        // The delete view has no binding expression and is found by id at slot 2.
        VIEWS_BY_ID.put(R.id.tour_image_item_delete, 2);
    }

    public ViewTourImageListItemBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 3, INCLUDES, VIEWS_BY_ID));
    }

    private ViewTourImageListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the image model.
        super(bindingComponent, view, 1, (SquareImage)bindings[1], (ImageView)bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeImage(ImageModel imageModel, int n) {
        // Only a whole-object change (field id 0) marks the image dirty. A notification for one
        // specific property returns false and causes no rebind.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.image == variableId) {
            setImage((ImageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
