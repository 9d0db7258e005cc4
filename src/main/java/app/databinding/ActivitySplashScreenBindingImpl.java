/*
 * Binds a SplashViewModel to the splash layout: the loading-message LiveData drives messageView's
 * text, and the model's first-start and update flags choose the visibility of messageView and the
 * content layout. State is a bit mask in dirtyFlags: 0x1 means the observed LiveData changed, 0x2
 * that setCallback ran, and 0x4 that invalidateAll ran. A change sets its bit and requests a
 * rebind. executeBindings takes and clears the mask under the lock, then recomputes only what the
 * set bits cover. The LiveData is registered as local field 0, so its updates come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import at.dalvinix.R;

import app.format.ViewVisibility;
import app.splash.SplashViewModel;

public class ActivitySplashScreenBindingImpl extends ActivitySplashScreenBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private long dirtyFlags;
    
    private final ConstraintLayout contentLayout;
    
    private final RelativeLayout rootLayout;
    
    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slots 3 to 5 come from ids; slots 0, 1 and 2 are cast in the constructor as the
        // root, the message view and the content layout.
        sparseIntArray.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.splash_loading_info_label, 4);
        sViewsWithIds.put(R.id.splash_loading_progressbar, 5);
    }
    
    public ActivitySplashScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private ActivitySplashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[4], (ProgressBar)bindings[5], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout)bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[2];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private boolean onChangeCount(LiveData<Integer> liveData, int fieldId) {
        // Only a change reported with field id 0 marks the message dirty; any other id is ignored
        // and returns false, so no rebind follows.
        if (fieldId != 0)
            return false; 
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        } 
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        } 
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        } 
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the message LiveData registered in
        // executeBindings.
        return (localFieldId != 0) ? false : onChangeCount((LiveData<Integer>)object, fieldId);
    }
    
    @Override
    public void setCallback(SplashViewModel splashViewModel) {
        this.callback = splashViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        } 
        SplashViewModel splashViewModel = this.callback;
        int visibility = 0;
        boolean firstAppStart;
        int message;
        // Example: right after construction dirty is 0x4, so this block runs; 0x4 & 0x6 is
        // non-zero, so firstAppStart is read, and if it is false, 0x8 is added and isUpdate is
        // consulted below.
        if ((dirty & 0x7L) != 0L) {
            long viewModelDirty = dirty & 0x6L;
            if (viewModelDirty != 0L) {
                if (splashViewModel != null) {
                    firstAppStart = splashViewModel.isFirstAppStart();
                } else {
                    firstAppStart = false;
                } 
                // 0x10 marks a first app start and 0x8 the other case, choosing whether isUpdate
                // is read below.
                if (viewModelDirty != 0L)
                    if (firstAppStart) {
                        dirty |= 0x10L;
                    } else {
                        dirty |= 0x8L;
                    }  
            } else {
                firstAppStart = false;
            } 
            LiveData<Integer> liveData = null;
            // The LiveData is registered again on every pass through this block; a null model
            // registers null, and safeUnbox turns a missing value into 0.
            if (splashViewModel != null)
                liveData = splashViewModel.getLoadingMessage(); 
            updateLiveDataRegistration(0, liveData);
            message = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        } else {
            message = 0;
            firstAppStart = false;
        } 
        // The update flag is only read when this is not the first app start.
        boolean update = (dirty & 0x8L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(splashViewModel != null ? splashViewModel.isUpdate() : false)) : false;
        long viewModelDirty = dirty & 0x6L;
        if (viewModelDirty != 0L)
            visibility = ViewVisibility.visibleOrInvisible(ViewDataBinding.safeUnbox(firstAppStart ? true : update)); 
        if (viewModelDirty != 0L) {
            this.contentLayout.setVisibility(visibility);
            this.messageView.setVisibility(visibility);
        } 
        if ((dirty & 0x7L) != 0L)
            this.messageView.setText(message); 
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the callback variable id is accepted; any other id returns false without effect.
        if (at.dalvinix.BR.callback == variableId) {
            setCallback((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
