/*
 * Drives the friends screen from a FriendSearchViewModel. It shows or hides the card from the
 * tab-visible LiveData and the floating button from the friend-search-visible LiveData, and routes
 * action button and floating button clicks to onRegisterClick and onAddFriendClick. Observers and
 * setViewModel only set bits in dirtyFlags under the instance lock; executeBindings snapshots and
 * clears them, recomputes the affected values, then runs the included toolbar binding. Flag bits
 * are 1 for tab-visible LiveData, 2 for the toolbar binding, 4 for friend-search-visible LiveData,
 * 8 for a replaced view model and 16 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import at.dalvinix.R;

import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.FriendSearchViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding implements ClickAdapter.Callback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Click callbacks: id 1 (mCallback2) goes to the action button and id 2 (mCallback3) to the
     * fab, and onItemClick dispatches on these ids.
     */
    private final View.OnClickListener mCallback2;
    
    private final View.OnClickListener mCallback3;
    
    private long dirtyFlags;
    
    static {
        // Declares one include at slot 4 of the ten-slot bindings array: the toolbar layout, which
        // mapBindings turns into a LayoutToolbarBinding.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Id-mapped views take slots 5 to 9; slots 0 to 3 are not in this table.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.required_registration_icon, 5);
        sViewsWithIds.put(R.id.required_registration_title, 6);
        sViewsWithIds.put(R.id.required_registration_message, 7);
        sViewsWithIds.put(R.id.navigation, 8);
        sViewsWithIds.put(R.id.pager, 9);
    }
    
    public FragmentFriendsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    private FragmentFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LayoutToolbarBinding)bindings[4], (FloatingActionButton)bindings[3], (ConstraintLayout)bindings[0], (TabLayout)bindings[8], (ViewPager)bindings[9], (CardView)bindings[1], (MaterialButton)bindings[2], (AppCompatImageView)bindings[5], (MaterialTextView)bindings[7], (MaterialTextView)bindings[6]);
        // All bits set until invalidateAll below narrows them to 16.
        this.dirtyFlags = -1L;
        // Links the toolbar binding as a child so that its rebind requests go through this
        // binding.
        setContainedBinding(this.appBarLayout);
        this.fab.setTag(null);
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.mCallback2 = new ClickAdapter(this, 1);
        this.mCallback3 = new ClickAdapter(this, 2);
        invalidateAll();
    }
    
    /**
     * Handles local field 0, the getTabVisible() LiveData registered in executeBindings; a value
     * change (field id 0) sets bit 1.
     */
    private boolean onChangeLoadingLiveData(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0)
            return false; 
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        } 
    }
    
    /**
     * Handles local field 2, the getFriendSearchVisible() LiveData; a value change sets bit 4.
     */
    private boolean onChangeRegistrationLiveData(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0)
            return false; 
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        } 
    }
    
    /**
     * Handles local field 1, the toolbar binding; bit 2 is in none of the visibility masks, so it
     * only causes another pass that reruns the toolbar binding.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0)
            return false; 
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        } 
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has unconsumed bits or if the included toolbar has pending
            // work of its own.
            if (this.dirtyFlags != 0L)
                return true; 
        } 
        return this.appBarLayout.hasPendingBindings() ? true : false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough: every mask in executeBindings contains it, so the next pass
            // recomputes both visibilities and reattaches both click listeners; the toolbar is
            // invalidated too.
            this.dirtyFlags = 16L;
        } 
        this.appBarLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is tab-visible LiveData, 1 the toolbar binding, 2
        // friend-search-visible LiveData; any other id reports no change.
        return (localFieldId != 0) ? ((localFieldId != 1) ? ((localFieldId != 2) ? false : onChangeRegistrationLiveData((LiveData<Boolean>)object, fieldId)) : onChangeToolbar((LayoutToolbarBinding)object, fieldId)) : onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
    }
    
    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 1 is the action button, calling onRegisterClick; id 2 is the fab, calling
        // onAddFriendClick; other ids, or a null view model, do nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                FriendSearchViewModel trackerDeviceViewModel = this.viewModel;
                if (trackerDeviceViewModel != null) {
                    trackerDeviceViewModel.onAddFriendClick();
                } 
            } 
        } else {
            FriendSearchViewModel trackerDeviceViewModel = this.viewModel;
            if (trackerDeviceViewModel != null) {
                trackerDeviceViewModel.onRegisterClick();
            } 
        } 
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the toolbar's LiveData observers follow the same lifecycle.
        this.appBarLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void setViewModel(FriendSearchViewModel trackerDeviceViewModel) {
        this.viewModel = trackerDeviceViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 28, so the next pass rereads both LiveData from the new
            // view model and re-registers observers on them.
            this.dirtyFlags |= 0x8L;
        } 
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        int cardVisibility;
        int fabVisibility = 0;
        long dirty;
        FriendSearchViewModel trackerDeviceViewModel;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        } 
        trackerDeviceViewModel = this.viewModel;
        // Example: a tab-visible change alone gives dirty 1; masks 29 and 25 match and 28 does
        // not, so only cardVisibility is computed, and below only the card is updated because 0x1C
        // & 1 is 0.
        if ((29L & dirty) != 0L) {
            if ((25L & dirty) != 0L) {
                LiveData<Boolean> liveData;
                if (trackerDeviceViewModel != null) {
                    liveData = trackerDeviceViewModel.getTabVisible();
                } else {
                    liveData = null;
                } 
                updateLiveDataRegistration(0, liveData);
                // A null view model, LiveData or value unboxes to false before being passed to
                // visibleOrGone.
                cardVisibility = ViewVisibility.visibleOrGone(ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null));
            } else {
                cardVisibility = 0;
            } 
            if ((28L & dirty) != 0L) {
                LiveData<Boolean> liveData;
                if (trackerDeviceViewModel != null) {
                    liveData = trackerDeviceViewModel.getFriendSearchVisible();
                } else {
                    liveData = null;
                } 
                updateLiveDataRegistration(2, liveData);
                // When this branch is skipped, fabVisibility keeps its 0 default, but mask 0x1C
                // below then also fails, so that default is never applied.
                fabVisibility = ViewVisibility.visibleOrInvisible(ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null));
            } 
        } else {
            cardVisibility = 0;
        } 
        if ((dirty & 0x10L) != 0L) {
            this.fab.setOnClickListener(this.mCallback3);
            this.actionButton.setOnClickListener(this.mCallback2);
        } 
        if ((dirty & 0x1CL) != 0L)
            this.fab.setVisibility(fabVisibility); 
        if ((dirty & 0x19L) != 0L)
            this.cardView.setVisibility(cardVisibility); 
        // Runs the toolbar's pending bindings on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.appBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((FriendSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
