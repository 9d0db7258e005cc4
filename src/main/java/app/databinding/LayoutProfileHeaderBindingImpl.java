/*
 * Binds the profile header to a ProfileViewModel. It observes three LiveData values from the model
 * (user, profile picture and logged-in state) and the current UserModel itself, and pushes their
 * values into the header texts, the two icons and the nested photo binding. Every observed slot
 * and every setter sets one bit in mDirtyFlags. executeBindings takes a snapshot of those bits and
 * recomputes only the values whose bit mask intersects it. It then runs the photo binding's
 * pending work in the same pass. Bit 1 is the UserModel, 2 user data, 4 the photo binding, 8
 * picture, 16 logged-in state, 32 the model, 64 and 128 specific user fields, and 256 full
 * invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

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

import app.generated.callback.ClickAdapter;
import app.format.CountryNames;
import app.format.ViewVisibility;
import app.viewmodel.ProfileViewModel;

import at.dalvinix.R;
import at.dalvinix.model.UserModel;

/**
 * Both icon clicks arrive through ClickAdapter callbacks in onItemClick.
 */
public class LayoutProfileHeaderBindingImpl extends LayoutProfileHeaderBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    /**
     * The root view is kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mcallback1;
    @Nullable
    private final View.OnClickListener mcallback2;
    /**
     * Written only under synchronized(this), since change callbacks and setters can run on threads
     * other than the one that binds.
     */
    private long mDirtyFlags;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the included photo layout also counts, so the header reports itself
            // dirty while its child is.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.photo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is the only bit that attaches click listeners, and it is part of every value
            // mask, so one pass recomputes everything.
            this.mDirtyFlags = 256L;
        }
        // The child is invalidated too, because the header's pass ends by executing the child's
        // bindings.
        this.photo.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // The local ids match the registration calls. 0 is the UserModel, 1 user data, 2 the photo
        // binding, 3 picture data and 4 logged-in data.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            return false;
                        }
                        return this.onChangeViewModelIsLoading((MutableLiveData)object, n2);
                    }
                    return this.onChangeViewModelProfilePicture((LiveData)object, n2);
                }
                return this.onChangeProfileImage((LayoutProfileImageBinding)object, n2);
            }
            return this.onChangeViewModelUser((LiveData)object, n2);
        }
        return this.onChangeSummaryUser((UserModel)object, n2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so its LiveData observation follows the same
        // lifecycle as the header.
        this.photo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int n, View view) {
        // Id 1 comes from primaryIcon and id 2 from secondaryIcon, and both call onPremiumClicked.
        // A null model, or any other id, is ignored.
        if (n != 1) {
            if (n == 2) {
                ProfileViewModel profileViewModel = this.model;
                boolean bl = profileViewModel != null;
                if (bl) {
                    profileViewModel.onPremiumClicked();
                }
            }
        } else {
            ProfileViewModel profileViewModel = this.model;
            boolean bl = profileViewModel != null;
            if (bl) {
                profileViewModel.onPremiumClicked();
            }
        }
    }

    @Override
    public void setSummary(@Nullable ProfileViewModel profileViewModel) {
        this.model = profileViewModel;
        synchronized (this) {
            // The model is stored before the bit is set. The pass reads this.model, so it always
            // sees the newest model.
            this.mDirtyFlags = this.mDirtyFlags | 32L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel profileViewModel = this.model;
        String email;
        String fullName;
        String displayName;
        Boolean loggedIn;
        int loggedInVisibility;
        int loggedOutVisibility;
        String country;
        Bitmap bitmap;
        boolean nameEmpty;
        // Mask 507 holds every bit except 4. A change only in the photo binding (l = 4) therefore
        // skips all model reads, matches no setter mask below, and ends at executeBindingsOn.
        if ((507L & l) != 0L) {
            if ((483L & l) != 0L) {
                LiveData<UserModel> userData;
                if (profileViewModel != null) {
                    userData = profileViewModel.getUser();
                } else {
                    userData = null;
                }
                // This replaces any earlier observation in slot 1 with the current model's user
                // LiveData, so swapping models stops updates from the old one.
                this.updateLiveDataRegistration(1, userData);
                UserModel userModel;
                if (userData != null) {
                    userModel = userData.getValue();
                } else {
                    userModel = null;
                }
                // The UserModel is registered as well, so its own property changes reach
                // onChangeSummaryUser as bits 1, 64 or 128.
                this.updateRegistration(0, userModel);
                // Mask 291 (256, 32, 2, 1) covers the email and name. It does not include the
                // field-specific bits 64 and 128.
                long nameFlags = l & 291L;
                if (nameFlags != 0L) {
                    if (userModel != null) {
                        email = userModel.getEmail();
                        fullName = userModel.getFullName();
                    } else {
                        email = null;
                        fullName = null;
                    }
                    nameEmpty = TextUtils.isEmpty(fullName);
                    if (nameFlags != 0L) {
                        // records which branch of the name placeholder is taken
                        l |= nameEmpty ? 1024L : 512L;
                    }
                } else {
                    email = null;
                    fullName = null;
                    nameEmpty = false;
                }
                // Mask 419 adds bit 128, so a change to user field 14 recomputes only the country.
                // For example, with l = 128 this block runs, nameFlags is 0, and only titleText is
                // set.
                if ((l & 419L) != 0L) {
                    country = CountryNames.countryName(userModel != null ? userModel.getCountry() : null);
                } else {
                    country = null;
                }
                // Mask 355 adds bit 64, so a change to user field 18 refreshes only the subtitle.
                displayName = (l & 355L) != 0L && userModel != null ? userModel.getDisplayName() : null;
            } else {
                displayName = null;
                email = null;
                country = null;
                fullName = null;
                nameEmpty = false;
            }
            if ((l & 296L) != 0L) {
                LiveData<Bitmap> pictureData;
                if (profileViewModel != null) {
                    pictureData = profileViewModel.getProfilePicture();
                } else {
                    pictureData = null;
                }
                this.updateLiveDataRegistration(3, pictureData);
                if (pictureData != null) {
                    bitmap = pictureData.getValue();
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            if ((l & 304L) != 0L) {
                LiveData loggedInData;
                if (profileViewModel != null) {
                    loggedInData = profileViewModel.getLoggedInState();
                } else {
                    loggedInData = null;
                }
                this.updateLiveDataRegistration(4, loggedInData);
                if (loggedInData != null) {
                    loggedIn = (Boolean) loggedInData.getValue();
                } else {
                    loggedIn = null;
                }
                // safeUnbox turns a missing or null value into false, so an unknown state is bound
                // like a logged-out one.
                boolean bl = ViewDataBinding.safeUnbox(loggedIn);
                // The two icons are given visibilities computed from opposite booleans, so they
                // are driven as a pair.
                loggedInVisibility = ViewVisibility.visibleOrGone(bl);
                loggedOutVisibility = ViewVisibility.visibleOrGone(!bl);
            } else {
                loggedIn = null;
                // These defaults are never applied, because the setVisibility calls below are
                // guarded by the same mask 304.
                loggedOutVisibility = 0;
                loggedInVisibility = 0;
            }
        } else {
            loggedIn = null;
            displayName = null;
            email = null;
            nameEmpty = false;
            bitmap = null;
            country = null;
            loggedOutVisibility = 0;
            loggedInVisibility = 0;
            fullName = null;
        }
        long nameFlags = l & 291L;
        // The placeholder string is used whenever the full name is null or empty. When nameFlags
        // is 0 the result is unused, since valueText is set only under that mask.
        String name = nameFlags != 0L ? nameEmpty ? this.valueText.getResources().getString(R.string.profile_nameplaceholder) : fullName : null;
        if ((l & 419L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, country);
        }
        if ((l & 355L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, displayName);
        }
        if (nameFlags != 0L) {
            TextViewBindingAdapter.setText(this.detailText, email);
            TextViewBindingAdapter.setText(this.valueText, name);
        }
        if ((l & 296L) != 0L) {
            this.photo.setBitmap(bitmap);
        }
        if ((l & 304L) != 0L) {
            // The raw Boolean, which may be null, is passed to the child, which unboxes it itself.
            this.photo.setEnabled(loggedIn);
            this.primaryIcon.setVisibility(loggedOutVisibility);
            this.secondaryIcon.setVisibility(loggedInVisibility);
        }
        if ((l & 256L) != 0L) {
            // Listeners are attached only on full invalidation. They read this.model at click
            // time, so a model change does not need them reattached.
            this.primaryIcon.setOnClickListener(this.mcallback1);
            this.secondaryIcon.setOnClickListener(this.mcallback2);
        }
        // This runs last, so the child's pass picks up the bitmap and enabled values set above
        // within the same frame.
        ViewDataBinding.executeBindingsOn(this.photo);
    }

    static {
        // Nine slots: 0 to 6 come from the layout's tags, 7 is the included photo layout and 8 is
        // an id-only view.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 0 (the root), and its binding is placed in slot
        // 7.
        INCLUDES.setIncludes(0, new String[]{"layout_profile_image"}, new int[]{7}, new int[]{R.layout.layout_profile_image});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.profile_header_text_layout, 8);
    }

    public LayoutProfileHeaderBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 9, INCLUDES, VIEWS_BY_ID));
    }

    private LayoutProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 5 gives room for the registrations 0 to 4 that onFieldChange
        // handles.
        super(bindingComponent, view, 5, (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (LayoutProfileImageBinding)bindings[7], (AppCompatTextView)bindings[1], (ConstraintLayout)bindings[8], (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[6]);
        // This all-ones value is overwritten by the invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Registering the photo binding as contained routes its changes to local field 2, which is
        // onChangeProfileImage.
        this.setContainedBinding(this.photo);
        this.valueText.setTag(null);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.setRootTag(view);
        // The ClickAdapter ids must match the ids checked in onItemClick.
        this.mcallback2 = new ClickAdapter(this, 2);
        this.mcallback1 = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    private boolean onChangeProfileImage(LayoutProfileImageBinding photoPreviewBinding, int n) {
        // Only field id 0, meaning the whole child changed, is handled.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        return true;
    }

    private boolean onChangeSummaryUser(UserModel userModel, int n) {
        if (n != 0) {
            // Field 18 maps to bit 64 (subtitle), field 14 maps to bit 128 (title), and field 0
            // maps to bit 1, which is part of every user mask.
            if (n != 18) {
                if (n != 14) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 128L;
                }
                return true;
            }
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 64L;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 is in mask 304, which refreshes the photo's enabled state and both icon
            // visibilities.
            this.mDirtyFlags = this.mDirtyFlags | 16L;
        }
        return true;
    }

    private boolean onChangeViewModelProfilePicture(LiveData<Bitmap> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8L;
        }
        return true;
    }

    private boolean onChangeViewModelUser(LiveData<UserModel> liveData, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the summary variable is accepted, so every other id returns false.
        if (at.dalvinix.BR.summary == variableId) {
            setSummary((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
