/*
 * Binds the social sharing screen to a TourShareViewModel. Two radio buttons choose between image
 * and link-only sharing, and the save button calls the view model's gallery step. Changes arrive
 * as bits in mDirtyFlags from setViewModel, from the observed sharing-content LiveData, from the
 * includes or from invalidateAll. executeBindings later reads and clears those bits to decide
 * which views to update. The chosen SharingContent sets the visibility of both included layouts
 * and checks the matching radio button, and three ClickAdapter instances call back into
 * onItemClick with ids 1 to 3.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.TourShareViewModel;

import at.dalvinix.R;


public class FragmentSocialSharingBindingImpl extends FragmentSocialSharingBinding implements ClickAdapter.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots. The root at slot 0 includes the toolbar into slot 5, and the
        // container at slot 3 includes the social sharing layout into slot 6 and the link sharing
        // layout into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, new String[] {"layout_social_sharing", "layout_social_link_sharing"},
                new int[] {6, 7}, new int[] {R.layout.layout_social_sharing, R.layout.layout_social_link_sharing});
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {5}, new int[] {R.layout.layout_toolbar});
        // Views found by resource id rather than by tag: the navigation view goes to slot 8 and
        // the scroll view to slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 8);
        sViewsWithIds.put(R.id.social_sharing_scrollview, 9);
    }

    // click adapters

    private final View.OnClickListener imageShareListener;
    private final View.OnClickListener linkShareListener;
    private final View.OnClickListener doneListener;

    // views

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout containerLayout;
    private long mDirtyFlags;

    public FragmentSocialSharingBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the view tree once and returns the ten slot objects that the private
        // constructor casts into fields.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSocialSharingBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Reserves four local field slots, matching onFieldChange indexes 0 to 3. Slots 1, 2 and 4
        // hold the daily radio, the weekly radio and the save button.
        super(dataBindingComponent, root, 4, (LayoutSocialLinkSharingBinding) bindings[7],
                (LayoutSocialSharingBinding) bindings[6], (RelativeLayout) bindings[8],
                (RadioButton) bindings[1], (RadioButton) bindings[2],
                (AppCompatButton) bindings[4], (LayoutToolbarBinding) bindings[5],
                (NestedScrollView) bindings[9]);

        // Every bit is set until invalidateAll below narrows it to the initial-pass bit.
        mDirtyFlags = -1L;

        setContainedBinding(headerBinding);
        setContainedBinding(layoutSocialSharing);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find this view.
        rootLayout.setTag(null);
        containerLayout = (ConstraintLayout) bindings[3];
        containerLayout.setTag(null);

        this.radioDaily.setTag(null);
        this.radioWeekly.setTag(null);
        this.saveButton.setTag(null);

        setContainedBinding(socialSharingAppBar);

        setRootTag(root);

        // Each adapter carries the id that onItemClick switches on: 1 picks image sharing, 2
        // link-only sharing, 3 the save action.
        imageShareListener = new ClickAdapter(this, 1);
        linkShareListener = new ClickAdapter(this, 2);
        doneListener = new ClickAdapter(this, 3);
        // Must run after the listeners exist, because the pass it schedules attaches them to the
        // buttons.
        invalidateAll();
    }

    /**
     * Accepts only field id 0; any other id returns false and asks for no rebind. Bits 0x1, 0x2
     * and 0x4 set by this and the next two methods appear in no mask in executeBindings. They only
     * keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeSocialSharing(LayoutSocialLinkSharingBinding socialSharing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L << 1L;
        }

        return true;
    }

    /**
     * Same pattern for the social sharing include, using bit 0x4.
     */
    private boolean onChangeSocialLink(LayoutSocialSharingBinding socialLink, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L << 2L;
        }

        return true;
    }

    /**
     * Toolbar include changes set bit 0x1.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }

        return true;
    }

    /**
     * Fires when the observed sharing-content LiveData changes. Bit 0x8 lies inside mask 0x38, so
     * the next pass recomputes layout visibility and radio state.
     */
    private boolean onChangeSharingMode(androidx.lifecycle.MutableLiveData<TourShareViewModel.SharingContent> sharingMode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L << 3L;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then each include, so pending work anywhere in
        // the tree counts.
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }

        if (socialSharingAppBar.hasPendingBindings()) { return true; }
        if (layoutSocialSharing.hasPendingBindings()) { return true; }
        if (headerBinding.hasPendingBindings()) { return true; }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the initial-pass bit 0x20. Because 0x20 lies
            // inside masks 0x38, 0x30 and 0x20, a full pass still runs.
            mDirtyFlags = 32L;
        }

        // The includes are invalidated too, so their own state is rebound in the same pass.
        socialSharingAppBar.invalidateAll();
        layoutSocialSharing.invalidateAll();
        headerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the local field slot the change came from; slot 3 is the one executeBindings
        // registers for the sharing-content LiveData.
        switch (index) {
            case 0:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 1:
                return onChangeSocialSharing((LayoutSocialLinkSharingBinding) object, fieldId);
            case 2:
                return onChangeSocialLink((LayoutSocialSharingBinding) object, fieldId);
            case 3:
                return onChangeSharingMode((androidx.lifecycle.MutableLiveData<TourShareViewModel.SharingContent>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Passed down so LiveData inside the included layouts is observed against the same owner
        // as this one.
        super.setLifecycleOwner(owner);

        socialSharingAppBar.setLifecycleOwner(owner);
        layoutSocialSharing.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void onItemClick(int index, View sender) {
        switch (index) {
            case 1: {
                // Reads the field once into a local, so the null check and the call see the same
                // instance; with no view model the click does nothing.
                TourShareViewModel viewModel = this.viewModel;
                boolean variableSet = (viewModel != null);

                if (variableSet) {
                    viewModel.setSharingContent(TourShareViewModel.SharingContent.IMAGE);
                }

                break;
            }
            case 2: {
                TourShareViewModel viewModel = this.viewModel;
                boolean variableSet = (viewModel != null);

                if (variableSet) {
                    viewModel.setSharingContent(TourShareViewModel.SharingContent.LINK_ONLY);
                }

                break;
            }
            case 3: {
                TourShareViewModel viewModel = this.viewModel;
                boolean variableSet = (viewModel != null);

                if (variableSet) {
                    viewModel.getGalleryUris();
                }
            }
        }
    }

    @Override
    public void setViewModel(TourShareViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x10 lies in masks 0x38 and 0x30. The next pass therefore re-reads the sharing
            // content and hands the new model to both includes.
            mDirtyFlags |= 1L << 4L;
        }

        notifyPropertyChanged(44);
        // requestRebind schedules executeBindings rather than running it inline.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;

        synchronized (this) {
            // Snapshot and clear under the lock. A change arriving while binding then sets fresh
            // bits and triggers another pass instead of being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        TourShareViewModel.SharingContent sharingContent;
        TourShareViewModel viewModel = this.viewModel;

        int linkGone = 0;
        boolean linkVisible = false;
        int imageVisible = 0;
        boolean imageChecked = false;
        boolean imageEvent = false;
        boolean linkEvent = false;
        LiveData<TourShareViewModel.SharingContent> sharingMode = null;

        // 0x38 covers the sharing-content LiveData (0x8), the view model (0x10) and the initial
        // pass (0x20).
        if ((flags & 0x38L) != 0) {
            if (viewModel != null) {
                sharingMode = viewModel.getSharingContent();
            }

            // Moves the observer in slot 3 to the current LiveData; with a null model this passes
            // null and drops any earlier observer.
            updateLiveDataRegistration(3, sharingMode);

            if (sharingMode != null) {
                sharingContent = sharingMode.getValue();
            } else {
                sharingContent = null;
            }

            // A null value leaves both flags false, so both included layouts get
            // visibleOrGone(false) and neither radio button is checked.
            if (sharingContent != null) {
                linkEvent = sharingContent.equals(TourShareViewModel.SharingContent.LINK_ONLY);
                imageEvent = sharingContent.equals(TourShareViewModel.SharingContent.IMAGE);
            }

            // For LINK_ONLY, linkEvent is true, so the link sharing header gets
            // visibleOrGone(true) and the social sharing layout gets visibleOrGone(false). The
            // weekly radio is checked and the daily radio cleared.
            linkGone = ViewVisibility.visibleOrGone(linkEvent);
            imageVisible = ViewVisibility.visibleOrGone(imageEvent);
            linkVisible = linkEvent;
            imageChecked = imageEvent;
        }

        // Only a new view model or the initial pass pushes the model into the includes; a
        // sharing-content change alone does not.
        if ((flags & 0x30L) != 0) {
            headerBinding.setViewModel(viewModel);
            layoutSocialSharing.setViewModel(viewModel);
        }

        if ((flags & 0x38L) != 0) {
            headerBinding.getRoot().setVisibility(linkGone);
            layoutSocialSharing.getRoot().setVisibility(imageVisible);
            CompoundButtonBindingAdapter.setChecked(this.radioDaily, imageChecked);
            CompoundButtonBindingAdapter.setChecked(this.radioWeekly, linkVisible);
        }

        // Listeners are attached only when bit 0x20 is set, which happens only through
        // invalidateAll.
        if ((flags & 0x20L) != 0) {
            this.radioDaily.setOnClickListener(imageShareListener);
            this.radioWeekly.setOnClickListener(linkShareListener);
            this.saveButton.setOnClickListener(doneListener);
        }

        // Runs the includes' own pending bindings after they have received the model above.
        ViewDataBinding.executeBindingsOn(socialSharingAppBar);
        ViewDataBinding.executeBindingsOn(layoutSocialSharing);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
