/*
 * Binds the menu screen: six SubMenuButton views inside a NestedScrollView, each wired to a
 * MenuViewModel action. logoutButton's visibility comes from ViewVisibility.visibleOrGone of the
 * view model's tracker availability LiveData. Clicks go through ClickAdapter instances that call
 * onItemClick with a source id, and onItemClick picks the view model method by that id. LiveData
 * changes, setViewModel and invalidateAll record bits 0x1, 0x2 and 0x4 in dirtyFlags and request a
 * rebind, which executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.generated.callback.ClickAdapter;
import app.format.ViewVisibility;
import app.viewmodel.MenuViewModel;

import at.dalvinix.BR;
import at.dalvinix.ui.view.SubMenuButton;

public class FragmentMoreBindingImpl extends FragmentMoreBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.view.View.OnClickListener onClickListener1;
    @NonNull
    private final android.view.View.OnClickListener onClickListener2;
    @NonNull
    private final android.view.View.OnClickListener onClickListener3;
    @NonNull
    private final android.view.View.OnClickListener onClickListener4;
    @NonNull
    private final android.view.View.OnClickListener onClickListener5;
    @NonNull
    private final android.view.View.OnClickListener onClickListener6;

    public FragmentMoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the scroll view at 0 and the six buttons at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMoreBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the tracker availability LiveData. The slots map to the buttons as
        // profile 4, tracker 5, settings 3, help 6, logout 2 and map 1.
        super(bindingComponent, root, 1
                , (SubMenuButton) bindings[4]
                , (SubMenuButton) bindings[5]
                , (SubMenuButton) bindings[3]
                , (SubMenuButton) bindings[6]
                , (SubMenuButton) bindings[2]
                , (SubMenuButton) bindings[1]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.profileButton.setTag(null);
        this.trackerButton.setTag(null);
        this.settingsButton.setTag(null);
        this.helpButton.setTag(null);
        this.logoutButton.setTag(null);
        this.mapButton.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener1 = new ClickAdapter(this, 4);
        this.onClickListener2 = new ClickAdapter(this, 5);
        this.onClickListener3 = new ClickAdapter(this, 2);
        this.onClickListener4 = new ClickAdapter(this, 3);
        this.onClickListener5 = new ClickAdapter(this, 1);
        this.onClickListener6 = new ClickAdapter(this, 6);
        // Sets 0x4 so the first pass attaches every listener and computes the logout visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only this binding's own bits matter, because no child bindings are contained.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x4 alone passes every mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the LiveData registered in executeBindings, is watched;
                // other ids return false.
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks 0x1; other field ids return false.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model once and does nothing when it is null; an unknown source
        // id does nothing at all.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MenuViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openWrongWayDriver();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MenuViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openTracker();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MenuViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openInvite();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MenuViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openAbout();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MenuViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.contactSupport();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MenuViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openSettings();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable MenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls inside the 0x7 mask, so the next pass re-reads tracker availability from
            // the new view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuViewModel viewModel = this.viewModel;
        Boolean viewModelTrackerAvailableGetValue = null;
        int logoutButtonVisibility = 0;
        LiveData<Boolean> viewModelTrackerAvailable = null;

        // Any of 0x1, 0x2 or 0x4 recomputes the visibility. A LiveData change alone (0x1) re-reads
        // the value without touching the listeners.
        if ((dirtyFlags & 0x7L) != 0) {




            if (viewModel != null) {
                // read viewModel.trackerAvailable
                viewModelTrackerAvailable = viewModel.getTrackerAvailable();
            }
            // Points local field 0 at the current LiveData, or clears it when there is no view
            // model, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelTrackerAvailable);

            if (viewModelTrackerAvailable != null) {
                // read viewModel.trackerAvailable.Value
                viewModelTrackerAvailableGetValue = viewModelTrackerAvailable.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.trackerAvailable.Value) ? View.VISIBLE : View.GONE
            logoutButtonVisibility = ViewVisibility.visibleOrGone(ViewDataBinding.safeUnbox(viewModelTrackerAvailableGetValue));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners change only on a full refresh. By source id, profile gets openAbout,
            // tracker contactSupport, settings openInvite, help openSettings, logout openTracker
            // and map openWrongWayDriver.
            this.profileButton.setOnClickListener(this.onClickListener1);
            this.trackerButton.setOnClickListener(this.onClickListener2);
            this.settingsButton.setOnClickListener(this.onClickListener4);
            this.helpButton.setOnClickListener(this.onClickListener6);
            this.logoutButton.setOnClickListener(this.onClickListener3);
            this.mapButton.setOnClickListener(this.onClickListener5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the computation above, so the value applied here is always
            // freshly computed.
            this.logoutButton.setVisibility(logoutButtonVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
