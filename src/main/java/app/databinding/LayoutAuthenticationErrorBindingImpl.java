/*
 * Connects the authentication error layout to a SupportViewModel through two click handlers.
 * Tapping the status text calls onAuthFailedContactSupport, and tapping the status button calls
 * onAuthFailedClose. No LiveData is observed, so the only pending work is the full invalidation
 * that attaches the listeners. Setting the view model marks a bit that executeBindings never acts
 * on, because the handlers read mViewModel at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickAdapter;
import app.viewmodel.SupportViewModel;

import at.dalvinix.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class LayoutAuthenticationErrorBindingImpl extends LayoutAuthenticationErrorBinding implements ClickAdapter.Callback {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 5 hold the title, icon and message, which have no expressions; with slots 0
        // to 2 they make up the 6 views passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authentication_error_title, 3);
        sViewsWithIds.put(R.id.authentication_error_icon, 4);
        sViewsWithIds.put(R.id.authentication_error_message, 5);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * ClickAdapter instances that report source ids 2 and 1 to onItemClick.
     */
    private final android.view.View.OnClickListener mOnClickTwo;

    private final android.view.View.OnClickListener mOnClickOne;

    /**
     * 0x1 means view model replaced and 0x2 means full invalidation. Starting with all bits set
     * keeps a pass pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutAuthenticationErrorBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutAuthenticationErrorBindingImpl(DataBindingComponent bindings, View root, Object[] bindings2) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false. bindings2[1] becomes mStatusText and bindings2[2] becomes
        // mStatusButton.
        super(bindings, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings2[4], (androidx.appcompat.widget.AppCompatTextView) bindings2[5], (com.google.android.material.textview.MaterialTextView) bindings2[1], (androidx.appcompat.widget.AppCompatTextView) bindings2[3], (com.google.android.material.button.MaterialButton) bindings2[2]);
        this.mStatusText.setTag(null);
        this.mStatusButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings2[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.mOnClickTwo = new ClickAdapter(this, 2);
        this.mOnClickOne = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, the bit executeBindings checks before attaching the listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        final SupportViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once before the switch, and with none set either click does
        // nothing. Id 1 comes from mOnClickOne on mStatusText; id 2 comes from mOnClickOne's
        // partner mOnClickTwo on mStatusButton.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAuthFailedContactSupport();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAuthFailedClose();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable SupportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 requests a pass, but executeBindings acts only on 0x2, so a new view model
            // changes nothing on screen.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs on the first pass after invalidateAll; passes triggered only by setViewModel skip
        // it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mStatusText.setOnClickListener(this.mOnClickOne);
            this.mStatusButton.setOnClickListener(this.mOnClickTwo);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel id; any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
