/*
 * Concrete binding for fragment_premium_features that resolves thirteen view slots, one of them an
 * included toolbar, and forwards the views to the base class. It binds no variables and has no
 * expressions, so its dirty-flag word only tracks toolbar changes and full invalidation.
 * executeBindings simply clears that word and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public class FragmentPremiumFeaturesBindingImpl extends FragmentPremiumFeaturesBinding {
@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static {
    // Slots: 0 root layout, 1 toolbar include nested in slot 0, and 2 to 12 the views found by the
    // resource ids registered below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] { R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_header_title, 2);
        sViewsWithIds.put(R.id.premium_header_message, 3);
        sViewsWithIds.put(R.id.premium_header_premium_badge, 4);
        sViewsWithIds.put(R.id.premium_header_subtitle, 5);
        sViewsWithIds.put(R.id.premium_menu_detection, 6);
        sViewsWithIds.put(R.id.premium_menu_emergency, 7);
        sViewsWithIds.put(R.id.premium_menu_medical_data, 8);
        sViewsWithIds.put(R.id.premium_menu_unlimited_contacts, 9);
        sViewsWithIds.put(R.id.premium_menu_tracker, 10);
        sViewsWithIds.put(R.id.premium_menu_auto_livetracking, 11);
        sViewsWithIds.put(R.id.premium_menu_placeholder, 12);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
// variables
private long mDirtyFlags = -1;
public FragmentPremiumFeaturesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
}
private FragmentPremiumFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers only the toolbar, id 0 in onFieldChange. Per the id map,
    // titleText receives slot 3 (premium_header_message), gesturesItem slot 7
    // (premium_menu_emergency) and premiumItem slot 8 (premium_menu_medical_data).
    super(bindingComponent, root, 1
        , (LayoutToolbarBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (at.dalvinix.ui.view.PremiumMenuItem) bindings[11]
        , (at.dalvinix.ui.view.PremiumMenuItem) bindings[6]
        , (at.dalvinix.ui.view.PremiumMenuItem) bindings[7]
        , (at.dalvinix.ui.view.PremiumMenuItem) bindings[8]
        , (android.view.View) bindings[12]
        , (at.dalvinix.ui.view.PremiumMenuItem) bindings[10]
        , (at.dalvinix.ui.view.PremiumMenuItem) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.headerView);
    setRootTag(root);
    // Invoked after the toolbar is linked as a contained binding, so its invalidation is part of
    // this binding's first pass.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the invalidate-all bit; the toolbar-change bit is 0x1.
            mDirtyFlags = 0x2L;
    }
    headerView.invalidateAll();
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
    }
        // Pending work inside the included toolbar also counts, even when this binding's own flags
        // are clear.
        if (headerView.hasPendingBindings()) {
            return true;
        }
    return false;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
}
private boolean onChangeToolbar(LayoutToolbarBinding LayoutToolbarBinding, int fieldId) {
    // Only field id 0 sets the dirty bit and returns true; other ids are ignored.
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
}

@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(headerView);
}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable ids are accepted, so every call reports false and stores nothing.
        variableSet = false;
        return variableSet;
    }
}
