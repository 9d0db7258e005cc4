/*
 * Binds the profile screen's views to a ProfileViewModel: it reads the view model's LiveData and
 * observable values, formats them, writes them into labels, images and visibilities, and routes
 * clicks back to the view model. Each observed value sits in a numbered slot, and a change in a
 * slot sets that slot's dirty bit. executeBindings then tests bitmasks over those bits to
 * recompute and set only the views that depend on them. The dirty flags are the state shared
 * between the change handlers and the binding pass, and they are read and written under the
 * object's lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import app.binding.BindingAdapters;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.ProfileViewModel;

import at.dalvinix.R;
import at.dalvinix.model.UserModel;

import app.format.CountryNames;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;

@SuppressWarnings("unchecked")
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements ClickAdapter.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id instead of by layout tag fill slots 14 to 27 of the bindings array. Slots
     * 0 to 13 hold the root and the thirteen tagged views that the binding pass writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutDurationPlaceholder, 14);
        sViewsWithIds.put(R.id.layoutDistancePlaceholder, 15);
        sViewsWithIds.put(R.id.layoutTourStatPlaceholder, 16);
        sViewsWithIds.put(R.id.icEdit, 17);
        sViewsWithIds.put(R.id.layoutDuration, 18);
        sViewsWithIds.put(R.id.layoutDistance, 19);
        sViewsWithIds.put(R.id.layoutTourStat, 20);
        sViewsWithIds.put(R.id.layoutDataLink, 21);
        sViewsWithIds.put(R.id.icEmergencyContact, 22);
        sViewsWithIds.put(R.id.icFriends, 23);
        sViewsWithIds.put(R.id.tvFriendsCount, 24);
        sViewsWithIds.put(R.id.icMedicalData, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.btnPremium, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // variables
    private long mDirtyFlags_ = -1;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Click listeners that pass their fixed id to onItemClick. They are created once in the
     * constructor and attached only on a pass where the invalidate-all bit 0x400 is dirty.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 28 sizes the bindings array for slots 0 to 27: the root, the thirteen bound views, and the
     * fourteen id-mapped views.
     */
    public ActivityProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, 0 to 7, that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , bindings[15] != null ? LayoutRootBinding.bind((android.view.View) bindings[15]) : null
            , (android.widget.LinearLayout) bindings[18]
            , bindings[14] != null ? LayoutRootBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , bindings[16] != null ? LayoutRootBinding.bind((android.view.View) bindings[16]) : null
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings matched each view by, before the listeners are made and
        // the first rebind is requested.
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.loadingContainer.setTag(null);
        this.startButtonLayout.setTag(null);
        this.pauseButtonLayout.setTag(null);
        this.stopButtonLayout.setTag(null);
        this.editButtonLayout.setTag(null);
        // The base class has no field for the root, so it is kept here and taken from slot 0.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.distanceLabel.setTag(null);
        this.durationLabel.setTag(null);
        this.pauseLabel.setTag(null);
        this.startedAtLabel.setTag(null);
        this.statusLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickAdapter(this, 5);
        mCallback3 = new ClickAdapter(this, 3);
        mCallback2 = new ClickAdapter(this, 2);
        mCallback4 = new ClickAdapter(this, 4);
        mCallback1 = new ClickAdapter(this, 1);
        // Sets only bit 0x400. Every mask tested in executeBindings contains that bit, so the
        // first pass computes every value and attaches the listeners.
        invalidateAll();
    }


    /**
     * Each handler reacts only to a whole-value change (field id 0) by setting its slot's bit.
     * Here the distance sets 0x20, which lies in both 0x723 and 0x523, so the pass rereads the
     * user for its unit setting and reformats the distance.
     */
    private boolean onChangeFloatData(androidx.lifecycle.LiveData<java.lang.Float> FloatData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-user change sets 0x1. User property 14 sets 0x200, which lies in mask 0x703 but not
     * in 0x503 or 0x523, so it recomputes only the country name and leaves the full name and
     * distance untouched.
     */
    private boolean onChangeUser(at.dalvinix.model.UserModel ViewModelUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x1L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The picture-visible flag sets 0x4, which updates the visibilities of backImage and
     * shareImage.
     */
    private boolean onChangeBooleanData(androidx.lifecycle.LiveData<java.lang.Boolean> BooleanData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The friend request ObservableField sets 0x10, which refreshes the count text and its
     * visibility.
     */
    private boolean onChangeObservableInt(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFriendRequestCountValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The profile picture sets 0x8, which only resends the bitmap.
     */
    private boolean onChangeBitmapData(androidx.lifecycle.LiveData<android.graphics.Bitmap> BitmapData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Replacing the user LiveData's value sets 0x2, which falls in every user-dependent mask.
     */
    private boolean onChangeUserData(androidx.lifecycle.LiveData<at.dalvinix.model.UserModel> UserData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The duration sets 0x80, which only reformats the duration text.
     */
    private boolean onChangeLongData(androidx.lifecycle.LiveData<java.lang.Long> LongData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The tour count sets 0x40, which only rewrites the status label.
     */
    private boolean onChangeIntData(androidx.lifecycle.LiveData<java.lang.Integer> IntData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags_ |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x400 instead of merging, which is enough because every
                // mask includes that bit.
                mDirtyFlags_ = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the change handlers and executeBindings, so it never sees a
        // half-updated value.
        synchronized(this) {
            return mDirtyFlags_ != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so each case casts the object back to the type registered there. A true
        // result tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((at.dalvinix.model.UserModel) object, fieldId);
            case 1 :
                return onChangeUserData((androidx.lifecycle.LiveData<at.dalvinix.model.UserModel>) object, fieldId);
            case 2 :
                return onChangeBooleanData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBitmapData((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeObservableInt((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeFloatData((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeIntData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeLongData((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }

    /**
     * Routes a click by its listener's id: 1 loadingContainer to onPremiumEvent, 2
     * startButtonLayout to openTerms, 3 pauseButtonLayout to openPrivacy, 4 stopButtonLayout to
     * openImprint, 5 backImage to onPremiumClicked. The view model is copied into a local so it
     * cannot become null between the check and the call; when there is no view model, the click is
     * dropped.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ProfileViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPremiumClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openPrivacy();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTerms();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openImprint();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPremiumEvent();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during the pass sets
        // fresh bits and schedules another pass instead of being lost. The bits are: 0x1 user
        // properties, 0x2 user LiveData, 0x4 picture flag, 0x8 picture, 0x10 friend request field,
        // 0x20 distance, 0x40 tour count, 0x80 duration, 0x200 user property 14, 0x400 invalidate
        // all.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags_;
            mDirtyFlags_ = 0;
        }
        // Read once so the whole pass uses one view model even if the field changes meanwhile.
        ProfileViewModel viewModel = this.viewModel;
        String friendRequestCountText;
        String distanceText;
        String viewModelUserFullName;
        String countryName;
        int friendRequestCountVisibility;
        String durationText;
        int profilePictureVisibility;
        int placeholderVisibility;
        Bitmap profilePicture;
        String tourCountText;

        // 0x7ff covers bits 0x1 through 0x400, so any dirty bit leads into the reads. Otherwise
        // every value stays null or 0, and since each later mask lies inside 0x7ff, no setter
        // runs.
        if ((dirtyFlags & 0x7ffL) != 0) {
            boolean isMetric;
            // The user is read whenever the full name, the country or the distance is needed,
            // because distance formatting depends on the user's unit setting.
            if ((dirtyFlags & 0x723L) != 0) {
                // read viewModel.user
                LiveData<UserModel> userData;
                if (viewModel != null) {
                    userData = viewModel.getUser();
                } else {
                    userData = null;
                }
                // Registering on every pass moves the observer in slot 1 to whatever LiveData the
                // view model returns now, and removes it when that LiveData is null.
                updateLiveDataRegistration(1, userData);
                UserModel viewModelUser;
                if (userData != null) {
                    viewModelUser = userData.getValue();
                } else {
                    viewModelUser = null;
                }
                // Slot 0 watches the user object itself, so its property changes reach
                // onChangeUser.
                updateRegistration(0, viewModelUser);
                if ((dirtyFlags & 0x503L) != 0 && viewModelUser != null) {
                    viewModelUserFullName = viewModelUser.getFullName();
                } else {
                    viewModelUserFullName = null;
                }
                if ((dirtyFlags & 0x703L) != 0) {
                    // With no user, CountryNames receives null.
                    countryName = CountryNames.countryName(viewModelUser != null ? viewModelUser.getCountry() : null);
                } else {
                    countryName = null;
                }
                // With no user, the distance is formatted as non-metric.
                isMetric = (dirtyFlags & 0x523L) != 0 && viewModelUser != null ? viewModelUser.isMetricUnits() : false;
            } else {
                isMetric = false;
                viewModelUserFullName = null;
                countryName = null;
            }
            if ((dirtyFlags & 0x504L) != 0) {
                LiveData<Boolean> pictureVisibleData;
                if (viewModel != null) {
                    pictureVisibleData = viewModel.getProfilePictureVisible();
                } else {
                    pictureVisibleData = null;
                }
                updateLiveDataRegistration(2, pictureVisibleData);
                // safeUnbox turns a null value into false. The picture and the placeholder always
                // get opposite arguments, so a missing flag gives the placeholder
                // visibleOrGone(true) and the picture visibleOrGone(false).
                boolean pictureVisible = ViewDataBinding.safeUnbox(pictureVisibleData != null ? pictureVisibleData.getValue() : null);
                profilePictureVisibility = ViewVisibility.visibleOrGone(pictureVisible);
                placeholderVisibility = ViewVisibility.visibleOrGone(!pictureVisible);
            } else {
                profilePictureVisibility = 0;
                placeholderVisibility = 0;
            }
            if ((dirtyFlags & 0x508L) != 0) {
                LiveData<Bitmap> pictureData;
                if (viewModel != null) {
                    pictureData = viewModel.getProfilePicture();
                } else {
                    pictureData = null;
                }
                updateLiveDataRegistration(3, pictureData);
                if (pictureData != null) {
                    profilePicture = pictureData.getValue();
                } else {
                    profilePicture = null;
                }
            } else {
                profilePicture = null;
            }
            // Kept in a local so the same mask result drives both the text and the visibility.
            long friendRequestFlags = dirtyFlags & 0x510L;
            if (friendRequestFlags != 0) {
                ObservableField<Integer> friendRequestCountField;
                if (viewModel != null) {
                    friendRequestCountField = viewModel.getFriendRequestCountValue();
                } else {
                    friendRequestCountField = null;
                }
                updateRegistration(4, friendRequestCountField);
                // A missing field counts as 0, which gives the text "0" and View.GONE; a count of
                // 3 gives "3" and View.VISIBLE.
                int friendRequestCount = ViewDataBinding.safeUnbox(friendRequestCountField != null ? friendRequestCountField.get() : null);
                friendRequestCountText = Integer.toString(friendRequestCount);
                boolean hasFriendRequests = friendRequestCount > 0;
                if (friendRequestFlags != 0) {
                    dirtyFlags |= hasFriendRequests ? 0x1000L : 0x800L;
                }
                friendRequestCountVisibility = hasFriendRequests ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                friendRequestCountText = null;
                friendRequestCountVisibility = 0;
            }
            if ((dirtyFlags & 0x523L) != 0) {
                LiveData<Float> distanceData;
                if (viewModel != null) {
                    distanceData = viewModel.getDistance();
                } else {
                    distanceData = null;
                }
                updateLiveDataRegistration(5, distanceData);
                // A null distance becomes 0f before it is formatted with the root view's context
                // and the user's unit choice.
                float distance = ViewDataBinding.safeUnbox(distanceData != null ? distanceData.getValue() : null);
                distanceText = DistanceFormatter.formatDistance(getRoot().getContext(), distance, isMetric);
            } else {
                distanceText = null;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                LiveData<Integer> tourCountData;
                if (viewModel != null) {
                    // The status label's number comes from getFriendRequestCount, a LiveData in
                    // slot 6 that is separate from the ObservableField in slot 4.
                    tourCountData = viewModel.getFriendRequestCount();
                } else {
                    tourCountData = null;
                }
                updateLiveDataRegistration(6, tourCountData);
                tourCountText = Integer.toString(ViewDataBinding.safeUnbox(tourCountData != null ? tourCountData.getValue() : null));
            } else {
                tourCountText = null;
            }
            if ((dirtyFlags & 0x580L) != 0) {
                LiveData<Long> durationData;
                if (viewModel != null) {
                    durationData = viewModel.getDuration();
                } else {
                    durationData = null;
                }
                updateLiveDataRegistration(7, durationData);
                // A null duration becomes 0L before formatting.
                long viewModelDurationUnboxValue = ViewDataBinding.safeUnbox(durationData != null ? durationData.getValue() : null);
                durationText = DurationFormatter.formatDuration(viewModelDurationUnboxValue);
            } else {
                durationText = null;
            }
        } else {
            profilePictureVisibility = 0;
            friendRequestCountVisibility = 0;
            countryName = null;
            placeholderVisibility = 0;
            profilePicture = null;
            viewModelUserFullName = null;
            distanceText = null;
            durationText = null;
            friendRequestCountText = null;
            tourCountText = null;
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once;
        // editButtonLayout receives no listener.
        if ((dirtyFlags & 0x400L) != 0) {
            this.backImage.setOnClickListener(mCallback5);
            this.loadingContainer.setOnClickListener(mCallback1);
            this.startButtonLayout.setOnClickListener(mCallback2);
            this.pauseButtonLayout.setOnClickListener(mCallback3);
            this.stopButtonLayout.setOnClickListener(mCallback4);
        }

        if ((dirtyFlags & 0x504L) != 0) {
            // backImage takes the placeholder visibility and shareImage the picture visibility,
            // which are computed from opposite inputs.
            this.backImage.setVisibility(placeholderVisibility);
            this.shareImage.setVisibility(profilePictureVisibility);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // Receives null when there is no view model or no picture yet.
            BindingAdapters.setBitmap(this.shareImage, profilePicture);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so repeated passes do not reset it.
            TextViewBindingAdapter.setText(this.titleLabel, friendRequestCountText);
            this.titleLabel.setVisibility(friendRequestCountVisibility);
        }
        if ((dirtyFlags & 0x703L) != 0) {
            // distanceLabel shows the user's country name, not a distance.
            TextViewBindingAdapter.setText(this.distanceLabel, countryName);
        }
        if ((dirtyFlags & 0x503L) != 0) {
            // durationLabel shows the user's full name.
            TextViewBindingAdapter.setText(this.durationLabel, viewModelUserFullName);
        }
        if ((dirtyFlags & 0x523L) != 0) {
            // pauseLabel shows the formatted distance.
            TextViewBindingAdapter.setText(this.pauseLabel, distanceText);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            TextViewBindingAdapter.setText(this.startedAtLabel, durationText);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, tourCountText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable and returns false for every id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
