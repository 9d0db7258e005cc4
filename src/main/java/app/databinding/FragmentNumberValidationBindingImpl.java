/*
 * Binds the phone number validation screen in both directions. The code field shows the view
 * model's validation code LiveData, observed as local field 1, and each edit is written back into
 * that LiveData through inputCallback. The three buttons send clicks through ClickAdapter
 * instances tagged 1 to 3 to onItemClick, which calls the matching view model action. mDirtyFlags
 * uses bit 1 for a toolbar change, 2 for a code value change, 4 for a new view model and 8 for a
 * full invalidation; executeBindings takes and clears the bits under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.PhoneValidationViewModel;
import at.dalvinix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentNumberValidationBindingImpl extends FragmentNumberValidationBinding implements app.generated.callback.ClickAdapter.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener buttonClickListener;
    private final View.OnClickListener listClickListener;
    private final View.OnClickListener swipeClickListener;
    private InverseBindingListener inputCallback;
    private long mDirtyFlags;

    static {
        // There are 13 slots: 0 is the root, 1 to 4 are the three buttons and the input field, 5
        // is the layout_toolbar include hosted by the root, and 6 to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.lblExplain, 7);
        sViewsWithIds.put(R.id.lblStatus, 8);
        sViewsWithIds.put(R.id.layoutEnterCode, 9);
        sViewsWithIds.put(R.id.layout_input_Code, 10);
        sViewsWithIds.put(R.id.lblWarning, 11);
        sViewsWithIds.put(R.id.placeholder, 12);
    }

    public FragmentNumberValidationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentNumberValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 maps to mButtonFirst, 1 to mButtonSecond, 2 to mButtonThird, 3 to mInputField and
        // 5 to the toolbar. The view with id container (6) is passed as the scroll view, and the
        // one with id layoutEnterCode (9) as the container.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[4], (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (NestedScrollView) bindings[6], (LinearLayout) bindings[9], (TextInputLayout) bindings[10], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[11], (LayoutToolbarBinding) bindings[5], (View) bindings[12], (TextInputEditText) bindings[3]);
        // Runs on each text change and copies the current text into validationCode; with no model
        // or no LiveData the edit is dropped. The setValue then reaches onStatusChanged through
        // the registration made in executeBindings, so a rebind follows.
        this.inputCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String inputCodeVal = TextViewBindingAdapter.getTextString(FragmentNumberValidationBindingImpl.this.mInputField);
                PhoneValidationViewModel viewModel = FragmentNumberValidationBindingImpl.this.mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    MutableLiveData<String> validationCodeGet = viewModel.getValidationCode();
                    boolean validationCodeJavaLangObjectNull = (validationCodeGet != null);
                    if (validationCodeJavaLangObjectNull) {
                        validationCodeGet.setValue(inputCodeVal);
                    }
                }
            }
        };
        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows the
        // flags to 8.
        this.mDirtyFlags = -1;
        this.mButtonFirst.setTag((Object) null);
        this.mButtonSecond.setTag((Object) null);
        this.mButtonThird.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setContainedBinding(this.numberValidationAppbar);
        this.mInputField.setTag((Object) null);
        setRootTag(root);
        // The integers are the source ids onItemClick switches on: 2 opens code entry, 3 finishes
        // verification and 1 retries the permission check.
        this.buttonClickListener = new app.generated.callback.ClickAdapter(this, 2);
        this.listClickListener = new app.generated.callback.ClickAdapter(this, 3);
        this.swipeClickListener = new app.generated.callback.ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0)) {
                return true;
            }
        }
        if (this.numberValidationAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone triggers the listener wiring in executeBindings and, through the mask of 14,
            // the text binding.
            this.mDirtyFlags = 8;
        }
        this.numberValidationAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 reports toolbar changes and index 1 reports the validation code LiveData; any
        // other index is ignored.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((LayoutToolbarBinding) object, fieldId);
            case 1:
                return onStatusChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarChanged(LayoutToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 lies outside the mask of 14, so a toolbar change only makes the pass rerun the
            // toolbar's bindings.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onStatusChanged(MutableLiveData<String> status, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Only whole-value changes (field id 0) count. Bit 2 makes the next pass read the code
            // again and set the text.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.numberValidationAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        String validationCodeGetValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PhoneValidationViewModel viewModel = this.mViewModel;
        // 14 is 2|4|8. After construction and setViewModel the flags are 8|4 = 12, so the LiveData
        // is fetched, registered as field 1 and read. A later edit sets only 2, which still
        // matches.
        if ((dirtyFlags & 14) != 0) {
            LiveData<String> validationCodeGet = viewModel != null ? viewModel.getValidationCode() : null;
            // Registering null when the model or its LiveData is missing removes the observer on
            // any earlier LiveData.
            updateLiveDataRegistration(1, validationCodeGet);
            if (validationCodeGet != null) {
                validationCodeGetValue = validationCodeGet.getValue();
            } else {
                validationCodeGetValue = null;
            }
        } else {
            validationCodeGetValue = null;
        }
        // Bit 8 is set only by invalidateAll, so the listeners and text watcher are attached on a
        // full invalidation, not on each value change. The first button gets the list listener
        // (3), the second the swipe listener (1) and the third the button listener (2).
        if ((dirtyFlags & 8) != 0) {
            this.mButtonFirst.setOnClickListener(this.listClickListener);
            this.mButtonSecond.setOnClickListener(this.swipeClickListener);
            this.mButtonThird.setOnClickListener(this.buttonClickListener);
            // With only the inverse listener given, each text change is reported to inputCallback.
            TextViewBindingAdapter.setTextWatcher(this.mInputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.inputCallback);
        }
        if ((14 & dirtyFlags) != 0) {
            // This also runs for changes caused by the user's own typing.
            // TextViewBindingAdapter.setText leaves the field unchanged when the new text equals
            // the shown text, so an edit does not reset the field.
            TextViewBindingAdapter.setText(this.mInputField, validationCodeGetValue);
        }
        executeBindingsOn(this.numberValidationAppbar);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        PhoneValidationViewModel viewModel = null;
        switch (sourceId) {
            case 1:
                if (this.mViewModel != null) {
                    viewModel = this.mViewModel;
                }
                if (viewModel != null) {
                    viewModel.retryPermissionCheck();
                    return;
                }
                return;
            case 2:
                if (this.mViewModel != null) {
                    viewModel = this.mViewModel;
                }
                if (viewModel != null) {
                    viewModel.openCodeEntry();
                    return;
                }
                return;
            case 3:
                if (this.mViewModel != null) {
                    viewModel = this.mViewModel;
                }
                if (viewModel != null) {
                    viewModel.finishVerification();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewModel(PhoneValidationViewModel viewModel) {
        // Bit 4 makes the next pass fetch the new model's LiveData and move the registration at
        // index 1 to it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((PhoneValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
