/*
 * Shows a tracker device's state in an info window: the icon image appears only while the device
 * has a current tour, and the bike's profile image decides which of two image views is visible.
 * The device, chosen profile image, bike profile image and bike are observed in slots 0 to 3, so a
 * change in any of them sets its dirty bit through onFieldChange. executeBindings derives branch
 * bits from the null checks and updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;

import at.dalvinix.BR;
import at.dalvinix.R;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TrackerDeviceModel;

public class ViewTrackerdeviceInfowindowBindingImpl extends ViewTrackerdeviceInfowindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 device, 0x2 chosen profile image, 0x4 bike profile image, 0x8 bike, 0x10
     * invalidate all. Higher bits only record branch results inside executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AppCompatImageView profileImageView;

    public ViewTrackerdeviceInfowindowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar frame has no binding expression and is found by id at slot 4, then passed as
        // the container.
        sViewsWithIds.put(R.id.tour_finished_avatar_image, 4);
    }

    private ViewTrackerdeviceInfowindowBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (FrameLayout) bindings[4]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.profileImageView.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes every gate in executeBindings, since each mask (0x1f, 0x11, 0x1d)
            // includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((TrackerDeviceModel) object, fieldId);
            case 1:
                return onChangeProfileImage((ImageModel) object, fieldId);
            case 2:
                return onChangeImage((ImageModel) object, fieldId);
            case 3:
                return onChangeBike((BikeModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(TrackerDeviceModel model, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the device rereads everything tied to bit 0x1, including
            // the current tour id and the bike.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // A device change reported with field id 6 is handled as a bike change, setting 0x8
            // rather than 0x1.
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProfileImage(ImageModel profileImage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeImage(ImageModel image, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBike(BikeModel bike, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // A bike change reported with field id 38 is handled as a bike image change, setting
            // 0x4.
            case 38: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDevice(@Nullable TrackerDeviceModel Device) {
        // Moves the slot 0 observer from any previous device to this one before the field is
        // replaced.
        updateRegistration(0, Device);
        this.device = Device;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrackerDeviceModel device = this.device;

        ImageModel profileImage = null;
        boolean noProfileImage = false;
        int imageConnectedVisibility = 0;
        boolean noBike = false;
        BikeModel bike = null;
        int iconImageVisibility = 0;
        boolean noTour = false;
        boolean noImage = false;
        ImageModel profileBikeImage = null;
        int imageDefaultVisibility = 0;

        // 0x1f covers all five input bits, so any change rereads the device's bike, while the tour
        // check below is limited to 0x11.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                // read device.currentTourId == null
                noTour = (device != null ? device.getCurrentTourId() : null) == null;
                // 0x400 marks no tour and 0x200 a tour. iconImage is then GONE without a current
                // tour id and VISIBLE with one, and a null device counts as no tour.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (noTour) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read (device.currentTourId == null) ? View.GONE : View.VISIBLE
                iconImageVisibility = noTour ? View.GONE : View.VISIBLE;
            }
            if (device != null) {
                // read device.bike
                bike = device.getBike();
            }
            // Each pass registers slot 3 with the current bike, so changes to it reach
            // onChangeBike.
            updateRegistration(3, bike);


            // read (device.bike == null)
            noBike = (bike) == (null);
            if ((dirtyFlags & 0x1fL) != 0) {
                if (noBike) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x2000 is set for a present bike and gates the read of its profile image below,
            // while 0x4000 marks a missing bike.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (noBike) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        // Runs only when a bike exists. For example, a device with a bike after invalidateAll
        // gives at least 0x10 | 0x20 | 0x2000, so the profile image is read and registered in slot
        // 2.
        if ((dirtyFlags & 0x2020L) != 0) {

            if (bike != null) {
                // read device.bike.profileImage
                profileBikeImage = bike.getProfileImage();
            }
            updateRegistration(2, profileBikeImage);


            // read device.bike.profileImage == null, only when the bike is set
            noProfileImage = (dirtyFlags & 0x2000L) != 0 && (profileBikeImage) == (null);
        }
        // The chosen image is null without a bike and the bike's profile image otherwise, and it
        // is observed in slot 1.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (noBike) {
                // read null
                profileImage = null;
            } else {
                // read device.bike.profileImage
                profileImage = profileBikeImage;
            }
            updateRegistration(1, profileImage);
        }
        // Skipped for a change of the chosen image alone (0x2), since noImage depends only on the
        // bike and its image.
        if ((dirtyFlags & 0x1dL) != 0) {

            // read (device.bike == null) ? true : (device.bike.profileImage == null)
            noImage = noBike ? true : noProfileImage;
            if ((dirtyFlags & 0x1dL) != 0) {
                // The 0x100/0x80 and 0x1000/0x800 pairs record the noImage branch. The
                // visibilities below are taken from noImage directly.
                if (noImage) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (noImage) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // The two views swap. With no bike or no bike image, profileImageView is VISIBLE and
            // statusImage GONE, and the other way round when an image exists.
            imageConnectedVisibility = noImage ? View.VISIBLE : View.GONE;
            imageDefaultVisibility = noImage ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.iconImage.setVisibility(iconImageVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.profileImageView.setVisibility(imageConnectedVisibility);
            this.statusImage.setVisibility(imageDefaultVisibility);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // statusImage receives the chosen image, which is null when there is no bike.
            BindingAdapters.setImageModel(this.statusImage, profileImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the device variable id is accepted, and any other id returns false.
        if (at.dalvinix.BR.device == variableId) {
            setDevice((TrackerDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
