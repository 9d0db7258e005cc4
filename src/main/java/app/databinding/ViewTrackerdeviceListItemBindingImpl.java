/*
 * Concrete binding for the tracker device list row. Calling setTrackerDevice, or a field change on
 * the observed device, bike, bike model or profile image, sets bits in mDirtyFlags and asks for a
 * rebind; executeBindings later reads and clears those bits to decide which views to rewrite. Bit
 * 0x1 reloads the device fields, 0x2 the model name, 0x4 the profile image and 0x8 the bike and
 * all that depends on it, while 0x10 is a full invalidation. Bits 0x20 to 0x100 are only set
 * locally during one pass. Every flag access is synchronized on the binding, so marking and the
 * read-and-clear step never interleave.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.format.DateConverter;
import app.format.ViewVisibility;

import at.dalvinix.R;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TrackerDeviceModel;

public class ViewTrackerdeviceListItemBindingImpl extends ViewTrackerdeviceListItemBinding {

		@Nullable
		private static final ViewDataBinding.IncludedLayouts sIncludes = null;
		@Nullable
		private static final SparseIntArray sViewsWithIds;
		static {
				// Only the last-refresh label gets an id-only slot (index 8) so mapBindings
				// returns it; the other views are found through their binding tags.
				sViewsWithIds = new SparseIntArray();
				sViewsWithIds.put(R.id.tracker_last_refresh_label, 8);
		}
		private final LinearLayout mLayoutRoot;
		private final AppCompatImageView mBatteryIcon;
		/**
		 * Starts with every bit set; this initializer runs after the super constructor returns,
		 * and the constructor's invalidateAll then replaces it with 0x10.
		 */
		private long mDirtyFlags = -1L;

		public ViewTrackerdeviceListItemBindingImpl(@NonNull final DataBindingComponent t, @NonNull final View root) {
				// mapBindings walks the inflated root and returns 9 views indexed as the layout
				// assigns them, with index 0 the root LinearLayout.
				this(t, root, ViewDataBinding.mapBindings(t, root, 9, sIncludes, sViewsWithIds));
		}

		private ViewTrackerdeviceListItemBindingImpl(final DataBindingComponent t, final View root, final Object[] objects) {
				// Index mapping: 7 nameText, 5 imeiText, 6 modelText, 3 statusText, 2 batteryText,
				// 1 deviceImage, 8 the last-refresh label; 4 observable local fields (device, bike
				// model, profile image, bike) are declared to the base class.
				super(t, root, 4, (AppCompatTextView) objects[7], (AppCompatTextView) objects[5], (AppCompatTextView) objects[6], (AppCompatTextView) objects[3], (AppCompatTextView) objects[2], (AppCompatImageView) objects[1], (AppCompatTextView) objects[8]);
				this.nameText.setTag(null);
				this.mLayoutRoot = (LinearLayout) objects[0];
				this.mLayoutRoot.setTag(null);
				this.mBatteryIcon = (AppCompatImageView) objects[4];
				this.mBatteryIcon.setTag(null);
				this.imeiText.setTag(null);
				this.modelText.setTag(null);
				this.statusText.setTag(null);
				this.batteryText.setTag(null);
				this.deviceImage.setTag(null);
				this.setRootTag(root);
				// Schedules a first full pass so the row is filled even before any device is set.
				this.invalidateAll();
		}

		@Override
		public void invalidateAll() {
				synchronized (this) {
						// Assigns rather than ORs: 0x10 alone passes every mask in
						// executeBindings, so every view is rewritten, including the fixed IMEI
						// label that only this bit updates.
						mDirtyFlags = 16L;
				}
				requestRebind();
		}

		@Override
		public boolean hasPendingBindings() {
				synchronized (this) {
						return mDirtyFlags != 0L;
				}
		}
		/**
		 * Routes a change by registration slot: 0 device, 1 bike model, 2 profile image, 3 bike;
		 * returning true tells the base class a rebind is needed.
		 */
		@Override
		protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				switch (localFieldId) {
						case 0: {
								return this.onTrackerChanged((TrackerDeviceModel) object, fieldId);
						}
						case 1: {
								return this.onBikeModelChanged((BikeModelModel) object, fieldId);
						}
						case 2: {
								return this.onProfileImageChanged((ImageModel) object, fieldId);
						}
						case 3: {
								return this.onBikeChanged((BikeModel) object, fieldId);
						}
						default: {
								return false;
						}
				}
		}

		/**
		 * Field id 0 sets the device bit and id 6 sets the bike bit, so the bike, its image and
		 * the model text are recomputed; other ids are ignored.
		 */
		private boolean onTrackerChanged(final TrackerDeviceModel trackerDeviceModel, final int n) {
				switch (n) {
						case 0: {
								synchronized (this) {
										mDirtyFlags |= 0x1L;
										return true;
								}
						}
						case 6: {
								synchronized (this) {
										mDirtyFlags |= 0x8L;
										return true;
								}
						}
						default: {
								return false;
						}
				}
		}

		/**
		 * For the bike, id 0 sets the bike bit, id 38 the profile-image bit and id 34 the model
		 * bit, so each change redoes only the views that depend on it.
		 */
		private boolean onBikeChanged(final BikeModel bikeModel, final int n) {
				switch (n) {
						case 0: {
								synchronized (this) {
										mDirtyFlags |= 0x8L;
										return true;
								}
						}
						case 38: {
								synchronized (this) {
										mDirtyFlags |= 0x4L;
										return true;
								}
						}
						case 34: {
								synchronized (this) {
										mDirtyFlags |= 0x2L;
										return true;
								}
						}
						default: {
								return false;
						}
				}
		}

		/**
		 * An id-0 change of the bike model sets 0x2, which reruns the model-name lookup and
		 * modelText.
		 */
		private boolean onBikeModelChanged(final BikeModelModel bikeModelModel, final int n) {
				switch (n) {
						case 0: {
								synchronized (this) {
										mDirtyFlags |= 0x2L;
										return true;
								}
						}
						default: {
								return false;
						}
				}
		}

		/**
		 * An id-0 change of the profile image sets 0x4, which reloads deviceImage and recomputes
		 * its visibility.
		 */
		private boolean onProfileImageChanged(final ImageModel imageModel, final int n) {
				switch (n) {
						case 0: {
								synchronized (this) {
										mDirtyFlags |= 0x4L;
										return true;
								}
						}
						default: {
								return false;
						}
				}
		}

		@Override
		public void setTrackerDevice(@Nullable final TrackerDeviceModel mTrackerDevice) {
				// Points slot 0 at the new device so its later changes arrive through
				// onFieldChange.
				this.updateRegistration(0, mTrackerDevice);
				this.mTrackerDevice = mTrackerDevice;
				synchronized (this) {
						mDirtyFlags |= 0x1L;
				}
				this.notifyPropertyChanged(34);
				super.requestRebind();
		}

		@Override
		protected void executeBindings() {
				long dirtyFlags;
				synchronized (this) {
						// Snapshot and clear under the lock, so flags set while the views are
						// being written start the next pass instead of being lost.
						dirtyFlags = mDirtyFlags;
						mDirtyFlags = 0L;
				}
				TrackerDeviceModel mTrackerDevice = this.mTrackerDevice;
				String nameTextValue = null;
				int visibilityGroup = 0;
				String imeiTextValue = null;
				String modelTextValue = null;
				BikeModel bikeModel = null;
				String lastRefreshDateTimeValue = null;
				Integer deviceBatteryPcnt = null;
				String deviceBatteryPcntValue = null;
				ImageModel imageModel = null;
				boolean hasBike = false;
				boolean noBike = false;
				BikeModelModel bikeModelModel = null;
				// 0x1F covers every bit set from outside a pass; with none of them set, nothing
				// below is recomputed or written.
				if ((dirtyFlags & 0x1FL) != 0x0L) {
						if ((dirtyFlags & 0x11L) != 0x0L) {
								Long statusTimestamp = null;
								if (mTrackerDevice != null) {
										imeiTextValue = mTrackerDevice.getImei();
										deviceBatteryPcnt = mTrackerDevice.getDeviceBatteryPercent();
										statusTimestamp = mTrackerDevice.getStatusTimestamp();
								}
								// safeUnbox turns a missing percentage into 0, so a device without
								// battery data shows "0%", and 85 becomes "85%"; String.valueOf of
								// an int is never null, so the suffix is always added.
								final int batteryPercent = ViewDataBinding.safeUnbox(deviceBatteryPcnt);
								lastRefreshDateTimeValue = DateConverter.formatTimestamp(statusTimestamp);
								final String string = String.valueOf(batteryPercent);
								deviceBatteryPcntValue = ((string != null) ? string.concat("%") : null);
						}
						// The bike is read on every pass that gets here, because the image, model
						// and visibility steps all start from it.
						bikeModel = ((mTrackerDevice != null) ? mTrackerDevice.getBike() : null);
						// Slot 3 is re-pointed on each pass, so the listener follows whichever
						// bike the device currently has.
						this.updateRegistration(3, bikeModel);
						if ((dirtyFlags & 0x1DL) != 0x0L) {
								imageModel = ((bikeModel != null) ? bikeModel.getProfileImage() : null);
								this.updateRegistration(2, imageModel);
								hasBike = bikeModel != null;
								if ((dirtyFlags & 0x1DL) != 0x0L) {
										// Derived bit 0x100 records that a bike exists; it later
										// gates the visibility of deviceImage.
										dirtyFlags |= (hasBike ? 256L : 128L);
								}
						}
						if ((dirtyFlags & 0x1BL) != 0x0L) {
								noBike = bikeModel == null;
								if ((dirtyFlags & 0x1BL) != 0x0L) {
										// Derived bit 0x20 means a bike exists and its model name
										// is needed; 0x40 means no bike, so modelText gets the
										// select-bike string instead.
										dirtyFlags |= (noBike ? 64L : 32L);
								}
						}
				}
				// Only with a bike present is slot 1 pointed at its model; otherwise
				// modelTextValue stays null.
				if ((dirtyFlags & 0x20L) != 0x0L) {
						bikeModelModel = ((bikeModel != null) ? bikeModel.getModel() : null);
						this.updateRegistration(1, bikeModelModel);
						if (bikeModelModel != null) {
								modelTextValue = bikeModelModel.getName();
						}
				}
				// True only when a bike exists and has a profile image; for example, a bike with a
				// null image gives false and the image view is gone.
				final boolean mIndicatorVisible = (dirtyFlags & 0x100L) != 0x0L && imageModel != null;
				if ((dirtyFlags & 0x1BL) != 0x0L) {
						// With a bike but no model or model name, modelText is set to null.
						nameTextValue = (noBike ? this.modelText.getResources().getString(R.string.tracker_detail_selectbike) : modelTextValue);
				}
				if ((dirtyFlags & 0x1DL) != 0x0L) {
						visibilityGroup = ViewVisibility.visibleOrGone(hasBike ? mIndicatorVisible : false);
				}
				if ((dirtyFlags & 0x11L) != 0x0L) {
						// nameText gets the formatted status timestamp, imeiText the battery
						// percentage and statusText the IMEI; the battery icon is chosen from the
						// raw percentage, which may be null.
						TextViewBindingAdapter.setText(this.nameText, lastRefreshDateTimeValue);
						BindingAdapters.setBatteryIcon(this.mBatteryIcon, deviceBatteryPcnt);
						TextViewBindingAdapter.setText(this.imeiText, deviceBatteryPcntValue);
						TextViewBindingAdapter.setText(this.statusText, imeiTextValue);
				}
				if ((dirtyFlags & 0x1BL) != 0x0L) {
						TextViewBindingAdapter.setText(this.modelText, nameTextValue);
				}
				if ((dirtyFlags & 0x10L) != 0x0L) {
						// batteryText only ever gets the fixed IMEI label plus a colon, so it is
						// set only on full invalidation.
						TextViewBindingAdapter.setText(this.batteryText, this.batteryText.getResources().getString(R.string.general_imei) + ":");
				}
				if ((dirtyFlags & 0x1DL) != 0x0L) {
						BindingAdapters.loadImage(this.deviceImage, imageModel);
						// The image is loaded even when the view is then hidden; loading and
						// visibility share the 0x1D mask, so they always change together.
						this.deviceImage.setVisibility(visibilityGroup);
				}
		}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the trackerDevice variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (at.dalvinix.BR.trackerDevice == variableId) {
            setTrackerDevice((TrackerDeviceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
