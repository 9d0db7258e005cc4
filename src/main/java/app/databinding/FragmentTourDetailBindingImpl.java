/*
 * Keeps a tour detail layout in step with TourDetailViewModel by tracking what changed in a long
 * bit mask of dirty flags and recomputing only the views that depend on those bits. setViewModel,
 * or a change reported by one of 15 observed slots through onFieldChange, ORs bits into
 * mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and clears the mask,
 * reads each LiveData or model only when a mask covering it is set, re-registers observers on what
 * it read, and writes to views under those same masks. Six click listeners share onItemClick,
 * which switches on their id and calls into the view model. The four included bindings are
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package app.databinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import compat.DrawableLoader;
import app.format.DistanceFormatter;
import app.format.SpeedFormatter;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.units.DistanceUnit;
import app.viewmodel.MapViewModel;
import app.viewmodel.TourDetailViewModel;

import at.dalvinix.R;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.ui.view.InfoTile;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class FragmentTourDetailBindingImpl extends FragmentTourDetailBinding implements ClickAdapter.Callback {

    /**
     * Root slot 0 includes the toolbar and loading overlay at array indices 18 and 21; slot 1
     * includes the header and base map at 19 and 20.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by layout tag, each mapped to its index (22 to 32) in
     * the 33-slot array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final AppCompatImageView mboundView7;
    /**
     * Each listener is a ClickAdapter built with its own id (mCallback1 has id 1, and so on); a
     * click comes back to onItemClick with that id.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // Sized to 33 to match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar", "view_loading_overlay"}, new int[]{18, 21}, new int[]{R.layout.layout_toolbar, R.layout.view_loading_overlay});
        sIncludes.setIncludes(1, new String[]{"layout_tour_detail_header", "layout_base_map"}, new int[]{19, 20}, new int[]{R.layout.layout_tour_detail_header, R.layout.layout_base_map});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tour_detail_scrollview, 22);
        sViewsWithIds.put(R.id.layoutSpeedLegend, 23);
        sViewsWithIds.put(R.id.tvMinSpeedValue, 24);
        sViewsWithIds.put(R.id.tvMaxSpeedValue, 25);
        sViewsWithIds.put(R.id.tour_map_scroll_hint_overlay, 26);
        sViewsWithIds.put(R.id.tour_map_scroll_hint, 27);
        sViewsWithIds.put(R.id.tour_detail_bike_header, 28);
        sViewsWithIds.put(R.id.tour_finished_avatar_image, 29);
        sViewsWithIds.put(R.id.tour_detail_images_header, 30);
        sViewsWithIds.put(R.id.tour_detail_speed_header, 31);
        sViewsWithIds.put(R.id.tour_detail_speed_chart, 32);
    }

    /**
     * mapBindings walks the inflated tree once and returns an array where index n holds the view
     * or included binding for slot n.
     */
    public FragmentTourDetailBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * The 15 passed up is the number of local observable slots, matching cases 0 to 14 of
     * onFieldChange. Array indices are fixed by sIncludes, sViewsWithIds and the layout tags, so
     * index 1 becomes mRootLayout and index 0 becomes mCardLayout.
     */
    private FragmentTourDetailBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root, @NonNull Object[] bindingComponents) {
        super(bindings, root, 15,
                (ConstraintLayout) bindingComponents[1],
                (FloatingActionButton) bindingComponents[3],
                (FloatingActionButton) bindingComponents[2],
                (FloatingActionButton) bindingComponents[6],
                (LayoutTourDetailHeaderBinding) bindingComponents[19],
                (RelativeLayout) bindingComponents[23],
                (ViewLoadingOverlayBinding) bindingComponents[21],
                (LayoutBaseMapBinding) bindingComponents[20],
                (AppCompatImageView) bindingComponents[8],
                (ConstraintLayout) bindingComponents[0],
                (LayoutToolbarBinding) bindingComponents[18],
                (LineChart) bindingComponents[17],
                (AppCompatTextView) bindingComponents[14],
                (InfoTile) bindingComponents[12],
                (AppCompatTextView) bindingComponents[28],
                (AppCompatTextView) bindingComponents[30],
                (InfoTile) bindingComponents[15],
                (InfoTile) bindingComponents[16],
                (ScrollView) bindingComponents[22],
                (LineChart) bindingComponents[32],
                (AppCompatTextView) bindingComponents[31],
                (FrameLayout) bindingComponents[29],
                (InfoTile) bindingComponents[13],
                (AppCompatImageView) bindingComponents[9],
                (RecyclerView) bindingComponents[11],
                (AppCompatTextView) bindingComponents[10],
                (FloatingActionButton) bindingComponents[4],
                (FloatingActionButton) bindingComponents[5],
                (AppCompatTextView) bindingComponents[27],
                (RelativeLayout) bindingComponents[26],
                (TextView) bindingComponents[25],
                (TextView) bindingComponents[24]
        );

        // Clears the tags mapBindings used to find these views so they no longer carry them.
        mRootLayout.setTag(null);
        mFabFirst.setTag(null);
        mFabSecond.setTag(null);
        mFabThird.setTag(null);
        // Links each included binding to this one so that its changes and pending state are seen
        // from here.
        setContainedBinding(mInfoBar);
        setContainedBinding(mToggleWrapper);
        setContainedBinding(map);
        // The image at index 7 has no field in the base class, so it is kept here; it serves as
        // the placeholder shown when the bike profile image is missing.
        this.mboundView7 = (AppCompatImageView) bindingComponents[7];
        mboundView7.setTag(null);
        mLogoImage.setTag(null);
        mCardLayout.setTag(null);
        setContainedBinding(tourAppBar);
        tourDetailAltitudeChart.setTag(null);
        mAltitudeText.setTag(null);
        mSecondaryCard.setTag(null);
        mSupportCard1.setTag(null);
        mSupportCard2.setTag(null);
        mThirdCard.setTag(null);
        mIconImage.setTag(null);
        mRecyclerView.setTag(null);
        mActionText.setTag(null);
        mFabFourth.setTag(null);
        mFabFifth.setTag(null);
        // Tags the root with this binding so it can be looked up from the root view later.
        setRootTag(root);

        // The ids given here are the switch cases in onItemClick; which button gets which id is
        // decided in executeBindings.
        mCallback2 = new ClickAdapter(this, 2);
        mCallback1 = new ClickAdapter(this, 1);
        mCallback6 = new ClickAdapter(this, 6);
        mCallback5 = new ClickAdapter(this, 5);
        mCallback4 = new ClickAdapter(this, 4);
        mCallback3 = new ClickAdapter(this, 3);
        // Sets the full-rebind bit so that the first executeBindings writes every view and
        // attaches the click listeners.
        invalidateAll();
    }

    /**
     * Slot 4; only field id 0, a whole-object change, counts. Returning true tells the base class
     * a rebind is needed, and any other field id returns false and is ignored.
     */
    private boolean onChangeHeader(LayoutTourDetailHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8; field id 0 marks bit 0x100 dirty.
     */
    private boolean onChangeLoadingOverlay(ViewLoadingOverlayBinding LoadingOverlay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3; field id 0 marks bit 0x8 dirty.
     */
    private boolean onChangeBaseMap(LayoutBaseMapBinding BaseMap, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2; field id 0 marks bit 0x4 dirty.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, registered to viewModel.getLoading(); bit 0x400 lies in mask 0x48400, so only
     * mFabThird's visibility is recomputed.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, registered to getSelectionEnabled(); bit 0x80 lies in mask 0x48080, which drives the
     * visibility of mFabFourth and mFabFifth.
     */
    private boolean onChangeViewModelIsSaving(MutableLiveData<Boolean> ViewModelIsSaving, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, registered to a second getLoading() read; bit 0x2000 lies in mask 0x4a000, which
     * feeds mToggleWrapper.setFlag.
     */
    private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, registered to getPublicTour(); bit 0x2 is in masks 0x49022 and 0x69022, so a change
     * reformats the speed and altitude texts, which depend on that flag.
     */
    private boolean onChangeViewModelIsEditing(LiveData<Boolean> ViewModelIsEditing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, registered to getHasAltitudeData(); bit 0x800 lies in mask 0x48800, which sets
     * altitude chart, text and support card visibility.
     */
    private boolean onChangeViewModelIsOffline(MutableLiveData<Boolean> ViewModelIsOffline, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 holds the tour LiveData. Field id 0 sets 0x1000, which is in every tour-dependent
     * mask; field id 6 sets 0x200, the same bit a bike change sets.
     */
    private boolean onChangeViewModelTourData(LiveData<TourModel> ViewModelTourData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds tour.bike. For example, field id 0 sets 0x200, which lies in 0x49221, 0x49220,
     * 0x4d260 and 0x4d220 but not 0x49022, so the icon, action text and profile image are redone
     * while the speed texts are left alone. Field id 34 sets 0x1, the bike model bit, and field id
     * 38 sets 0x4000, the profile image bit.
     */
    private boolean onChangeTourDataBike(BikeModel TourDataBike, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 38: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 34: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is registered at the end of the profile image step, with bike.profileImage or null;
     * bit 0x40 lies in 0x4d260, which reloads mLogoImage.
     */
    private boolean onChangeTourDataTourImages(ImageModel TourDataTourImages, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds bike.model. Bit 0x1 lies in 0x49221, so the action text is recomputed, while
     * 0x49220, which covers the icon, is not hit.
     */
    private boolean onChangeTourDataBikeModel(BikeModelModel TourDataBikeModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 also holds bike.profileImage. Bit 0x4000 lies in 0x4d260 and 0x4d220, so the image
     * and the placeholder and logo visibility are redone.
     */
    private boolean onChangeTourDataBikeProfileImage(ImageModel TourDataBikeProfileImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds the tour object itself. Field id 25 sets 0x10000, found only in 0x59020 and
     * 0x7d263, so just the image list is rebuilt; id 33 sets 0x20000, found in 0x69022, so the min
     * altitude text is redone.
     */
    private boolean onChangeTourData(TourModel TourData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Checks its own mask under the lock first, then each included binding; one pending source is
     * enough to return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tourAppBar.hasPendingBindings()) {
            return true;
        }
        if (mInfoBar.hasPendingBindings()) {
            return true;
        }
        if (map.hasPendingBindings()) {
            return true;
        }
        if (mToggleWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the mask instead of ORing into it, since 0x40000 is part of every mask that
     * executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
        }
        tourAppBar.invalidateAll();
        mInfoBar.invalidateAll();
        map.invalidateAll();
        mToggleWrapper.invalidateAll();
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration and updateLiveDataRegistration calls in
     * executeBindings; the cast relies on each slot always holding the type registered there. An
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTourDataBikeModel((BikeModelModel) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsEditing((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            }
            case 3: {
                return onChangeBaseMap((LayoutBaseMapBinding) object, fieldId);
            }
            case 4: {
                return onChangeHeader((LayoutTourDetailHeaderBinding) object, fieldId);
            }
            case 5: {
                return onChangeTourData((TourModel) object, fieldId);
            }
            case 6: {
                return onChangeTourDataTourImages((ImageModel) object, fieldId);
            }
            case 7: {
                return onChangeViewModelIsSaving((MutableLiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeLoadingOverlay((ViewLoadingOverlayBinding) object, fieldId);
            }
            case 9: {
                return onChangeTourDataBike((BikeModel) object, fieldId);
            }
            case 10: {
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            }
            case 11: {
                return onChangeViewModelIsOffline((MutableLiveData<Boolean>) object, fieldId);
            }
            case 12: {
                return onChangeViewModelTourData((LiveData<TourModel>) object, fieldId);
            }
            case 13: {
                return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
            }
            case 14: {
                return onChangeTourDataBikeProfileImage((ImageModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Passes the owner on so that LiveData observed inside the included layouts follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tourAppBar.setLifecycleOwner(lifecycleOwner);
        mInfoBar.setLifecycleOwner(lifecycleOwner);
        map.setLifecycleOwner(lifecycleOwner);
        mToggleWrapper.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Mapping: id 2 (mFabFirst) edits the tour, 1 (mFabSecond) requests layer settings, 5
     * (mFabThird) centres the map, 3 and 4 (mFabFourth, mFabFifth) both toggle the panel, and 6
     * (mIconImage) calls onBikeRequired. With no view model set, the click does nothing.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                final MapViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.layerSettingsRequestFire();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final TourDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEditTourClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final TourDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.togglePanel();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                final TourDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.togglePanel();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                final MapViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.centerMap();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                final TourDetailViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBikeRequired();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x8000 is in every mask executeBindings tests except the listener-only 0x40000, so a new
     * view model re-reads every source without reattaching listeners. Property 44 is announced to
     * observers of this binding before the rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable TourDetailViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Taking and zeroing the mask under the lock means a change that arrives during this pass sets
     * fresh bits and triggers another pass, instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        TourDetailViewModel viewModel = mViewModel;
        boolean bikeSelected;
        boolean bikeMissing;
        BikeModel tourDataBike;
        String topSpeedText;
        int altitudeVisibility;
        boolean fabThirdVisible;
        String maxAltitudeText;
        String avgSpeedText;
        String minAltitudeText;
        Boolean viewModelIsRefreshing;
        boolean savingEnabledVisible;
        boolean savingDisabledVisible;
        List<ImageModel> tourImages;
        Drawable bikeIcon;

        // Every view write mask below is a subset of 0x7fee3, so this gate decides whether any
        // value has to be read at all.
        if ((dirtyFlags & 0x7fee3L) != 0) {
            boolean publicTour;

            // publicTour is read before the tour because SpeedFormatter and DistanceFormatter take
            // it as an argument.
            if ((dirtyFlags & 0x69022L) != 0) {
                // read viewModel.getPublicTour()
                LiveData<Boolean> viewModelPublicTour = null;
                if (viewModel != null) {
                    viewModelPublicTour = viewModel.getPublicTour();
                }
                // Re-registering on each pass moves slot 1's observer onto whatever LiveData the
                // current view model returns; a null LiveData leaves the slot observing nothing.
                updateLiveDataRegistration(1, viewModelPublicTour);

                // safeUnbox turns a missing or null value into false, so an unset flag counts as
                // not public.
                publicTour = ViewDataBinding.safeUnbox(viewModelPublicTour != null ? viewModelPublicTour.getValue() : null);
            } else {
                publicTour = false;
            }
            if ((dirtyFlags & 0x48080L) != 0) {
                // read viewModel.getSelectionEnabled()
                LiveData<Boolean> viewModelIsSaving = null;
                if (viewModel != null) {
                    viewModelIsSaving = viewModel.getSelectionEnabled();
                }
                updateLiveDataRegistration(7, viewModelIsSaving);

                // True shows mFabFourth and hides mFabFifth, and false does the reverse, so
                // exactly one of the two is visible.
                boolean savingEnabled = ViewDataBinding.safeUnbox(viewModelIsSaving != null ? viewModelIsSaving.getValue() : null);
                savingDisabledVisible = !savingEnabled;
                savingEnabledVisible = savingEnabled;
            } else {
                savingEnabledVisible = false;
                savingDisabledVisible = false;
            }
            if ((dirtyFlags & 0x48400L) != 0) {
                // read viewModel.getLoading()
                LiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(10, viewModelIsLoading);

                // A null loading value unboxes to false, so mFabThird is visible unless loading is
                // true.
                fabThirdVisible = !ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            } else {
                fabThirdVisible = false;
            }
            if ((dirtyFlags & 0x48800L) != 0) {
                // read viewModel.getHasAltitudeData()
                LiveData<Boolean> viewModelHasAltitudeData = null;
                if (viewModel != null) {
                    viewModelHasAltitudeData = viewModel.getHasAltitudeData();
                }
                updateLiveDataRegistration(11, viewModelHasAltitudeData);

                altitudeVisibility = ViewVisibility.visibleOrGone(ViewDataBinding.safeUnbox(viewModelHasAltitudeData != null ? viewModelHasAltitudeData.getValue() : null));
            } else {
                altitudeVisibility = 0;
            }
            if ((dirtyFlags & 0x7d263L) != 0) {
                // read viewModel.getTour()
                LiveData<TourModel> viewModelTourData = null;
                if (viewModel != null) {
                    viewModelTourData = viewModel.getTour();
                }
                // Slot 12 watches the LiveData itself; slot 5, registered next, watches property
                // changes on the tour object it currently holds.
                updateLiveDataRegistration(12, viewModelTourData);

                TourModel tourData = null;
                if (viewModelTourData != null) {
                    tourData = viewModelTourData.getValue();
                }
                updateRegistration(5, tourData);

                // tour.images is only needed for the image list, so it is read under mask 0x59020
                // alone.
                if ((dirtyFlags & 0x59020L) != 0 && tourData != null) {
                    // read tour.images
                    tourImages = tourData.getImages();
                } else {
                    tourImages = null;
                }
                if ((dirtyFlags & 0x49022L) != 0) {
                    // With no tour, both speeds stay 0.0f and the max altitude stays null, which
                    // unboxes to 0, so the cards show formatted zeros rather than blanks.
                    float tourDataAvgSpeed = 0.0f;
                    Integer tourDataMaxAltitude;
                    float tourDataTopSpeed;
                    if (tourData != null) {
                        tourDataAvgSpeed = tourData.getAvgSpeed();
                        tourDataMaxAltitude = tourData.getMaxAltitude();
                        tourDataTopSpeed = tourData.getTopSpeed();
                    } else {
                        tourDataMaxAltitude = null;
                        tourDataTopSpeed = 0.0f;
                    }
                    avgSpeedText = SpeedFormatter.formatSpeed(getRoot().getContext(), tourDataAvgSpeed, publicTour);
                    int maxAltitudeMeters = ViewDataBinding.safeUnbox(tourDataMaxAltitude);
                    topSpeedText = SpeedFormatter.formatSpeed(getRoot().getContext(), tourDataTopSpeed, publicTour);
                    maxAltitudeText = DistanceFormatter.formatDistanceTo(getRoot().getContext(), maxAltitudeMeters, DistanceUnit.METER, publicTour);
                } else {
                    avgSpeedText = null;
                    maxAltitudeText = null;
                    topSpeedText = null;
                }
                if ((dirtyFlags & 0x4d261L) != 0) {
                    // read tour.bike
                    if (tourData != null) {
                        tourDataBike = tourData.getBike();
                    } else {
                        tourDataBike = null;
                    }
                    updateRegistration(9, tourDataBike);

                    // bikeSelected ORs a marker bit into the local dirtyFlags copy: 0x100000 when
                    // a bike exists, 0x80000 otherwise. These bits never reach mDirtyFlags and
                    // only steer later steps of this pass, such as reading bike.model.
                    if ((dirtyFlags & 0x49221L) != 0) {
                        // read bike != null
                        bikeSelected = tourDataBike != null;
                        if (bikeSelected) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                        if ((dirtyFlags & 0x49220L) != 0) {
                            dirtyFlags |= bikeSelected ? 0x10000000L : 0x8000000L;
                        }
                        // An existing bike shows ic_edit and a missing one ic_add.
                        if ((dirtyFlags & 0x49220L) != 0) {
                            bikeIcon = DrawableLoader.getDrawable(mIconImage.getContext(),
                                    bikeSelected ? R.drawable.ic_edit : R.drawable.ic_add);
                        } else {
                            bikeIcon = null;
                        }
                    } else {
                        bikeIcon = null;
                        bikeSelected = false;
                    }
                    if ((dirtyFlags & 0x4d260L) != 0) {
                        // read bike == null
                        bikeMissing = tourDataBike == null;
                        dirtyFlags |= bikeMissing ? 0x400000L : 0x200000L;
                        if ((dirtyFlags & 0x4d220L) != 0) {
                            if (bikeMissing) {
                                dirtyFlags |= 0x4000000L;
                            } else {
                                dirtyFlags |= 0x2000000L;
                            }
                        }
                    } else {
                        bikeMissing = false;
                    }
                } else {
                    tourDataBike = null;
                    bikeIcon = null;
                    bikeSelected = false;
                    bikeMissing = false;
                }
                if ((dirtyFlags & 0x69022L) != 0) {
                    // Reads tour.getMinAltitude() here instead of with the other values because it
                    // follows mask 0x69022, which also includes the tour field id 33 bit 0x20000.
                    int minAltitudeMeters = ViewDataBinding.safeUnbox(tourData != null ? tourData.getMinAltitude() : null);
                    minAltitudeText = DistanceFormatter.formatDistanceTo(getRoot().getContext(), minAltitudeMeters, DistanceUnit.METER, publicTour);
                } else {
                    minAltitudeText = null;
                }
            } else {
                minAltitudeText = null;
                avgSpeedText = null;
                maxAltitudeText = null;
                topSpeedText = null;
                tourDataBike = null;
                tourImages = null;
                bikeIcon = null;
                bikeSelected = false;
                bikeMissing = false;
            }
            if ((dirtyFlags & 0x4a000L) != 0) {
                // read viewModel.getLoading()
                LiveData<Boolean> viewModelIsRefreshingData = null;
                if (viewModel != null) {
                    viewModelIsRefreshingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(13, viewModelIsRefreshingData);

                // Kept as a Boolean that may be null, since setFlag receives the raw LiveData
                // value without unboxing.
                if (viewModelIsRefreshingData != null) {
                    viewModelIsRefreshing = viewModelIsRefreshingData.getValue();
                } else {
                    viewModelIsRefreshing = null;
                }
            } else {
                viewModelIsRefreshing = null;
            }
        } else {
            // Reached only when no bit of 0x7fee3 is set; then none of the view writes below runs,
            // so these defaults only give the locals a value.
            viewModelIsRefreshing = null;
            minAltitudeText = null;
            avgSpeedText = null;
            maxAltitudeText = null;
            topSpeedText = null;
            tourDataBike = null;
            tourImages = null;
            bikeIcon = null;
            savingEnabledVisible = false;
            fabThirdVisible = false;
            altitudeVisibility = 0;
            savingDisabledVisible = false;
            bikeSelected = false;
            bikeMissing = false;
        }

        String tourDataBikeModelName;
        // Only set when this pass found a bike under 0x49221, so the model is read just when its
        // name will be shown.
        if ((dirtyFlags & 0x100000L) != 0) {
            // read bike.model
            BikeModelModel tourDataBikeModel;
            if (tourDataBike != null) {
                tourDataBikeModel = tourDataBike.getModel();
            } else {
                tourDataBikeModel = null;
            }
            updateRegistration(0, tourDataBikeModel);

            // read bike.model.name
            if (tourDataBikeModel != null) {
                tourDataBikeModelName = tourDataBikeModel.getName();
            } else {
                tourDataBikeModelName = null;
            }
        } else {
            tourDataBikeModelName = null;
        }

        ImageModel bikeProfileImage;
        boolean profileImageMissing;
        // Entered only when the bike exists (0x200000 or 0x2000000). Example: bike present with a
        // null profile image and 0x4d220 dirty gives 0x2000000, so profileImageMissing is true and
        // the placeholder is shown.
        if ((dirtyFlags & 0x2200000L) != 0) {
            // read bike.profileImage
            if (tourDataBike != null) {
                bikeProfileImage = tourDataBike.getProfileImage();
            } else {
                bikeProfileImage = null;
            }
            updateRegistration(14, bikeProfileImage);

            profileImageMissing = (dirtyFlags & 0x2000000L) != 0 && bikeProfileImage == null;
        } else {
            bikeProfileImage = null;
            profileImageMissing = false;
        }

        // With no bike the text becomes the tour_detail_selectbike string; with a bike it keeps
        // the model name read above, which may be null if the model or name is null.
        if ((dirtyFlags & 0x49221L) != 0) {
            // bike selected ? bike.model.name : @string/tour_detail_selectbike
            if (!bikeSelected) {
                tourDataBikeModelName = mActionText.getResources().getString(R.string.tour_detail_selectbike);
            }
        } else {
            tourDataBikeModelName = null;
        }

        // A missing bike forces a null image so loadImage clears mLogoImage rather than keep an
        // old bike's picture.
        if ((dirtyFlags & 0x4d260L) != 0) {
            if (bikeMissing) {
                bikeProfileImage = null;
            }
            updateRegistration(6, bikeProfileImage);
        } else {
            bikeProfileImage = null;
        }

        int placeholderVisibility;
        int profileImageVisibility;
        // A missing bike always counts as a missing image. Example: bike null gives mboundView7
        // VISIBLE and mLogoImage GONE; a bike with an image gives the reverse.
        if ((dirtyFlags & 0x4d220L) != 0) {
            if (bikeMissing) {
                profileImageMissing = true;
            }
            if (profileImageMissing) {
                dirtyFlags |= 0x1000000L | 0x40000000L;
            } else {
                dirtyFlags |= 0x800000L | 0x20000000L;
            }
            placeholderVisibility = profileImageMissing ? View.VISIBLE : View.GONE;
            profileImageVisibility = profileImageMissing ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are never written, because the setter below runs under the same mask
            // 0x4d220.
            placeholderVisibility = 0;
            profileImageVisibility = 0;
        }

        // Only invalidateAll sets 0x40000, so listeners are attached on the first pass from the
        // constructor and again on each later invalidateAll.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mFabFirst.setOnClickListener(mCallback2);
            this.mFabSecond.setOnClickListener(mCallback1);
            this.mFabThird.setOnClickListener(mCallback5);
            this.mIconImage.setOnClickListener(mCallback6);
            this.mFabFourth.setOnClickListener(mCallback3);
            this.mFabFifth.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x48400L) != 0) {
            BindingAdapters.setVisible(this.mFabThird, fabThirdVisible);
        }
        // The header binding shares this view model and is updated after full invalidation or
        // setViewModel only.
        if ((dirtyFlags & 0x48000L) != 0) {
            this.mInfoBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4a000L) != 0) {
            this.mToggleWrapper.setFlag(viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x4d220L) != 0) {
            this.mboundView7.setVisibility(placeholderVisibility);
            this.mLogoImage.setVisibility(profileImageVisibility);
        }
        if ((dirtyFlags & 0x4d260L) != 0) {
            BindingAdapters.loadImage(this.mLogoImage, bikeProfileImage);
        }
        // One flag governs the altitude chart, its label and both altitude support cards, so they
        // appear and disappear together.
        if ((dirtyFlags & 0x48800L) != 0) {
            this.tourDetailAltitudeChart.setVisibility(altitudeVisibility);
            this.mAltitudeText.setVisibility(altitudeVisibility);
            this.mSupportCard1.setVisibility(altitudeVisibility);
            this.mSupportCard2.setVisibility(altitudeVisibility);
        }
        if ((dirtyFlags & 0x49022L) != 0) {
            this.mSecondaryCard.setInfoValue(avgSpeedText);
            this.mSupportCard1.setInfoValue(maxAltitudeText);
            this.mThirdCard.setInfoValue(topSpeedText);
        }
        if ((dirtyFlags & 0x69022L) != 0) {
            // mSupportCard2 gets the min altitude under its own mask 0x69022, so a change to tour
            // field id 33 updates it without touching the other cards.
            this.mSupportCard2.setInfoValue(minAltitudeText);
        }
        if ((dirtyFlags & 0x49220L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mIconImage, bikeIcon);
        }
        if ((dirtyFlags & 0x59020L) != 0) {
            // tourImages is null when the tour is null, and that null is passed on to
            // setImageList.
            BindingAdapters.setImageList(this.mRecyclerView, tourImages);
        }
        if ((dirtyFlags & 0x49221L) != 0) {
            TextViewBindingAdapter.setText(this.mActionText, tourDataBikeModelName);
        }
        if ((dirtyFlags & 0x48080L) != 0) {
            BindingAdapters.setVisible(this.mFabFourth, savingEnabledVisible);
            BindingAdapters.setVisible(this.mFabFifth, savingDisabledVisible);
        }

        // Included layouts run their pending bindings after this binding's own views, in this
        // fixed order.
        executeBindingsOn(tourAppBar);
        executeBindingsOn(mInfoBar);
        executeBindingsOn(map);
        executeBindingsOn(mToggleWrapper);
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false and leaves the
     * binding unchanged, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
