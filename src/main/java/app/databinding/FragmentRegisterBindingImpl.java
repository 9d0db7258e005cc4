/*
 * Connects the register layout to a RegisterViewModel2 in both directions. Six view model LiveData
 * values flow into the email and password fields, their input layouts, a loading overlay and an
 * image's visibility. Edits in the two text fields flow back into the model's email and password
 * LiveData. Change notifications only set bits in mDirtyFlags; executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views they select. Clicks on five
 * views go through ClickAdapter ids 1 to 5 into onItemClick. The included loading overlay binding
 * follows this binding's invalidation, lifecycle owner and execution.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.BindingAdapters;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.navargs.BaseNavArgs;
import app.viewmodel.BaseSignInViewModel;
import app.viewmodel.RegisterViewModel2;

import at.dalvinix.R;

/**
 * Binds the register layout to a RegisterViewModel2. Each bit of mDirtyFlags marks one input to
 * refresh: bits 0x1 to 0x20 are the six LiveData fields in localFieldId order, 0x40 is the view
 * model and 0x80 means rebind everything.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ViewLoadingOverlayBinding gloading;
    @NonNull
    private final View.OnClickListener mCloseCallback;
    @NonNull
    private final View.OnClickListener mFacebookCallback;
    @NonNull
    private final View.OnClickListener mExistingAccountCallback;
    @NonNull
    private final View.OnClickListener mGoogleCallback;
    @NonNull
    private final View.OnClickListener mEmailCallback;
    /**
     * Inverse binding for the email field: on each text change it copies the field's text into the
     * view model's email LiveData. That write comes back through slot 2 as a setText on the same
     * field, and TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
     * so the loop stops there.
     */
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldNew = TextViewBindingAdapter.getTextString(FragmentRegisterBindingImpl.this.emailInput);
            // Assigning a RegisterViewModel2 to a BaseSignInViewModel compiles only because the
            // former extends the latter.
            BaseSignInViewModel viewModel = mViewModel;
            boolean temp = viewModel != null ? true : false;
            if (temp != false) {
                MutableLiveData<String> emailField = viewModel.getEmailLive();
                boolean temp1 = emailField != null ? true : false;
                if (temp1) {
                    emailField.setValue(fieldNew);
                }
            }
        }
    };
    /**
     * Same round trip as the email watcher, for the password field and the model's password
     * LiveData, which comes back through slot 5.
     */
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fieldNew = TextViewBindingAdapter.getTextString(FragmentRegisterBindingImpl.this.passwordInput);
            BaseSignInViewModel viewModel = mViewModel;
            boolean temp = viewModel != null ? true : false;
            if (temp != false) {
                MutableLiveData<String> passwordField = viewModel.getPasswordLive();
                boolean temp1 = passwordField != null ? true : false;
                if (temp1) {
                    passwordField.setValue(fieldNew);
                }
            }
        }
    };

    static {
        // Fifteen binding slots; slot 0 (the root) includes view_loading_overlay, whose binding
        // lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"view_loading_overlay"}, new int[]{10}, new int[]{R.layout.view_loading_overlay});
        // Views that have ids but no expressions, mapped to slots 11 to 14 so the constructor can
        // pass them on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_header_layout, 11);
        sViewsWithIds.put(R.id.register_header_logo, 12);
        sViewsWithIds.put(R.id.register_or_label, 13);
        sViewsWithIds.put(R.id.register_signin_option_label, 14);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 15-slot array by tag and id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of LiveData local fields, matching slots 0 to 5 in onFieldChange and
        // in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6, (AppCompatTextView) bindings[9], (ConstraintLayout) bindings[0],
                (AppCompatButton) bindings[6], (AppCompatEditText) bindings[3], (TextInputLayout) bindings[2],
                (AppCompatButton) bindings[7], (AppCompatButton) bindings[8], (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[12],
                (AppCompatTextView) bindings[13], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4],
                (AppCompatTextView) bindings[14]);
        this.gloading = (ViewLoadingOverlayBinding) bindings[10];
        // Registers the include so that its pending state and lifecycle can be driven from this
        // binding.
        setContainedBinding(this.gloading);
        // mapBindings found these views by their binding tags; clearing the tags leaves the views
        // free for normal use.
        this.titleText.setTag(null);
        this.formRoot.setTag(null);
        this.submitButton.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.nextButton.setTag(null);
        this.logoImage.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // Each ClickAdapter carries the id that onItemClick switches on. For example, the title
        // text click arrives as 5 and calls closeView.
        mCloseCallback = new ClickAdapter(this, 5);
        mFacebookCallback = new ClickAdapter(this, 3);
        mExistingAccountCallback = new ClickAdapter(this, 1);
        mGoogleCallback = new ClickAdapter(this, 4);
        mEmailCallback = new ClickAdapter(this, 2);
        // Forces the first executeBindings to attach every listener and read every value.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeloading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeDetail((MutableLiveData<BaseNavArgs>) object, fieldId);
            case 2 :
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeUsermodel((MutableLiveData<BaseNavArgs>) object, fieldId);
            case 4 :
                return onChangeButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeloading(MutableLiveData<Boolean> Field, int fieldId) {
        // LiveData changes arrive with fieldId 0. This handler and the five below set their bit
        // under the same lock executeBindings uses to read and clear the flags.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(MutableLiveData<BaseNavArgs> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(MutableLiveData<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUsermodel(MutableLiveData<BaseNavArgs> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonEnabled(MutableLiveData<Boolean> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(MutableLiveData<String> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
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
        // A pending change inside the loading overlay counts as pending for this binding too.
        if (gloading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x80 is part of every mask in executeBindings, so it already
            // selects all work.
            mDirtyFlags = 0x80L;
        }
        gloading.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs an owner, so the included binding gets the same one.
        gloading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed in one locked step. A change that arrives during the run
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RegisterViewModel2 viewModel = mViewModel;
        Boolean viewModelLoadingValue = null;
        BaseNavArgs viewModelPasswordLayoutValue = null;
        String viewModelEmailValue = null;
        BaseNavArgs viewModelEmailLayoutValue = null;
        String viewModelPasswordValue = null;
        int viewModelBackButtonVisibility = 0;

        // Each block's mask is its own field bit plus 0x40 (new view model) and 0x80 (everything).
        // For example, 0xc4 is 0x80|0x40|0x4, so the email text is re-read after a full rebind, a
        // model swap or an email change. After setViewModel alone (0x40), all six values are
        // re-read but the listeners are not reattached.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.getLoading()
                LiveData viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                // Re-registering points slot 0 at the current model's LiveData, or clears it when
                // there is no model, so the old model's data stops marking this binding dirty.
                updateLiveDataRegistration(0, viewModelLoading);
                viewModelLoadingValue = viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.getPasswordLayoutState()
                LiveData viewModelPasswordLayout = viewModel != null ? viewModel.getPasswordLayoutState() : null;
                updateLiveDataRegistration(1, viewModelPasswordLayout);
                viewModelPasswordLayoutValue = viewModelPasswordLayout != null ? (BaseNavArgs) viewModelPasswordLayout.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.getEmailLive()
                LiveData viewModelEmail = viewModel != null ? viewModel.getEmailLive() : null;
                updateLiveDataRegistration(2, viewModelEmail);
                viewModelEmailValue = viewModelEmail != null ? (String) viewModelEmail.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.getEmailLayoutState()
                LiveData viewModelEmailLayout = viewModel != null ? viewModel.getEmailLayoutState() : null;
                updateLiveDataRegistration(3, viewModelEmailLayout);
                viewModelEmailLayoutValue = viewModelEmailLayout != null ? (BaseNavArgs) viewModelEmailLayout.getValue() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.getBackButtonVisible()
                LiveData viewModelBackButtonVisible = viewModel != null ? viewModel.getBackButtonVisible() : null;
                updateLiveDataRegistration(4, viewModelBackButtonVisible);
                // safeUnbox turns a null value into false before ViewVisibility converts it into a
                // visibility constant.
                viewModelBackButtonVisibility = ViewVisibility.visibleOrInvisible(ViewDataBinding.safeUnbox(viewModelBackButtonVisible != null ? (Boolean) viewModelBackButtonVisible.getValue() : null));
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.getPasswordLive()
                LiveData viewModelPassword = viewModel != null ? viewModel.getPasswordLive() : null;
                updateLiveDataRegistration(5, viewModelPassword);
                viewModelPasswordValue = viewModelPassword != null ? (String) viewModelPassword.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Passes the boxed value through, which may be null when there is no model or no value
            // yet.
            this.gloading.setFlag(viewModelLoadingValue);
        }
        // Runs only on a full rebind, so listeners and text watchers are attached once. The three
        // nulls are the before, on and after text listeners; only the inverse listener is
        // installed.
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleText.setOnClickListener(mCloseCallback);
            this.submitButton.setOnClickListener(mEmailCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, firstFieldWatcher);
            this.cancelButton.setOnClickListener(mFacebookCallback);
            this.nextButton.setOnClickListener(mGoogleCallback);
            this.logoImage.setOnClickListener(mExistingAccountCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondFieldWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.setInputLayoutState(this.emailLayout, viewModelEmailLayoutValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.logoImage.setVisibility(viewModelBackButtonVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setInputLayoutState(this.passwordLayout, viewModelPasswordLayoutValue);
        }
        // Runs the included overlay's pending bindings after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(gloading);
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel2 viewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property observers, then requestRebind schedules executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int resId, View view) {

        switch (resId) {
            case 1: {
                RegisterViewModel2 viewModel = mViewModel;
                boolean temp = viewModel != null ? true : false;
                if (temp) {
                    viewModel.onUseExistingAccountClicked();
                }
                break;
            }
            case 2: {
                RegisterViewModel2 viewModel = mViewModel;
                boolean temp = viewModel != null ? true : false;
                if (temp) {
                    viewModel.onRegisterWithEmailClicked();
                }
                break;
            }
            case 3: {
                RegisterViewModel2 viewModel = mViewModel;
                boolean temp = viewModel != null ? true : false;
                if (temp) {
                    viewModel.onRegisterWithFacebookClicked();
                }
                break;
            }
            case 4: {
                RegisterViewModel2 viewModel = mViewModel;
                boolean temp = viewModel != null ? true : false;
                if (temp) {
                    viewModel.onRegisterWithGoogleClicked();
                }
                break;
            }
            case 5: {
                RegisterViewModel2 viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.closeView();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((RegisterViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
