/*
 * Binds the sign-in screen to a SignInViewModel in both directions. From model to view,
 * executeBindings reads six LiveData values: loading, email and password text, their errors, and
 * signed-in state. It registers each so later changes set its dirty bit, and pushes the values
 * into the overlay, text fields, input layouts and logo visibility. From view to model, text
 * watchers on the email and password fields write edits back into the matching LiveData, and
 * ClickAdapter instances route clicks by position to view-model actions in onItemClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.generated.callback.ClickAdapter;

/**
 * As the ClickAdapter.Callback, one onItemClick method serves every click listener, each told
 * apart by the position given to its adapter.
 */
public class FragmentSigninBindingImpl extends FragmentSigninBinding implements ClickAdapter.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // include
    @Nullable
    private final ViewLoadingOverlayBinding loadingOverlay;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickLoginListener;
    @Nullable
    private final android.view.View.OnClickListener onClickCloseListener;
    @Nullable
    private final android.view.View.OnClickListener onClickForgotListener;
    @Nullable
    private final android.view.View.OnClickListener onClickFacebookListener;
    @Nullable
    private final android.view.View.OnClickListener onClickCreateAccountListener;
    @Nullable
    private final android.view.View.OnClickListener onClickGoogleListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailCallback = new androidx.databinding.InverseBindingListener() {
        // The text watcher installed in executeBindings calls this on each change to emailEdit. It
        // copies the text into viewModel.emailLive, and does nothing when the model or its
        // LiveData is null, so edits made while no model is set are dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailLive
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // viewModel
            app.viewmodel.BaseSignInViewModel viewModel = FragmentSigninBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.getEmailLive()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailLive = null;
            // viewModel.getEmailLive() != null
            boolean viewModelEmailLiveJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                viewModelEmailLive = viewModel.getEmailLive();

                viewModelEmailLiveJavaLangObjectNull = (viewModelEmailLive) != (null);
                // This write comes back to the binding: the emailLive observer sets dirty bit 0x4,
                // and the next pass calls setText with the same text.
                if (viewModelEmailLiveJavaLangObjectNull) {
                    // viewModel.emailLive.setValue(callbackArg_0)
                    viewModelEmailLive.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordCallback = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as emailCallback, for passwordEdit and viewModel.passwordLive; the
        // write-back sets dirty bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordLive
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            app.viewmodel.BaseSignInViewModel viewModel = FragmentSigninBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.getPasswordLive()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordLive = null;
            // viewModel.getPasswordLive() != null
            boolean viewModelPasswordLiveJavaLangObjectNull = false;
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordLive = viewModel.getPasswordLive();

                viewModelPasswordLiveJavaLangObjectNull = (viewModelPasswordLive) != (null);
                // With no model or LiveData, the typed password is not stored anywhere.
                if (viewModelPasswordLiveJavaLangObjectNull) {
                    // viewModel.passwordLive.setValue(callbackArg_0)
                    viewModelPasswordLive.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // Dirty bits: 0x1 loading, 0x2 passwordError, 0x4 emailLive, 0x8 emailError,
    // 0x10 signedInState, 0x20 passwordLive, 0x40 viewModel, 0x80 full rebind
    private long mDirtyFlags = -1L;

    static {
        // Slot 12 receives the view_loading_overlay binding from the include inside view slot 1,
        // the inner constraint layout; the 17 slots cover every view and include the constructor
        // reads.
        final int[] indexes = {12};
        final int[] layoutIds = {at.dalvinix.R.layout.view_loading_overlay};

        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"view_loading_overlay"}, indexes, layoutIds);

        // Views that have ids but no binding expressions are found by id and placed in slots 13 to
        // 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(at.dalvinix.R.id.signin_header_layout, 13);
        sViewsWithIds.put(at.dalvinix.R.id.signin_header_logo, 14);
        sViewsWithIds.put(at.dalvinix.R.id.signin_or_label, 15);
        sViewsWithIds.put(at.dalvinix.R.id.signin_register_option_label, 16);
    }

    /**
     * mapBindings walks the inflated tree into 17 slots before the private constructor casts them
     * to their view types.
     */
    public FragmentSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, one per LiveData; the ids 0 to 5 used with
        // updateLiveDataRegistration must match the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
        // Slot 1 is the inner constraint layout that hosts the overlay include.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.loadingOverlay = (app.databinding.ViewLoadingOverlayBinding) bindings[12];
        // Registered as contained, the overlay routes its rebind requests through this binding.
        setContainedBinding(this.loadingOverlay);
        // Clearing the tags that mapBindings matched on leaves each view's tag free for other use.
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.signInButton.setTag(null);
        this.emailEdit.setTag(null);
        this.emailLayout.setTag(null);
        this.registerButton.setTag(null);
        this.helpText.setTag(null);
        this.forgotButton.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickLoginListener = new app.generated.callback.ClickAdapter(this, 3);
        this.onClickCloseListener = new app.generated.callback.ClickAdapter(this, 1);
        this.onClickForgotListener = new app.generated.callback.ClickAdapter(this, 6);
        this.onClickFacebookListener = new app.generated.callback.ClickAdapter(this, 4);
        this.onClickCreateAccountListener = new app.generated.callback.ClickAdapter(this, 2);
        this.onClickGoogleListener = new app.generated.callback.ClickAdapter(this, 5);
        // Ends with a full-refresh request, so the first pass installs the listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit. 0x80 is part of every group mask in
                // executeBindings, so every LiveData is re-read and the listeners and watchers are
                // installed again.
                mDirtyFlags = 0x80L;
        }
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the overlay include counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 loading, 1
        // passwordError, 2 emailLive, 3 emailError, 4 signedInState, 5 passwordLive. Each handler
        // sets the matching dirty bit and returns true, which makes the base class request a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePasswordError((androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs>) object, fieldId);
            case 2 :
                return onChangeEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEmailError((androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs>) object, fieldId);
            case 4 :
                return onChangeSignedInState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the observed object changed
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks the password error that is later handed to BindingAdapters.setError on
     * passwordLayout.
     */
    private boolean onChangePasswordError(androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks the email text; it is also reached through the write-back from emailCallback.
     */
    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks the email error shown through emailLayout.
     */
    private boolean onChangeEmailError(androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the logo's visibility.
     */
    private boolean onChangeSignedInState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 marks the password text, and is also reached by passwordCallback's write-back.
     */
    private boolean onChangePassword(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is forwarded to the overlay so LiveData inside the include observes the same
     * lifecycle; without an owner, the registered LiveData is not observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.SignInViewModel ViewModel) {
        // Bit 0x40 is in every group mask, so a new model makes all six LiveData be read again and
        // re-registered, which replaces the observers on the old model's values.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // property id of viewModel
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: changes that arrive during binding set fresh bits and
        // request another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelSignedInStateViewVisibilityVisibleOrInvisible = 0;
        app.navargs.BaseNavArgs viewModelPasswordErrorValue = null;
        java.lang.String viewModelEmailLiveValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailLive = null;
        androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs> viewModelPasswordError = null;
        // The model is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        app.viewmodel.SignInViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSignedInState = null;
        java.lang.Boolean viewModelSignedInStateValue = null;
        java.lang.String viewModelPasswordLiveValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordLive = null;
        app.navargs.BaseNavArgs viewModelEmailErrorValue = null;
        androidx.lifecycle.MutableLiveData<app.navargs.BaseNavArgs> viewModelEmailError = null;

        // 0xff covers all eight bits, and each group below tests its own bit together with 0x40
        // and 0x80. For example, if only emailLive changed, the flags are 0x4: 0xc4 matches, while
        // 0xc1, 0xc2, 0xc8, 0xd0 and 0xe0 do not, so only the email value is read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // This runs even without a model: registering null drops the observer on the
                    // previously registered LiveData, and loadingValue stays null.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        loadingValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordError
                        viewModelPasswordError = viewModel.getPasswordError();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordError);


                    if (viewModelPasswordError != null) {
                        // read viewModel.passwordError.getValue()
                        viewModelPasswordErrorValue = viewModelPasswordError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailLive
                        viewModelEmailLive = viewModel.getEmailLive();
                    }
                    // Registering emailLive is what lets a later setValue, from emailCallback or
                    // from the model, reach onChangeEmail.
                    updateLiveDataRegistration(2, viewModelEmailLive);


                    if (viewModelEmailLive != null) {
                        // read viewModel.emailLive.getValue()
                        viewModelEmailLiveValue = viewModelEmailLive.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailError
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    updateLiveDataRegistration(3, viewModelEmailError);


                    if (viewModelEmailError != null) {
                        // read viewModel.emailError.getValue()
                        viewModelEmailErrorValue = viewModelEmailError.getValue();
                    }
            }
            // The visibility is computed even when the model or value is null, because safeUnbox
            // turns a null Boolean into false before visibleOrInvisible receives it.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signedInState
                        viewModelSignedInState = viewModel.getSignedInState();
                    }
                    updateLiveDataRegistration(4, viewModelSignedInState);


                    if (viewModelSignedInState != null) {
                        // read viewModel.signedInState.getValue()
                        viewModelSignedInStateValue = viewModelSignedInState.getValue();
                    }


                    // read app.format.ViewVisibility.visibleOrInvisible(viewModel.signedInState.getValue())
                    viewModelSignedInStateViewVisibilityVisibleOrInvisible = app.format.ViewVisibility.visibleOrInvisible(androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignedInStateValue));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordLive
                        viewModelPasswordLive = viewModel.getPasswordLive();
                    }
                    updateLiveDataRegistration(5, viewModelPasswordLive);


                    if (viewModelPasswordLive != null) {
                        // read viewModel.passwordLive.getValue()
                        viewModelPasswordLiveValue = viewModelPasswordLive.getValue();
                    }
            }
        }
        // loadingValue is null when the model or its loading LiveData is absent, and is passed to
        // the overlay as is.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.loadingOverlay.setFlag(loadingValue);
        }
        // Only on a full refresh (0x80) are the click listeners and both text watchers installed;
        // later passes keep them, since they read viewModel at event time.
        if ((dirtyFlags & 0x80L) != 0) {

            // The clicks as wired here: titleText runs case 6, logoImage 1, signInButton 3,
            // registerButton 4, helpText 2 and forgotButton 5.
            this.titleText.setOnClickListener(this.onClickForgotListener);
            this.logoImage.setOnClickListener(this.onClickCloseListener);
            this.signInButton.setOnClickListener(this.onClickLoginListener);
            // Only the inverse listener is supplied, so each text change just calls emailCallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailCallback);
            this.registerButton.setOnClickListener(this.onClickFacebookListener);
            this.helpText.setOnClickListener(this.onClickCreateAccountListener);
            this.forgotButton.setOnClickListener(this.onClickGoogleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordCallback);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // This runs whenever bit 0x10, 0x40 or 0x80 is set, using the value computed in the
            // 0xd0 group above.
            this.logoImage.setVisibility(viewModelSignedInStateViewVisibilityVisibleOrInvisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // setText skips the write when the field already holds the same text, so the echo from
            // emailCallback does not rewrite what the user typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailLiveValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A missing model or LiveData leaves the error value null, which is passed to
            // BindingAdapters.setError unchanged.
            app.binding.BindingAdapters.setError(this.emailLayout, viewModelEmailErrorValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordLiveValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            app.binding.BindingAdapters.setError(this.passwordLayout, viewModelPasswordErrorValue);
        }
        // This runs on every pass, so changes pending inside the overlay are applied along with
        // this binding's own.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingOverlay);
    }

    /**
     * The model is read at click time; with no model the click is ignored, and a position outside
     * 1 to 6 matches no case and does nothing.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel
        app.viewmodel.SignInViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(position) {
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeView();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openCreateAccount();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEmailSignInClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFacebookSignInClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGoogleSignInClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onResetPasswordClicked();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.viewModel, which tells the caller that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
