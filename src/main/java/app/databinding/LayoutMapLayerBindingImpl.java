/*
 * Binds a PreferencesViewModel to four map layer radio buttons in both directions. executeBindings
 * reads the secondary LiveData (slot 0, bit 0x1) to check the normal or satellite button, and the
 * primary LiveData (slot 1, bit 0x2) to check the traffic or labels button; 0x4 marks a new view
 * model and 0x8 a full rebind. A tap goes through a ClickAdapter to onItemClick, which writes back
 * to the view model the value that would check the tapped button. A resulting LiveData change then
 * marks its slot dirty for the next pass.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.dalvinix.R;

public class LayoutMapLayerBindingImpl extends LayoutMapLayerBinding implements app.generated.callback.ClickAdapter.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Titles and radio groups have ids but no bindings, so they take slots 5 to 8 of the
        // 9-slot array; slot 0 is the root CardView and slots 1 to 4 are the buttons.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_type_title, 5);
        sViewsWithIds.put(R.id.map_type_layout, 6);
        sViewsWithIds.put(R.id.map_details_title, 7);
        sViewsWithIds.put(R.id.map_details_layout, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMapLayerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutMapLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 traffic, 2 labels, 3 normal, 4 satellite; two LiveData slots are
        // observed.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.normalMapTypeButton.setTag(null);
        this.satelliteMapTypeButton.setTag(null);
        this.trafficToggleButton.setTag(null);
        this.labelsToggleButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new app.generated.callback.ClickAdapter(this, 4);
        mCallback16 = new app.generated.callback.ClickAdapter(this, 3);
        mCallback15 = new app.generated.callback.ClickAdapter(this, 1);
        mCallback18 = new app.generated.callback.ClickAdapter(this, 2);
        // invalidateAll sets only 0x8, but 0xd and 0xe both include it, so the first pass still
        // reads both LiveData and attaches the listeners; the field also starts with all bits set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable app.viewmodel.PreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x4 is in both recompute masks, so the next pass reads both LiveData from the new model
        // again and moves the slot registrations to them.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the secondary LiveData and slot 1 the primary, as registered in
        // executeBindings; fieldId 0 is the runtime's whole-value change.
        switch (localFieldId) {
            case 0 :
                return onChangeMapType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDetails((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapType(androidx.lifecycle.LiveData<java.lang.Integer> MapType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetails(androidx.lifecycle.LiveData<java.lang.Integer> Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving mid-pass sets new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mapTypeValueEqualsInt1 = false;
        java.lang.Integer mapTypeValue = null;
        boolean mapTypeValueEqualsInt2 = false;
        java.lang.Integer DetailsValue = null;
        boolean DetailsValueEqualsInt4 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> details = null;
        app.viewmodel.PreferencesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> mapType = null;
        boolean DetailsValueEqualsInt1 = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is full rebind, new model or a secondary change.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.secondary
                            mapType = viewModel.getSecondaryLiveData();
                        }
                        // Registers slot 0 on the current secondary LiveData, or clears it when
                        // the model is null, so later value changes set 0x1.
                        updateLiveDataRegistration(0, mapType);


                        if (mapType != null) {
                            // read viewModel.secondary.getValue()
                            mapTypeValue = mapType.getValue();
                        }


                        // A null value leaves both flags false, so neither map type button is
                        // checked. Example: a value of 2 checks satellite and unchecks normal, and
                        // any value other than 1 or 2 unchecks both.
                        if (mapTypeValue != null) {
                            // read mapTypeValue.equals(2)
                            mapTypeValueEqualsInt2 = mapTypeValue.equals(2);
                            // read mapTypeValue.equals(1)
                            mapTypeValueEqualsInt1 = mapTypeValue.equals(1);
                        }
                }
                // 0xe is full rebind, new model or a primary change.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.primary
                            details = viewModel.getPrimaryLiveData();
                        }
                        updateLiveDataRegistration(1, details);


                        if (details != null) {
                            // read viewModel.primary.getValue()
                            DetailsValue = details.getValue();
                        }


                        // A value of 1 checks traffic and 4 checks labels, so at most one of the
                        // two is checked; any other value, or null, checks neither.
                        if (DetailsValue != null) {
                            // read DetailsValue.equals(4)
                            DetailsValueEqualsInt4 = DetailsValue.equals(4);
                            // read DetailsValue.equals(1)
                            DetailsValueEqualsInt1 = DetailsValue.equals(1);
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.normalMapTypeButton, mapTypeValueEqualsInt1);
            CompoundButtonBindingAdapter.setChecked(this.satelliteMapTypeButton, mapTypeValueEqualsInt2);
        }
        // Listeners are attached only on a full rebind; taps read mViewModel at click time, so a
        // later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids: normal 3, satellite 4, traffic 1, labels 2.
            this.normalMapTypeButton.setOnClickListener(mCallback16);
            this.satelliteMapTypeButton.setOnClickListener(mCallback17);
            this.trafficToggleButton.setOnClickListener(mCallback15);
            this.labelsToggleButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.trafficToggleButton, DetailsValueEqualsInt1);
            CompoundButtonBindingAdapter.setChecked(this.labelsToggleButton, DetailsValueEqualsInt4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.viewmodel.PreferencesViewModel viewModel = mViewModel;



        // Each id writes the value that checks its own button in executeBindings: 1 sets primary
        // to 1 (traffic), 2 sets primary to 4 (labels), 3 sets secondary to 1 (normal), 4 sets
        // secondary to 2 (satellite). With a null model the tap is not forwarded.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setPrimaryValue(1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setPrimaryValue(4);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSecondaryValue(1);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setSecondaryValue(2);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; other ids return false and leave the binding
        // unchanged.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
