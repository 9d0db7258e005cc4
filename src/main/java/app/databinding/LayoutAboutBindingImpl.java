/*
 * Wires an about screen to a LinksViewModel. Four buttons call its actions, and a text view shows
 * a string resource formatted with the value of the model's LiveData. Dirty bits record what
 * changed: 1 for a LiveData emission, 2 for a new model and 4 for a full invalidation. Setters set
 * bits and request a rebind, and executeBindings consumes them. Clicks arrive through ClickAdapter
 * instances made with ids 1 to 4, which onItemClick maps to the current model's actions.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.generated.callback.ClickAdapter;
import app.viewmodel.LinksViewModel;
import at.dalvinix.R;

public class LayoutAboutBindingImpl extends LayoutAboutBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // about_title and about_vision are found by id in slots 6 and 7 and carry no binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_title, 6);
        sViewsWithIds.put(R.id.about_vision, 7);
    }

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback4;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    public LayoutAboutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the primary button, 3 the secondary, 5 the tertiary, 1 the text that becomes
        // messageText, and 4 the close button. One local field is observed: the LiveData at index
        // 0.
        super(bindingComponent, root, 1,
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[5],
                (AppCompatTextView) bindings[6] /* about_title */,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[7] /* about_vision */,
                (AppCompatButton) bindings[4]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.messageText.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onItemClick. Which button gets which callback is set
        // in executeBindings.
        this.callback2 = new ClickAdapter(this, 2);
        this.callback3 = new ClickAdapter(this, 3);
        this.callback1 = new ClickAdapter(this, 1);
        this.callback4 = new ClickAdapter(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and drops any earlier bits. That is enough, because mask 7 in
            // executeBindings includes 4.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Index 0 is the LiveData registered in executeBindings.
                return onChangeVersion((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVersion(MutableLiveData<String> object, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                LinksViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.showAgb();
                }
                break;
            }
            case 2: {
                LinksViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.followFacebook();
                }
                break;
            }
            case 3: {
                LinksViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.openWebsite();
                }
                break;
            }
            case 4: {
                LinksViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.rateApp();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable LinksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit value 2 falls inside mask 7, so the next pass re-reads the LiveData and rebuilds
            // the text. It falls outside 4, so the click listeners are left as they are.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LinksViewModel viewModel = this.viewModel;
        // viewModel.getLinkLiveData()
        LiveData<String> viewModelVersion = null;
        // viewModel.getLinkLiveData().getValue()
        String viewModelLinkLiveDataValue = null;
        // messageText.getResources()
        Resources messageTextResources = null;
        // With no model or no value, the resource is still formatted, with null as its argument.
        String messageTextResourcesGetStringR1StringAboutVersionViewModelLinkLiveDataValue = null;

        // Mask 7 matches any bit. For example, an emission sets 1: 1 & 7 is 1, so the text is
        // rebuilt, while 1 & 4 is 0, so the listeners are not touched.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLinkLiveData()
                viewModelVersion = viewModel.getLinkLiveData();
            }
            // Points observation slot 0 at the current LiveData, or clears it when there is none.
            // Later emissions then come back through onFieldChange and onChangeVersion.
            updateLiveDataRegistration(0, viewModelVersion);

            if (viewModelVersion != null) {
                // read viewModel.getLinkLiveData().getValue()
                viewModelLinkLiveDataValue = viewModelVersion.getValue();
            }

            // read messageText.getResources()
            messageTextResources = this.messageText.getResources();
            // read messageText.getResources().getString(R.string.about_version, viewModel.getLinkLiveData().getValue())
            messageTextResourcesGetStringR1StringAboutVersionViewModelLinkLiveDataValue = messageTextResources.getString(R.string.about_version, viewModelLinkLiveDataValue);
        }
        // Listeners are set only on a full pass: primary uses id 1 (showAgb), secondary id 2
        // (followFacebook), tertiary id 4 (rateApp) and close id 3 (openWebsite).
        if ((dirtyFlags & 4L) != 0) {
            this.primaryButton.setOnClickListener(this.callback1);
            this.secondaryButton.setOnClickListener(this.callback2);
            this.tertiaryButton.setOnClickListener(this.callback4);
            this.closeButton.setOnClickListener(this.callback3);
        }
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, messageTextResourcesGetStringR1StringAboutVersionViewModelLinkLiveDataValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((LinksViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
