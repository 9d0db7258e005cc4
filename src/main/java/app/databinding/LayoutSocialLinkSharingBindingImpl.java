/*
 * Binds the link-sharing layout to a TourShareViewModel so that the view model's short URL appears
 * in linkText. Three things set a bit in mDirtyFlags and request a rebind: setting a view model,
 * invalidating, and a change to the observed LiveData. executeBindings then takes and clears those
 * bits under the lock, registers the current LiveData in slot 0 and writes its value into the edit
 * text.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import at.dalvinix.R;

import app.viewmodel.TourShareViewModel;

public class LayoutSocialLinkSharingBindingImpl extends LayoutSocialLinkSharingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that have ids but no bound expressions to slots 2 to 5 of the bindings array.
     * Slot 0 is the root and slot 1 is the bound edit text.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.description, 3);
        viewsWithIds.put(R.id.link_input_layout, 4);
        viewsWithIds.put(R.id.bottom_placeholder, 5);
    }
    /**
     * Bit 0x1 means the short-URL LiveData changed, 0x2 means a new view model and 0x4 means a
     * full invalidation. The starting value of -1 keeps every bit set until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutSocialLinkSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LayoutSocialLinkSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and it matches the single slot that
        // executeBindings registers. The view arguments must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.linkText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TourShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange for slot 0, which holds the short-URL LiveData. Field id 0
     * sets bit 0x1 and returns true so that a rebind follows; other ids are ignored.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TourShareViewModel viewModel = this.viewModel;
        java.lang.String viewModelShortUrlValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShortUrl = null;

        // All three bits lead to the same work, so any pending change re-reads the view model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shortUrl
                    viewModelShortUrl = viewModel.getShortUrl();
                }
            // Registering before reading makes slot 0 follow the current view model's LiveData.
            // With no view model, null is registered, the old observation is dropped, and the text
            // is set to null.
            updateLiveDataRegistration(0, viewModelShortUrl);


            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelShortUrl != null) {
                    // read viewModel.shortUrl.getValue()
                    viewModelShortUrlValue = viewModelShortUrl.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.linkText, viewModelShortUrlValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
