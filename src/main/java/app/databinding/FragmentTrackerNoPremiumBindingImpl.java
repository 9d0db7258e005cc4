/*
 * Binds the tracker no-premium fragment to a TrackerActivationViewModel. The action button opens
 * the web checkout, the message text cancels activation, and the view model's loading LiveData
 * drives the included loading overlay. Each change sets a bit in mDirtyFlags under the instance
 * lock, and executeBindings later takes those bits and updates only the affected views. The
 * included toolbar and loading overlay keep their own bindings: this class invalidates them,
 * passes them its lifecycle owner and runs them after its own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.generated.callback.ClickAdapter;
import app.viewmodel.PermissionViewModel;
import app.viewmodel.TrackerActivationViewModel;

import at.dalvinix.R;

public class FragmentTrackerNoPremiumBindingImpl extends FragmentTrackerNoPremiumBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener mCheckoutCallback;
    @NonNull
    private final View.OnClickListener mCancelCallback;
    @NonNull
    private final ViewLoadingOverlayBinding gloading;

    static {
        // Seven view slots: the root in slot 0 includes the toolbar layout at slot 3 and the
        // loading overlay at slot 4, and the two views found only by id fill slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar", "view_loading_overlay"},
                new int[]{3, 4},
                new int[]{R.layout.layout_toolbar,
                        R.layout.view_loading_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emergency_contact_description_icon, 5);
        sViewsWithIds.put(R.id.emergency_contact_description_title, 6);

    }

    /**
     * Bits: 0x1 toolbar changed, 0x2 loading LiveData changed, 0x4 view model replaced, 0x8 full
     * rebind. It starts with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrackerNoPremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTrackerNoPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable ids: 0 for the toolbar and 1 for the loading
        // LiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[1], (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (LayoutToolbarBinding) bindings[3]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gloading = (ViewLoadingOverlayBinding) bindings[4];
        setContainedBinding(this.gloading);
        this.messageText.setTag(null);
        setContainedBinding(this.trackerAppBar);
        setRootTag(root);
        // Ids 1 and 2 are the cases onItemClick switches on; the listeners reach the views only
        // when executeBindings sees bit 0x8.
        mCheckoutCallback = new ClickAdapter(this, 1);
        mCancelCallback = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangetoolbar((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeloading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangetoolbar(LayoutToolbarBinding Field, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks a bit; any other id returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeloading(MutableLiveData<Boolean> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (trackerAppBar.hasPendingBindings()) {
            return true;
        }
        if (gloading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x8, which is in every mask
            // executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        trackerAppBar.invalidateAll();
        gloading.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trackerAppBar.setLifecycleOwner(lifecycleOwner);
        gloading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views update sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PermissionViewModel viewModel = mViewModel;
        LiveData viewModelLoading = null;
        Boolean viewModelLoadingValue = null;

        // 0xe is 0x2|0x4|0x8, so the loading value is read again when the LiveData changed, the
        // view model was replaced, or everything was invalidated. Bit 0x1 is in no mask, so a
        // toolbar change only leads to the toolbar's own bindings running below.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.getLoading()
                viewModelLoading = viewModel.getLoading();
            }
            // Observes the loading LiveData under local id 1, so its changes come back through
            // onFieldChange as bit 0x2; a null argument drops the earlier observer.
            updateLiveDataRegistration(1, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.getLoading().getValue()
                viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCheckoutCallback);
            this.messageText.setOnClickListener(mCancelCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The value is null when there is no view model or no LiveData value, and that null is
            // passed on to setFlag.
            this.gloading.setFlag(viewModelLoadingValue);
        }
        ViewDataBinding.executeBindingsOn(trackerAppBar);
        ViewDataBinding.executeBindingsOn(gloading);
    }

    @Override
    public void setViewModel(@Nullable TrackerActivationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int resId, View view) {
        // resId is the id given to the ClickAdapter: 1 comes from the action button and 2 from the
        // message text. A click while no view model is set does nothing.
        switch (resId) {
            case 1: {
                TrackerActivationViewModel viewModel = mViewModel;
                boolean temp = viewModel != null ? true : false;
                if (temp) {
                    viewModel.openWebCheckout();
                }
                break;
            }
            case 2: {
                TrackerActivationViewModel viewModel = mViewModel;
                boolean temp = viewModel != null ? true : false;
                if (temp) {
                    viewModel.cancelActivation();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id changes nothing and returns
        // false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TrackerActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
