/*
 * Binds the anonymous profile header layout, which has two buttons and no data-driven text, and
 * routes their clicks to a ProfileViewModel. The constructor maps the views, creates two
 * ClickAdapter listeners with ids 1 and 2, and forces a full invalidation. The first
 * executeBindings pass then attaches those listeners. A click later reaches onItemClick, which
 * reads the current view model at click time. Because of this, setting a new view model needs no
 * rebinding of the views. Bit 0x1 of the dirty flags marks the view model and bit 0x2 marks full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public class LayoutProfileAnonymHeaderBindingImpl extends LayoutProfileAnonymHeaderBinding implements app.generated.callback.ClickAdapter.Callback {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Views that have an id but no binding expression take slots 3 to 6 of the bindings array. Slots 0
 * to 2 hold the root and the two buttons, which mapBindings finds by their tags.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
    sViewsWithIds.put(R.id.profile_header_circe_image, 3);
    sViewsWithIds.put(R.id.profile_header_message, 4);
    sViewsWithIds.put(R.id.profile_header2_message, 5);
    sViewsWithIds.put(R.id.profile_or_message, 6);
}
// views
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
// listeners
private final android.view.View.OnClickListener mCallback1;
private final android.view.View.OnClickListener mCallback2;

public LayoutProfileAnonymHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are needed because the highest index used in the layout is 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
}
private LayoutProfileAnonymHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is registered, which is why onFieldChange
    // declines every change.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags were needed only so mapBindings could find these views, so they are cleared once
    // the views are in their slots.
    this.rootLayout.setTag(null);
    this.secondaryButton.setTag(null);
    this.primaryButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new app.generated.callback.ClickAdapter(this, 1);
    mCallback2 = new app.generated.callback.ClickAdapter(this, 2);
    // This must run after the listeners exist, because the pass it schedules attaches them.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // This assigns rather than ORs, so the all-ones initial value and any pending 0x1 bit
            // are replaced by the single invalidation bit.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            return mDirtyFlags != 0;
    }
}

@Override
public void setViewModel(@Nullable app.viewmodel.ProfileViewModel ViewModel) {
    // The field is written outside the lock. onItemClick reads it on every click, so the new model
    // takes effect without touching the views.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only bit 0x2 leads to any work, so a later setViewModel alone (0x1) does not reattach the
    // listeners.
    if ((dirtyFlags & 0x2L) != 0) {
        this.secondaryButton.setOnClickListener(mCallback1);
        this.primaryButton.setOnClickListener(mCallback2);
    }
}

@Override
public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    app.viewmodel.ProfileViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    // For example, a tap on primaryButton arrives with id 2 and calls onSignInClicked. Any other
    // id, or a null view model, does nothing.
    switch(sourceId) {
        case 2: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onSignInClicked();
            }
            break;
        }
        case 1: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.onRegisterClicked();
            }
            break;
        }
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding did not accept the
        // variable.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
