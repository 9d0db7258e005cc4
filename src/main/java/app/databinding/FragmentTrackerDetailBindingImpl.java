/*
 * Binds a tracker-detail screen to a TrackerDetailViewModel. It reads the view model's LiveData
 * and the current TrackerDeviceModel, turns them into texts, icons, checked states and
 * visibilities, and pushes them into the views that mapBindings located. Observers and model
 * property callbacks set bits in mDirtyFlags through onFieldChange. executeBindings later takes
 * those bits and refreshes only the views whose masks intersect them. User input flows the other
 * way: switch and picker listeners write into the tracker model or view-model LiveData, and click
 * and refresh adapters route into onItemClick and onRefresh, which call view-model actions. Three
 * included layouts are invalidated, checked and executed alongside this binding.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import at.dalvinix.R;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TrackerDeviceAlarmModel;
import at.dalvinix.model.TrackerDeviceModel;

import app.binding.BindingAdapters;
import app.binding.SettingNumberPickerBindingKt;
import app.binding.SettingSwitchBindingKt;
import app.generated.callback.ClickAdapter;
import app.generated.callback.RefreshAdapter;
import app.model3.ActivationMode;
import app.model3.PowerMode;
import compat.DrawableLoader;
import app.network.UiText;
import app.format.DateConverter;
import app.format.ViewVisibility;
import app.viewmodel.TrackerDetailViewModel;

import java.util.List;

/**
 * Implements both adapter callbacks, so every click listener and the swipe-refresh listener built
 * in the constructor leads back into this object with a numeric source id. The view fields and the
 * viewModel variable read throughout come from the parent binding, filled by the super constructor
 * call.
 */
public class FragmentTrackerDetailBindingImpl extends FragmentTrackerDetailBinding implements ClickAdapter.Callback, RefreshAdapter.Callback {

    /**
     * Tells mapBindings which layouts are included in which container slot, so it can build their
     * child bindings; filled once in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views located by id rather than by a binding tag; these
     * occupy slots 49 to 69.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 70 is the total slot count. It must equal the 70 passed to mapBindings in the public
        // constructor, because the private constructor reads array indices up to 69.
        sIncludes = new ViewDataBinding.IncludedLayouts(70);
        // Slot 1 is the container that hosts the toolbar and loading-overlay includes. Their child
        // bindings land in slots 46 and 48, and the name, slot and layout arrays pair up by
        // position.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar", "view_loading_overlay"},
                new int[]{46, 48}, new int[]{R.layout.layout_toolbar,
                        R.layout.view_loading_overlay});
        // Slot 27 hosts the base-map include, whose child binding lands in slot 47.
        sIncludes.setIncludes(27, new String[]{"layout_base_map"},
                new int[]{47}, new int[]{R.layout.layout_base_map});
        // Each entry pairs a resource id with the slot the private constructor later casts;
        // changing a slot number here without changing the matching cast hands the wrong view to a
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tracker_setting_notconfirmed_icon, 49);
        sViewsWithIds.put(R.id.bike_scrollview, 50);
        sViewsWithIds.put(R.id.tracker_detail_content, 51);
        sViewsWithIds.put(R.id.tracker_detail_header, 52);
        sViewsWithIds.put(R.id.tracker_imei, 53);
        sViewsWithIds.put(R.id.tracker_detail_tour_layout, 54);
        sViewsWithIds.put(R.id.tracker_tour_header, 55);
        sViewsWithIds.put(R.id.tracker_emergency_header, 56);
        sViewsWithIds.put(R.id.tracker_emergency_hint_layout, 57);
        sViewsWithIds.put(R.id.tracker_detail_notification_setting_layout, 58);
        sViewsWithIds.put(R.id.tracker_notification_settings, 59);
        sViewsWithIds.put(R.id.tracker_notification_disabled, 60);
        sViewsWithIds.put(R.id.tracker_geofence_map_disabled_icon, 61);
        sViewsWithIds.put(R.id.tracker_geofence_overlay_text, 62);
        sViewsWithIds.put(R.id.tracker_battery_layout, 63);
        sViewsWithIds.put(R.id.tracker_bike_battery_alert_level_overlay_text, 64);
        sViewsWithIds.put(R.id.tracker_sleepmode_layout, 65);
        sViewsWithIds.put(R.id.tracker_sleepmode_radioGroup, 66);
        sViewsWithIds.put(R.id.tracker_chargemode_layout, 67);
        sViewsWithIds.put(R.id.tracker_detail_charge_modes, 68);
        sViewsWithIds.put(R.id.tracker_messages_layout, 69);
    }
    // listeners
    private InverseBindingListener batteryAlarmCallback = new InverseBindingListener() {
        // Pushes the switchNotifications state back into the current tracker's batteryAlarm. The
        // chain viewModel, tracker LiveData, tracker value is checked link by link, and if any
        // link is null the new switch state is dropped without error. The value is written into
        // the existing TrackerDeviceModel object rather than posted as a new LiveData value, so no
        // LiveData observer fires. Any rebind depends on the model raising property id 4, which
        // onChangeTrackerDeviceModel turns into bit 26.
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.batteryAlarm
            //         is viewModel.tracker.value.setBatteryAlarm((java.lang.Boolean) callbackArg_0)
            Boolean callbackArg_0 = SettingSwitchBindingKt.getSwitchState(switchNotifications);
            // localize variables for thread safety
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // Until setViewModel has supplied a view model, switch changes made by the user are
            // discarded here.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                // A view model whose getTracker returns null also drops the change instead of
                // failing.
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    // A tracker LiveData that holds no value yet drops the change as well; nothing
                    // queues it for later.
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setBatteryAlarm((java.lang.Boolean) callbackArg_0)
                        viewModelTrackerValue.setBatteryAlarm(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the pickerInterval number picker: the picked Integer becomes the tracker's
     * bikeBatteryVoltageAlertLevel under the same three null checks. If the model then reports
     * property id 7, bit 30 is set and executeBindings feeds the value back to both pickerInterval
     * and chartSpeed under mask 0x140080210.
     */
    private InverseBindingListener batteryVoltageAlertCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.bikeBatteryVoltageAlertLevel
            //         is viewModel.tracker.value.setBikeBatteryVoltageAlertLevel((java.lang.Integer) callbackArg_0)
            Integer callbackArg_0 = SettingNumberPickerBindingKt.getPickerValue(pickerInterval);
            // localize variables for thread safety
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A missing view model, tracker LiveData or tracker value makes the picked number
            // vanish without trace.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setBikeBatteryVoltageAlertLevel((java.lang.Integer) callbackArg_0)
                        viewModelTrackerValue.setBikeBatteryVoltageAlertLevel(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * switchSound's state becomes the tracker's disconnectedAlarm. It is read back under mask
     * 0x120080210, whose property bit 29 is set for property id 17.
     */
    private InverseBindingListener disconnectedAlarmCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.disconnectedAlarm
            //         is viewModel.tracker.value.setDisconnectedAlarm((java.lang.Boolean) callbackArg_0)
            Boolean callbackArg_0 = SettingSwitchBindingKt.getSwitchState(switchSound);
            // localize variables for thread safety
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // Same three-step null walk as the other tracker listeners; any missing link drops the
            // state.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setDisconnectedAlarm((java.lang.Boolean) callbackArg_0)
                        viewModelTrackerValue.setDisconnectedAlarm(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Attached to pickerVolume, this listener writes the picked Integer into the view model's
     * alarmCountdown with setValue, so it goes through LiveData rather than the tracker object.
     * Slot 1 observes that LiveData, sets bit 1, and executeBindings writes the value back to
     * pickerVolume under mask 0x100080002. setValue is LiveData's main-thread setter, so this
     * relies on the picker reporting changes on the UI thread.
     */
    private InverseBindingListener batteryVoltageAlertLevelCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.alarmCountdown
            //         is viewModel.alarmCountdown.setValue((java.lang.Integer) callbackArg_0)
            Integer callbackArg_0 = SettingNumberPickerBindingKt.getPickerValue(pickerVolume);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.alarmCountdown != null
            boolean viewModelAlarmCountdownJavaLangObjectNull = false;
            // viewModel.alarmCountdown
            MutableLiveData<Integer> viewModelAlarmCountdown = null;
            // Only two links here: a null view model or a null alarmCountdown LiveData drops the
            // value.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.alarmCountdown
                viewModelAlarmCountdown = viewModel.getAlarmCountdown();

                viewModelAlarmCountdownJavaLangObjectNull = (viewModelAlarmCountdown) != (null);
                if (viewModelAlarmCountdownJavaLangObjectNull) {
                    // viewModel.alarmCountdown.setValue((java.lang.Integer) callbackArg_0)
                    viewModelAlarmCountdown.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * switchVibrate's state becomes the tracker's recordDaytour. Property id 39 sets bit 23, which
     * only mask 0x100880210 among the switch masks contains.
     */
    private InverseBindingListener recordDaytourCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.recordDaytour
            //         is viewModel.tracker.value.setRecordDaytour((java.lang.Boolean) callbackArg_0)
            Boolean callbackArg_0 = SettingSwitchBindingKt.getSwitchState(switchVibrate);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each listener re-reads the view model field when it fires, which is why a new view
            // model needs no new listener.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setRecordDaytour((java.lang.Boolean) callbackArg_0)
                        viewModelTrackerValue.setRecordDaytour(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * switchLights' state becomes the tracker's emergencyAlertActive. It is read back under mask
     * 0x101080210, property bit 24.
     */
    private InverseBindingListener emergencyAlertCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.emergencyAlertActive
            //         is viewModel.tracker.value.setEmergencyAlertActive((java.lang.Boolean) callbackArg_0)
            Boolean callbackArg_0 = SettingSwitchBindingKt.getSwitchState(switchLights);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setEmergencyAlertActive((java.lang.Boolean) callbackArg_0)
                        viewModelTrackerValue.setEmergencyAlertActive(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Attached to pickerDelay, this listener writes the picked Integer into the view model's
     * geofenceRadius with setValue. Slot 11 observes that LiveData, so the change sets bit 11
     * (0x800), and pickerDelay is rewritten under mask 0x100080800.
     */
    private InverseBindingListener batteryVoltageAlertLevelTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.geofenceRadius
            //         is viewModel.geofenceRadius.setValue((java.lang.Integer) callbackArg_0)
            Integer callbackArg_0 = SettingNumberPickerBindingKt.getPickerValue(pickerDelay);
            // localize variables for thread safety
            // viewModel.geofenceRadius != null
            boolean viewModelGeofenceRadiusJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel.geofenceRadius
            MutableLiveData<Integer> viewModelGeofenceRadius = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A missing view model or geofenceRadius LiveData drops the picked radius.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.geofenceRadius
                viewModelGeofenceRadius = viewModel.getGeofenceRadius();

                viewModelGeofenceRadiusJavaLangObjectNull = (viewModelGeofenceRadius) != (null);
                if (viewModelGeofenceRadiusJavaLangObjectNull) {
                    // viewModel.geofenceRadius.setValue((java.lang.Integer) callbackArg_0)
                    viewModelGeofenceRadius.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * switchAlarm's state becomes the tracker's movementAlarm. It is read back under mask
     * 0x110080210, property bit 28.
     */
    private InverseBindingListener movementAlarmCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.movementAlarm
            //         is viewModel.tracker.value.setMovementAlarm((java.lang.Boolean) callbackArg_0)
            Boolean callbackArg_0 = SettingSwitchBindingKt.getSwitchState(switchAlarm);
            // localize variables for thread safety
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setMovementAlarm((java.lang.Boolean) callbackArg_0)
                        viewModelTrackerValue.setMovementAlarm(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * switchTracking's state becomes the tracker's theftAlarm. It is read back under mask
     * 0x108080210, property bit 27.
     */
    private InverseBindingListener theftAlarmCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.theftAlarm
            //         is viewModel.tracker.value.setTheftAlarm((java.lang.Boolean) callbackArg_0)
            Boolean callbackArg_0 = SettingSwitchBindingKt.getSwitchState(switchTracking);
            // localize variables for thread safety
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setTheftAlarm((java.lang.Boolean) callbackArg_0)
                        viewModelTrackerValue.setTheftAlarm(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * switchAutoStart's state becomes the tracker's tourNotification. It is read back under mask
     * 0x102080210, property bit 25.
     */
    private InverseBindingListener tourNotificationCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tracker.value.tourNotification
            //         is viewModel.tracker.value.setTourNotification((java.lang.Boolean) callbackArg_0)
            Boolean callbackArg_0 = SettingSwitchBindingKt.getSwitchState(switchAutoStart);
            // localize variables for thread safety
            // viewModel
            TrackerDetailViewModel viewModel = FragmentTrackerDetailBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.tracker.value != null
            boolean viewModelTrackerValueJavaLangObjectNull = false;
            // viewModel.tracker.value
            TrackerDeviceModel viewModelTrackerValue = null;
            // viewModel.tracker
            LiveData<TrackerDeviceModel> viewModelTracker = null;
            // viewModel.tracker != null
            boolean viewModelTrackerJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                // read viewModel.tracker
                viewModelTracker = viewModel.getTracker();

                viewModelTrackerJavaLangObjectNull = (viewModelTracker) != (null);
                if (viewModelTrackerJavaLangObjectNull) {
                    // read viewModel.tracker.value
                    viewModelTrackerValue = viewModelTracker.getValue();

                    viewModelTrackerValueJavaLangObjectNull = (viewModelTrackerValue) != (null);
                    if (viewModelTrackerValueJavaLangObjectNull) {
                        // viewModel.tracker.value.setTourNotification((java.lang.Boolean) callbackArg_0)
                        viewModelTrackerValue.setTourNotification(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Pending-change bits, read and written only under synchronized(this). Bits 0 to 18 mirror the
     * 19 observed slots of onFieldChange, bit 19 marks a new view model, bits 20 to 31 mark single
     * TrackerDeviceModel properties, and bit 32 (0x100000000) means rebind everything. Starting at
     * -1L sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with bit 32 alone. Bits above 32 appear only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click listeners are built once in the constructor and attached only on a full rebind. Follow
     * the id each carries, not the field name, to find the action: batteryAlarmClickListener
     * carries id 2, which calls refreshBikeSelection.
     */
    private final android.view.View.OnClickListener batteryAlarmClickListener;
    /**
     * Built with source id 1; onRefresh does not look at the id, and any swipe calls
     * viewModel.refresh.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final android.view.View.OnClickListener chargeModeClickListener;
    private final android.view.View.OnClickListener notificationClickListener;
    private final android.view.View.OnClickListener energyModeOnClickListener;
    private final android.view.View.OnClickListener energyModeOffClickListener;
    private final android.view.View.OnClickListener sleepModeClickListener;
    private final android.view.View.OnClickListener geofenceClickListener;
    private final android.view.View.OnClickListener dalvinixContactClickListener;
    private final android.view.View.OnClickListener messagesClickListener;
    private final android.view.View.OnClickListener profileClickListener;

    /**
     * Locates all 70 slots in the inflated hierarchy using the include and id tables, then hands
     * the resulting array to the private constructor.
     */
    public FragmentTrackerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }

    /**
     * 19 is the number of observable slots, matching cases 0 to 18 in onFieldChange and the slot
     * ids used by updateRegistration in executeBindings. Each cast below fixes which slot a parent
     * field receives, so an index here must agree with the include and id tables.
     */
    private FragmentTrackerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
                , (androidx.core.widget.NestedScrollView) bindings[50]
                , (ViewLoadingOverlayBinding) bindings[48]
                , (LayoutBaseMapBinding) bindings[47]
                , (LayoutToolbarBinding) bindings[46]
                , (at.dalvinix.ui.view.InfoTile) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
                , (at.dalvinix.ui.view.SettingSwitch) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (at.dalvinix.ui.view.SettingNumberPicker) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
                , (com.github.mikephil.charting.charts.LineChart) bindings[32]
                , (at.dalvinix.ui.view.SubMenuButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (at.dalvinix.ui.view.SettingSwitch) bindings[24]
                , (at.dalvinix.ui.view.SettingNumberPicker) bindings[17]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[42]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[41]
                , (android.widget.RadioGroup) bindings[68]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (at.dalvinix.ui.view.SettingSwitch) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (at.dalvinix.ui.view.SettingSwitch) bindings[16]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[36]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[37]
                , (at.dalvinix.ui.view.SettingNumberPicker) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (at.dalvinix.ui.view.InfoTile) bindings[9]
                , (at.dalvinix.ui.view.SubMenuButton) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (at.dalvinix.ui.view.SubMenuButton) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
                , (com.google.android.material.textfield.TextInputLayout) bindings[53]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
                , (at.dalvinix.ui.view.SettingSwitch) bindings[23]
                , (at.dalvinix.ui.view.SubMenuButton) bindings[15]
                , (android.widget.TextView) bindings[60]
                , (com.google.android.material.button.MaterialButton) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
                , (android.widget.RadioGroup) bindings[66]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (at.dalvinix.ui.view.SettingSwitch) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
                , (at.dalvinix.ui.view.SettingSwitch) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[44]
                , (at.dalvinix.ui.view.InfoTile) bindings[8]
        );
        // Marks the three included bindings as contained in this one; the same three are later
        // invalidated, checked for pending work, given the lifecycle owner and executed alongside
        // this binding.
        setContainedBinding(this.profileSection);
        setContainedBinding(this.detailsSection);
        setContainedBinding(this.trackerAppBar);
        // Clears the tag each view carried for mapBindings, leaving the tag free once the views
        // are stored in fields.
        this.infoTileDistance.setTag(null);
        this.switchNotifications.setTag(null);
        this.titleText.setTag(null);
        this.pickerInterval.setTag(null);
        this.layoutSettings.setTag(null);
        this.chartSpeed.setTag(null);
        this.buttonSubMenu.setTag(null);
        this.imageIcon.setTag(null);
        this.labelTime.setTag(null);
        this.labelSpeed.setTag(null);
        this.labelAltitude.setTag(null);
        this.switchSound.setTag(null);
        this.pickerVolume.setTag(null);
        this.radioMetric.setTag(null);
        this.radioImperial.setTag(null);
        this.layoutRadio.setTag(null);
        this.switchVibrate.setTag(null);
        this.layoutOptions.setTag(null);
        this.switchLights.setTag(null);
        this.radioOn.setTag(null);
        this.radioOff.setTag(null);
        this.pickerDelay.setTag(null);
        this.labelBattery.setTag(null);
        this.infoTileBattery.setTag(null);
        this.buttonBattery.setTag(null);
        this.layoutBattery.setTag(null);
        this.buttonLocation.setTag(null);
        this.layoutLocation.setTag(null);
        this.layoutHeader.setTag(null);
        this.inputName.setTag(null);
        this.textHint.setTag(null);
        this.switchAlarm.setTag(null);
        this.buttonAlarm.setTag(null);
        this.buttonSave.setTag(null);
        this.layoutMain.setTag(null);
        this.labelTitle.setTag(null);
        this.labelSubtitle.setTag(null);
        this.labelStatus.setTag(null);
        this.layoutFooter.setTag(null);
        this.labelFooter.setTag(null);
        this.refreshLayout.setTag(null);
        this.switchTracking.setTag(null);
        this.textMessage.setTag(null);
        this.switchAutoStart.setTag(null);
        this.listItems.setTag(null);
        this.infoTileAltitude.setTag(null);
        // Associates the root view with this binding so the binding can be found from the root
        // later.
        setRootTag(root);
        // listeners
        this.batteryAlarmClickListener = new ClickAdapter(this, 2);
        this.refreshListener = new RefreshAdapter(this, 1);
        this.chargeModeClickListener = new ClickAdapter(this, 10);
        this.notificationClickListener = new ClickAdapter(this, 11);
        this.energyModeOnClickListener = new ClickAdapter(this, 8);
        this.energyModeOffClickListener = new ClickAdapter(this, 7);
        this.sleepModeClickListener = new ClickAdapter(this, 9);
        this.geofenceClickListener = new ClickAdapter(this, 5);
        this.dalvinixContactClickListener = new ClickAdapter(this, 6);
        this.messagesClickListener = new ClickAdapter(this, 3);
        this.profileClickListener = new ClickAdapter(this, 4);
        // Must follow the listener construction. It sets bit 32, and the first executeBindings
        // uses that bit to attach these listeners and the inverse callbacks; with the fields still
        // null, null listeners would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 alone is enough because every mask tested in
            // executeBindings includes it, so all values are recomputed and all one-time wiring
            // repeats.
            mDirtyFlags = 0x100000000L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes their
        // content.
        trackerAppBar.invalidateAll();
        detailsSection.invalidateAll();
        profileSection.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are read under the lock. The included bindings are asked
        // afterwards, outside it, and each answers for its own state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (trackerAppBar.hasPendingBindings()) {
            return true;
        }
        if (detailsSection.hasPendingBindings()) {
            return true;
        }
        if (profileSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TrackerDetailViewModel viewModel) {
        // The field is written before the flag, so the pass that sees bit 19 reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 19 (0x80000) is in every value mask of executeBindings but not in the
            // 0x100000000 wiring check. A new view model therefore re-reads and re-registers every
            // LiveData without re-attaching listeners; the callbacks need no re-attach because
            // they read this.viewModel each time they fire.
            mDirtyFlags |= 0x80000L;
        }
        // property id of viewModel
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // ViewDataBinding observes LiveData only while a lifecycle owner is set, so each included
        // binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        trackerAppBar.setLifecycleOwner(lifecycleOwner);
        detailsSection.setLifecycleOwner(lifecycleOwner);
        profileSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration, not
        // a view-model property id, and each slot maps to one dirty bit. Slots as registered in
        // executeBindings: 0 profileEnabled, 1 alarmCountdown, 2 loading2, 4 the tracker object, 5
        // validationRequired, 6 syncing, 7 the bike's ImageModel, 8 the getCalreTorEnabled
        // LiveData, 9 the tracker LiveData, 10 the selected-bike LiveData, 11 geofenceRadius, 13
        // alarms, 15 the BikeModel, 16 messagesLoading, 17 trackerLabel, 18 the contact-saved
        // LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeBatteryVoltageAlertLevel((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeRecordDaytour((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 4:
                return onChangeTrackerDeviceModel((TrackerDeviceModel) object, fieldId);
            case 5:
                return onChangeMovementAlarm((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeEnergyModeActive((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeProfileImage((ImageModel) object, fieldId);
            case 8:
                return onChangeEmergencyAlertActive((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeTrackerDevice((LiveData<TrackerDeviceModel>) object, fieldId);
            case 10:
                return onChangeBikeModel((MutableLiveData<BikeModel>) object, fieldId);
            case 11:
                return onChangeBatteryAlertText((MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onChangeBaseMap((LayoutBaseMapBinding) object, fieldId);
            case 13:
                return onChangeAlarmList((MutableLiveData<List<TrackerDeviceAlarmModel>>) object, fieldId);
            case 14:
                return onChangeLoadingOverlay((ViewLoadingOverlayBinding) object, fieldId);
            case 15:
                return onChangeBikeModelValue((BikeModel) object, fieldId);
            case 16:
                return onChangeMessagesLoading((MutableLiveData<Boolean>) object, fieldId);
            case 17:
                return onChangeSubMenuData((LiveData<UiText>) object, fieldId);
            case 18:
                return onChangeTourNotification((MutableLiveData<Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled for it.
        return false;
    }

    /**
     * Slot 0 holds viewModel.getProfileEnabled(). fieldId 0 is a new LiveData value; it sets bit 0
     * and refreshes the layoutBattery and buttonLocation visibility under mask 0x100080001.
     */
    private boolean onChangeLoadingState(MutableLiveData<Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds alarmCountdown; a new value sets bit 1, which pushes the value into
     * pickerVolume.
     */
    private boolean onChangeBatteryVoltageAlertLevel(MutableLiveData<Integer> BatteryVoltageAlertLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds loading2; bit 2 refreshes layoutMain's visibility and, through the DIN1 mask
     * 0x100480214, textMessage's visibility.
     */
    private boolean onChangeRecordDaytour(MutableLiveData<Boolean> RecordDaytour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change reported for slot 3 sets bit 3. That bit is outside 0x1ffffaff7, so it recomputes
     * none of this binding's values and only schedules a pass.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is the current TrackerDeviceModel. fieldId 0 (any change) sets bit 4, which every
     * tracker mask contains. A named property id sets only its own bit among 20 to 31, so only the
     * views that read that property refresh. Example: fieldId 41 sets 0x8000000, and among the
     * write masks only 0x108080210 contains it, so switchTracking alone is rewritten.
     */
    private boolean onChangeTrackerDeviceModel(TrackerDeviceModel TrackerDeviceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 12) {
            // configConfirmedAt
            synchronized (this) {
                // Bit 20 refreshes only layoutFooter, through mask 0x100180210.
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 40) {
            // sleepMode
            synchronized (this) {
                // Bit 21 refreshes layoutSettings, both energy radios and the labelStatus text,
                // through mask 0x100280210.
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 16) {
            // din1Connected
            synchronized (this) {
                // Bit 22 refreshes infoTileBattery, layoutHeader and textMessage through the DIN1
                // masks.
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 39) {
            // recordDaytour
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 19) {
            // emergencyAlertActive
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 42) {
            // tourNotification
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 4) {
            // batteryAlarm
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 41) {
            // theftAlarm
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 35) {
            // movementAlarm
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 17) {
            // disconnectedAlarm
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 7) {
            // bikeBatteryVoltageAlertLevel
            synchronized (this) {
                // Bit 30 refreshes pickerInterval and chartSpeed together.
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 5) {
            // batteryChargeMode
            synchronized (this) {
                // Bit 31 refreshes labelSpeed, labelAltitude and the two charge-mode radios
                // through mask 0x180080210.
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // Any other property id returns false. The status values read under mask 0x100080210
        // (imei, status timestamp, unplugged, battery percent, sync state and bike voltage) have
        // no bit of their own. They refresh only on fieldId 0, a new tracker value, a new view
        // model or a full rebind.
        return false;
    }

    /**
     * Slot 5 holds validationRequired; bit 5 drives buttonAlarm's visibility.
     */
    private boolean onChangeMovementAlarm(MutableLiveData<Boolean> MovementAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds syncing; bit 6 drives refreshLayout's refreshing state.
     */
    private boolean onChangeEnergyModeActive(MutableLiveData<Boolean> EnergyModeActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds the selected bike's ImageModel; bit 7 refreshes imageIcon's picture and
     * visibility.
     */
    private boolean onChangeProfileImage(ImageModel ProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds the getCalreTorEnabled LiveData; bit 8 drives layoutOptions' visibility.
     */
    private boolean onChangeEmergencyAlertActive(MutableLiveData<Boolean> EmergencyAlertActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is the tracker LiveData itself. fieldId 0 is a new value and sets bit 9, which every
     * tracker mask contains, so the new object is read and re-registered in slot 4. The property
     * ids also handled here set the same bits as in onChangeTrackerDeviceModel: 16, 7, 40 and 5.
     */
    private boolean onChangeTrackerDevice(LiveData<TrackerDeviceModel> TrackerDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 16) {
            // din1Connected
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 7) {
            // bikeBatteryVoltageAlertLevel
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 40) {
            // sleepMode
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 5) {
            // batteryChargeMode
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is the selected-bike LiveData. A new value sets bit 10, while fieldId 38 sets bit 7,
     * the same bit as a change inside the image, so imageIcon is refreshed either way.
     */
    private boolean onChangeBikeModel(MutableLiveData<BikeModel> BikeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 38) {
            // profileImage
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds geofenceRadius; bit 11 pushes the value into pickerDelay.
     */
    private boolean onChangeBatteryAlertText(MutableLiveData<Integer> BatteryAlertText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 is outside 0x1ffffaff7, so a change in slot 12 recomputes no value here.
     */
    private boolean onChangeBaseMap(LayoutBaseMapBinding BaseMap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 holds the alarm list; bit 13 hands the list to listItems through setAlarms.
     */
    private boolean onChangeAlarmList(MutableLiveData<List<TrackerDeviceAlarmModel>> AlarmList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 14 is likewise outside 0x1ffffaff7 and recomputes nothing in this binding.
     */
    private boolean onChangeLoadingOverlay(ViewLoadingOverlayBinding LoadingOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is the selected BikeModel object. Its fieldId 38 sets bit 7, the same bit its
     * LiveData uses, so a swapped profile image refreshes imageIcon.
     */
    private boolean onChangeBikeModelValue(BikeModel BikeModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 38) {
            // profileImage
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 holds messagesLoading; bit 16 forwards the value to profileSection.setFlag.
     */
    private boolean onChangeMessagesLoading(MutableLiveData<Boolean> MessagesLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 holds trackerLabel; bit 17 re-resolves the UiText and sets buttonSubMenu's title.
     */
    private boolean onChangeSubMenuData(LiveData<UiText> SubMenuData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 holds the contact-saved LiveData; bit 18 refreshes buttonBattery's text, colour and
     * background.
     */
    private boolean onChangeTourNotification(MutableLiveData<Boolean> TourNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only one refresh adapter exists, with id 1, so sourceId is not consulted. Without a view
     * model the gesture does nothing. The spinner state itself is written only from the syncing
     * LiveData in executeBindings.
     */
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TrackerDetailViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }

    /**
     * Dispatches on the id each ClickAdapter received in the constructor. Every branch checks the
     * view model again, so clicks before setViewModel are ignored. Ids 7 and 8 choose PowerMode
     * ONLINE or ULTRA through updateSleepMode, and ids 9 and 10 choose ActivationMode
     * AFTER_IGNITION_ON or ON_NEED through batteryStatus.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TrackerDetailViewModel viewModel = this.viewModel;


        switch (sourceId) {
            // Id 7 arrives from radioOn, whose checked state comes from sleepMode equal to ONLINE,
            // so the click and the shown state refer to the same mode.
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.updateSleepMode(PowerMode.ONLINE);
                }
                break;
            }
            // Id 8 arrives from radioOff, checked when sleepMode is ULTRA.
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.updateSleepMode(PowerMode.ULTRA);
                }
                break;
            }
            // Id 9 arrives from radioImperial, checked when batteryChargeMode is
            // AFTER_IGNITION_ON.
            case 9: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.batteryStatus(ActivationMode.AFTER_IGNITION_ON);
                }
                break;
            }
            // Id 2 arrives from buttonSubMenu, whose title is the resolved tracker label.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refreshBikeSelection();
                }
                break;
            }
            // Id 10 arrives from radioMetric, checked when batteryChargeMode is ON_NEED.
            case 10: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.batteryStatus(ActivationMode.ON_NEED);
                }
                break;
            }
            // Id 11 arrives from labelBattery, the view whose visibility follows the sync-pending
            // state.
            case 11: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setLocation();
                }
                break;
            }
            // Id 5 arrives from buttonAlarm, whose visibility follows validationRequired.
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.activate_assistance();
                }
                break;
            }
            // Id 6 arrives from buttonBattery, the contact button whose text reflects whether a
            // contact is saved.
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.add_address();
                }
                break;
            }
            // Id 3 arrives from buttonLocation, which shares the profile-disabled visibility with
            // layoutBattery.
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.validatePhoneNumber();
                }
                break;
            }
            // Id 4 arrives from buttonSave.
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.activateNotifications();
                }
                break;
            }
        }
    }

    /**
     * Works in three stages. It takes and clears the pending bits, then computes each value whose
     * mask intersects them, re-registering every LiveData or observable it reads. Last it writes
     * to views, each write guarded by the same mask as its computation, so placeholder nulls and
     * zeros for skipped values do not reach a view. Branch outcomes are ORed into the local
     * dirtyFlags as bits above 32, and only 0x200000000 and 0x4000000000000 are tested later here.
     * Included bindings execute last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrackerDetailViewModel viewModel = this.viewModel;
        boolean trackerUnplugged;
        boolean din1NotConnected;
        boolean emergencyAlertActive;
        Drawable dalvinixContactBackground;
        Integer alarmCountdownValue;
        String messagesTitle;
        int validationRequiredVisibility;
        boolean syncing;
        int calreTorVisibility;
        Integer bikeBatteryVoltageAlertLevel;
        int loading2Visibility;
        Boolean recordDaytour;
        Boolean theftAlarm;
        Boolean tourNotification;
        Boolean disconnectedAlarm;
        Drawable bikeBatteryIcon;
        String imei;
        String batteryPercentText;
        int syncPendingVisibility;
        String bikeBatteryLabel;
        int din1Visibility;
        int configNotConfirmedVisibility;
        Boolean movementAlarm;
        String din1Text;
        Drawable din1Icon;
        boolean chargeModeOnNeed;
        Boolean batteryAlarm;
        boolean chargeModeAfterIgnition;
        int onNeedVisibility;
        Integer geofenceRadiusValue;
        List<TrackerDeviceAlarmModel> alarms;
        Boolean messagesLoading;
        LiveData<Boolean> loading2Data;
        TrackerDeviceModel tracker;
        boolean loading2;
        boolean sleepModeUltra;
        String notConfirmedText;
        String lastCommunicationText;
        Integer deviceBatteryPercent;
        int afterIgnitionVisibility;
        ImageModel profileImage;
        int profileImageVisibility;
        String dalvinixContactText;
        Boolean loading2Value;
        int dalvinixContactTextColor;
        String trackerLabelText;
        boolean sleepModeOnline;
        int ultraVisibility;
        int profileDisabledVisibility;
        // 0x1ffffaff7 is bits 0 to 32 except 3, 12 and 14, the included-layout slots, so a change
        // only in an included layout skips all of the value work below.
        if ((dirtyFlags & 0x1ffffaff7L) != 0L) {
            // Each block like this re-fetches its LiveData and re-registers it in its slot, so a
            // new view model moves the observer to the new LiveData. With a null view model, null
            // is registered, which drops the previous registration.
            if ((dirtyFlags & 0x100080001L) != 0L) {
                LiveData<Boolean> profileEnabled;
                if (viewModel != null) {
                    profileEnabled = viewModel.getProfileEnabled();
                } else {
                    profileEnabled = null;
                }
                updateLiveDataRegistration(0, profileEnabled);
                // The flag is negated: a null or false profileEnabled unboxes to false and passes
                // true, while true passes false.
                profileDisabledVisibility = ViewVisibility.visibleOrGone(
                        !ViewDataBinding.safeUnbox(profileEnabled != null ? profileEnabled.getValue() : null));
            } else {
                profileDisabledVisibility = 0;
            }
            if ((dirtyFlags & 0x100080002L) != 0L) {
                LiveData<Integer> alarmCountdown;
                if (viewModel != null) {
                    alarmCountdown = viewModel.getAlarmCountdown();
                } else {
                    alarmCountdown = null;
                }
                updateLiveDataRegistration(1, alarmCountdown);
                if (alarmCountdown != null) {
                    alarmCountdownValue = alarmCountdown.getValue();
                } else {
                    alarmCountdownValue = null;
                }
            } else {
                alarmCountdownValue = null;
            }
            if ((dirtyFlags & 0x100080004L) != 0L) {
                if (viewModel != null) {
                    loading2Data = viewModel.getLoading2();
                } else {
                    loading2Data = null;
                }
                updateLiveDataRegistration(2, loading2Data);
                if (loading2Data != null) {
                    loading2Value = loading2Data.getValue();
                } else {
                    loading2Value = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing loading2 value behaves
                // like false.
                loading2 = ViewDataBinding.safeUnbox(loading2Value);
                loading2Visibility = ViewVisibility.visibleOrGone(!loading2);
            } else {
                loading2Data = null;
                loading2Value = null;
                loading2 = false;
                loading2Visibility = 0;
            }
            if ((dirtyFlags & 0x100080000L) != 0L) {
                // getMessageLimitDays is a plain getter with no registration, so the title changes
                // only on a new view model or a full rebind. With 30 days, 30 is formatted into
                // the title string; without a view model the count is 0.
                int messageLimitDays = viewModel != null ? viewModel.getMessageLimitDays() : 0;
                messagesTitle = String.format(labelTitle.getResources().getString(R.string.tracker_messages_title),
                        Integer.valueOf(messageLimitDays));
            } else {
                messagesTitle = null;
            }
            if ((dirtyFlags & 0x100080020L) != 0L) {
                LiveData<Boolean> validationRequired;
                if (viewModel != null) {
                    validationRequired = viewModel.getValidationRequired();
                } else {
                    validationRequired = null;
                }
                updateLiveDataRegistration(5, validationRequired);
                // Negated like profileEnabled: buttonAlarm gets the result of passing true when
                // validationRequired is false or null.
                validationRequiredVisibility = ViewVisibility.visibleOrGone(
                        !ViewDataBinding.safeUnbox(validationRequired != null ? validationRequired.getValue() : null));
            } else {
                validationRequiredVisibility = 0;
            }
            if ((dirtyFlags & 0x100080040L) != 0L) {
                LiveData<Boolean> syncingData;
                if (viewModel != null) {
                    syncingData = viewModel.getSyncing();
                } else {
                    syncingData = null;
                }
                updateLiveDataRegistration(6, syncingData);
                // A null syncing value unboxes to false and stops the refresh spinner when
                // written.
                syncing = ViewDataBinding.safeUnbox(syncingData != null ? syncingData.getValue() : null);
            } else {
                syncing = false;
            }
            if ((dirtyFlags & 0x100080100L) != 0L) {
                LiveData<Boolean> calreTorEnabled;
                if (viewModel != null) {
                    calreTorEnabled = viewModel.getCalreTorEnabled();
                } else {
                    calreTorEnabled = null;
                }
                updateLiveDataRegistration(8, calreTorEnabled);
                // Not negated: layoutOptions follows the getCalreTorEnabled value directly, with
                // null treated as false.
                calreTorVisibility = ViewVisibility.visibleOrGone(
                        ViewDataBinding.safeUnbox(calreTorEnabled != null ? calreTorEnabled.getValue() : null));
            } else {
                calreTorVisibility = 0;
            }
            // 0x1fff80214 combines bits 2, 4 and 9, the view-model and full-rebind bits 19 and 32,
            // and every tracker property bit 20 to 31. Bit 2 is here only because the DIN1 message
            // depends on loading2.
            if ((dirtyFlags & 0x1fff80214L) != 0L) {
                LiveData<TrackerDeviceModel> trackerData;
                if (viewModel != null) {
                    trackerData = viewModel.getTracker();
                } else {
                    trackerData = null;
                }
                // The LiveData (slot 9) and the object it holds (slot 4) are registered
                // separately: the first notices a new tracker, the second notices property changes
                // on the current one.
                updateLiveDataRegistration(9, trackerData);
                if (trackerData != null) {
                    tracker = trackerData.getValue();
                } else {
                    tracker = null;
                }
                updateRegistration(4, tracker);
                // Each property is fetched only when its own bit or a tracker-wide bit is set;
                // otherwise it stays null and its switch is not written in this pass.
                if ((dirtyFlags & 0x140080210L) != 0L && tracker != null) {
                    bikeBatteryVoltageAlertLevel = tracker.getBikeBatteryVoltageAlertLevel();
                } else {
                    bikeBatteryVoltageAlertLevel = null;
                }
                if ((dirtyFlags & 0x100880210L) != 0L && tracker != null) {
                    recordDaytour = tracker.getRecordDaytour();
                } else {
                    recordDaytour = null;
                }
                if ((dirtyFlags & 0x108080210L) != 0L && tracker != null) {
                    theftAlarm = tracker.getTheftAlarm();
                } else {
                    theftAlarm = null;
                }
                if ((dirtyFlags & 0x102080210L) != 0L && tracker != null) {
                    tourNotification = tracker.getTourNotification();
                } else {
                    tourNotification = null;
                }
                // With a null tracker or null sleep mode, both mode flags end up false, so neither
                // energy radio is checked and the plain not-confirmed text is used.
                long sleepModeFlags = dirtyFlags & 0x100280210L;
                if (sleepModeFlags != 0L) {
                    PowerMode sleepMode;
                    if (tracker != null) {
                        sleepMode = tracker.getSleepMode();
                    } else {
                        sleepMode = null;
                    }
                    if (sleepMode != null) {
                        sleepModeOnline = sleepMode.equals(PowerMode.ONLINE);
                        sleepModeUltra = sleepMode.equals(PowerMode.ULTRA);
                    } else {
                        sleepModeOnline = false;
                        sleepModeUltra = false;
                    }
                    if (sleepModeFlags != 0L) {
                        // Records the ULTRA outcome as bit 40, otherwise bit 39, in the local copy
                        // only.
                        dirtyFlags |= sleepModeUltra ? 0x10000000000L : 0x8000000000L;
                    }
                    // In ULTRA mode the not-confirmed label uses the energy-save wording; every
                    // other mode, including null, gets the plain wording.
                    if (sleepModeUltra) {
                        notConfirmedText = labelStatus.getResources()
                                .getString(R.string.tracker_detail_settingsnotconfirmedenergysavemode);
                    } else {
                        notConfirmedText = labelStatus.getResources()
                                .getString(R.string.tracker_detail_settingsnotconfirmed);
                    }
                    ultraVisibility = ViewVisibility.visibleOrGone(sleepModeUltra);
                } else {
                    notConfirmedText = null;
                    ultraVisibility = 0;
                    sleepModeOnline = false;
                    sleepModeUltra = false;
                }
                if ((dirtyFlags & 0x120080210L) != 0L && tracker != null) {
                    disconnectedAlarm = tracker.getDisconnectedAlarm();
                } else {
                    disconnectedAlarm = null;
                }
                // 0x100080210 is the tracker-wide mask. The status values below have no property
                // bits, so they refresh only when the tracker object, its LiveData, the view model
                // or everything changes.
                long statusFlags = dirtyFlags & 0x100080210L;
                if (statusFlags != 0L) {
                    Long statusTimestamp;
                    Boolean unplugged;
                    RecordSyncState syncState;
                    if (tracker != null) {
                        syncState = tracker.getSyncState();
                        statusTimestamp = tracker.getStatusTimestamp();
                        imei = tracker.getImei();
                        unplugged = tracker.getUnplugged();
                        deviceBatteryPercent = tracker.getDeviceBatteryPercent();
                    } else {
                        syncState = null;
                        statusTimestamp = null;
                        imei = null;
                        unplugged = null;
                        deviceBatteryPercent = null;
                    }
                    // Sync counts as pending only for RecordSyncState.isDirty; any other state, or
                    // a null tracker, passes false to the marker's visibility.
                    boolean syncPending = syncState == RecordSyncState.isDirty;
                    String lastCommunication = DateConverter.formatDateTime(statusTimestamp);
                    // A null unplugged flag counts as plugged in, which selects the voltage path
                    // further down.
                    trackerUnplugged = ViewDataBinding.safeUnbox(unplugged);
                    int batteryPercent = ViewDataBinding.safeUnbox(deviceBatteryPercent);
                    if (statusFlags != 0L) {
                        // An unplugged tracker sets bit 34 and a plugged one bit 33. Bit 33 later
                        // decides whether the bike-battery voltage is formatted at all.
                        if (trackerUnplugged) {
                            dirtyFlags |= 0x400000000L | 0x400000000000L | 0x1000000000000L;
                        } else {
                            dirtyFlags |= 0x200000000L | 0x200000000000L | 0x800000000000L;
                        }
                    }
                    syncPendingVisibility = ViewVisibility.visibleOrInvisible(syncPending);
                    lastCommunicationText = textHint.getResources()
                            .getString(R.string.tracker_detail_lastcommunication, lastCommunication);
                    // Unplugged gives label tracker_detail_connected, icon
                    // ic_bike_battery_connected_no and, further down, the value general_no.
                    // Plugged gives the batteryvoltage label, the yes icon and the formatted
                    // voltage.
                    bikeBatteryLabel = infoTileAltitude.getResources()
                            .getString(trackerUnplugged ? R.string.tracker_detail_connected
                                    : R.string.tracker_detail_batteryvoltage);
                    bikeBatteryIcon = DrawableLoader.getDrawable(infoTileAltitude.getContext(),
                            trackerUnplugged ? R.drawable.ic_bike_battery_connected_no
                                    : R.drawable.ic_bike_battery_connected_yes);
                    // A null percent unboxes to 0, so the tile shows "0%", while 87 shows "87%".
                    String batteryPercentString = String.valueOf(batteryPercent);
                    if (batteryPercentString != null) {
                        batteryPercentText = batteryPercentString.concat("%");
                    } else {
                        batteryPercentText = null;
                    }
                } else {
                    batteryPercentText = null;
                    bikeBatteryLabel = null;
                    bikeBatteryIcon = null;
                    imei = null;
                    lastCommunicationText = null;
                    deviceBatteryPercent = null;
                    trackerUnplugged = false;
                    syncPendingVisibility = 0;
                }
                // The outer mask adds bit 2 (loading2) to the tracker mask. The inner checks omit
                // bit 2, so a change to loading2 alone recomputes din1NotConnected for the message
                // below without reloading the DIN1 text and icon.
                if ((dirtyFlags & 0x100480214L) != 0L) {
                    // A null tracker or null din1Connected counts as not connected.
                    boolean din1Connected = ViewDataBinding.safeUnbox(tracker != null ? tracker.getDin1Connected() : null);
                    if ((dirtyFlags & 0x100480210L) != 0L) {
                        if (din1Connected) {
                            dirtyFlags |= 0x4000000000L | 0x10000000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L | 0x8000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x100480210L) != 0L) {
                        Resources resources;
                        int textId;
                        // Connected shows general_yes with ic_din_connected_yes; otherwise
                        // general_no with ic_din_connected_no, both loaded through
                        // infoTileBattery's resources and context.
                        if (din1Connected) {
                            resources = this.infoTileBattery.getResources();
                            textId = R.string.general_yes;
                        } else {
                            resources = this.infoTileBattery.getResources();
                            textId = R.string.general_no;
                        }
                        din1Text = resources.getString(textId);
                        if (din1Connected) {
                            din1Icon = DrawableLoader.getDrawable(this.infoTileBattery.getContext(), R.drawable.ic_din_connected_yes);
                        } else {
                            din1Icon = DrawableLoader.getDrawable(this.infoTileBattery.getContext(), R.drawable.ic_din_connected_no);
                        }
                    } else {
                        din1Text = null;
                        din1Icon = null;
                    }
                    // Not connected sets bit 50 (0x4000000000000) in the local copy, and that bit
                    // makes this pass re-read loading2 before deciding the DIN1 message
                    // visibility.
                    din1NotConnected = !din1Connected;
                    if ((dirtyFlags & 0x100480214L) != 0L) {
                        if (din1NotConnected) {
                            dirtyFlags |= 0x4000000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x100480210L) != 0L) {
                        // layoutHeader is shown or gone by din1NotConnected, so a null tracker
                        // passes true.
                        din1Visibility = ViewVisibility.visibleOrGone(din1NotConnected);
                    } else {
                        din1Visibility = 0;
                    }
                } else {
                    din1Text = null;
                    din1Icon = null;
                    din1NotConnected = false;
                    din1Visibility = 0;
                }
                if ((dirtyFlags & 0x100180210L) != 0L) {
                    // layoutFooter follows a missing configConfirmedAt: null, or no tracker,
                    // passes true, and any timestamp passes false.
                    configNotConfirmedVisibility = ViewVisibility.visibleOrGone(
                            (tracker != null ? tracker.getConfigConfirmedAt() : null) == null);
                } else {
                    configNotConfirmedVisibility = 0;
                }
                if ((dirtyFlags & 0x110080210L) != 0L && tracker != null) {
                    movementAlarm = tracker.getMovementAlarm();
                } else {
                    movementAlarm = null;
                }
                // Only the exact ON_NEED and AFTER_IGNITION_ON values check a radio and reveal its
                // label; null or any other mode leaves both unchecked.
                if ((dirtyFlags & 0x180080210L) != 0L) {
                    ActivationMode batteryChargeMode;
                    if (tracker != null) {
                        batteryChargeMode = tracker.getBatteryChargeMode();
                    } else {
                        batteryChargeMode = null;
                    }
                    if (batteryChargeMode != null) {
                        chargeModeOnNeed = batteryChargeMode.equals(ActivationMode.ON_NEED);
                        chargeModeAfterIgnition = batteryChargeMode.equals(ActivationMode.AFTER_IGNITION_ON);
                    } else {
                        chargeModeAfterIgnition = false;
                        chargeModeOnNeed = false;
                    }
                    onNeedVisibility = ViewVisibility.visibleOrInvisible(chargeModeOnNeed);
                    afterIgnitionVisibility = ViewVisibility.visibleOrInvisible(chargeModeAfterIgnition);
                } else {
                    chargeModeAfterIgnition = false;
                    onNeedVisibility = 0;
                    chargeModeOnNeed = false;
                    afterIgnitionVisibility = 0;
                }
                if ((dirtyFlags & 0x104080210L) != 0L && tracker != null) {
                    batteryAlarm = tracker.getBatteryAlarm();
                } else {
                    batteryAlarm = null;
                }
                // Unlike the Boolean switches above, this value defaults to primitive false, so
                // without a tracker switchLights receives false rather than null.
                if ((dirtyFlags & 0x101080210L) != 0L && tracker != null) {
                    emergencyAlertActive = tracker.getEmergencyAlertActive();
                } else {
                    emergencyAlertActive = false;
                }
            } else {
                // No tracker bit is set: the placeholders here are not written, because every
                // tracker-dependent write below uses a mask that includes the same bits as
                // 0x1fff80214.
                tracker = null;
                bikeBatteryVoltageAlertLevel = null;
                recordDaytour = null;
                theftAlarm = null;
                tourNotification = null;
                disconnectedAlarm = null;
                bikeBatteryIcon = null;
                notConfirmedText = null;
                imei = null;
                lastCommunicationText = null;
                deviceBatteryPercent = null;
                batteryPercentText = null;
                bikeBatteryLabel = null;
                movementAlarm = null;
                din1Text = null;
                din1Icon = null;
                batteryAlarm = null;
                chargeModeAfterIgnition = false;
                onNeedVisibility = 0;
                sleepModeOnline = false;
                sleepModeUltra = false;
                din1NotConnected = false;
                trackerUnplugged = false;
                ultraVisibility = 0;
                syncPendingVisibility = 0;
                din1Visibility = 0;
                configNotConfirmedVisibility = 0;
                chargeModeOnNeed = false;
                afterIgnitionVisibility = 0;
                emergencyAlertActive = false;
            }
            // Mask bits 7, 10 and 15 cover the image, the bike LiveData and the BikeModel, plus
            // view-model and full-rebind bits.
            if ((dirtyFlags & 0x100088480L) != 0L) {
                LiveData<BikeModel> selectedBike;
                if (viewModel != null) {
                    selectedBike = viewModel.getSelectedBike();
                } else {
                    selectedBike = null;
                }
                // The bike LiveData (slot 10), its BikeModel (slot 15) and the bike's ImageModel
                // (slot 7) are registered as a chain, each re-pointed at the current object, so a
                // change at any level refreshes imageIcon.
                updateLiveDataRegistration(10, selectedBike);
                BikeModel selectedBikeValue;
                if (selectedBike != null) {
                    selectedBikeValue = selectedBike.getValue();
                } else {
                    selectedBikeValue = null;
                }
                updateRegistration(15, selectedBikeValue);
                if (selectedBikeValue != null) {
                    profileImage = selectedBikeValue.getProfileImage();
                } else {
                    profileImage = null;
                }
                updateRegistration(7, profileImage);
                // imageIcon is shown only when the selected bike has a profile image; a null bike
                // or null image passes false.
                profileImageVisibility = ViewVisibility.visibleOrGone(profileImage != null);
            } else {
                profileImage = null;
                profileImageVisibility = 0;
            }
            if ((dirtyFlags & 0x100080800L) != 0L) {
                LiveData<Integer> geofenceRadius;
                if (viewModel != null) {
                    geofenceRadius = viewModel.getGeofenceRadius();
                } else {
                    geofenceRadius = null;
                }
                updateLiveDataRegistration(11, geofenceRadius);
                if (geofenceRadius != null) {
                    geofenceRadiusValue = geofenceRadius.getValue();
                } else {
                    geofenceRadiusValue = null;
                }
            } else {
                geofenceRadiusValue = null;
            }
            if ((dirtyFlags & 0x100082000L) != 0L) {
                LiveData<List<TrackerDeviceAlarmModel>> alarmsData;
                if (viewModel != null) {
                    alarmsData = viewModel.getAlarms();
                } else {
                    alarmsData = null;
                }
                updateLiveDataRegistration(13, alarmsData);
                if (alarmsData != null) {
                    alarms = alarmsData.getValue();
                } else {
                    alarms = null;
                }
            } else {
                alarms = null;
            }
            if ((dirtyFlags & 0x100090000L) != 0L) {
                LiveData<Boolean> messagesLoadingData;
                if (viewModel != null) {
                    messagesLoadingData = viewModel.getMessagesLoading();
                } else {
                    messagesLoadingData = null;
                }
                updateLiveDataRegistration(16, messagesLoadingData);
                if (messagesLoadingData != null) {
                    messagesLoading = messagesLoadingData.getValue();
                } else {
                    messagesLoading = null;
                }
            } else {
                messagesLoading = null;
            }
            if ((dirtyFlags & 0x1000a0000L) != 0L) {
                LiveData<UiText> trackerLabel;
                if (viewModel != null) {
                    trackerLabel = viewModel.getTrackerLabel();
                } else {
                    trackerLabel = null;
                }
                updateLiveDataRegistration(17, trackerLabel);
                UiText trackerLabelValue;
                if (trackerLabel != null) {
                    trackerLabelValue = trackerLabel.getValue();
                } else {
                    trackerLabelValue = null;
                }
                // The UiText is resolved against the root view's context; a null label leaves the
                // sub-menu title null.
                if (trackerLabelValue != null) {
                    trackerLabelText = trackerLabelValue.resolve(getRoot().getContext());
                } else {
                    trackerLabelText = null;
                }
            } else {
                trackerLabelText = null;
            }
            long contactFlags = dirtyFlags & 0x1000c0000L;
            if (contactFlags != 0L) {
                LiveData<Boolean> contactSavedData;
                if (viewModel != null) {
                    contactSavedData = viewModel.getDalvinixContactSaved();
                } else {
                    contactSavedData = null;
                }
                updateLiveDataRegistration(18, contactSavedData);
                boolean contactSaved = ViewDataBinding.safeUnbox(contactSavedData != null ? contactSavedData.getValue() : null);
                // The branch outcome is recorded as bits 36, 42 and 44 when saved, or 35, 41 and
                // 43 when not, in the local copy only.
                if (contactFlags != 0L) {
                    if (contactSaved) {
                        dirtyFlags |= 0x1000000000L | 0x40000000000L | 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L | 0x20000000000L | 0x80000000000L;
                    }
                }
                if (contactSaved) {
                    dalvinixContactText = this.buttonBattery.getResources()
                            .getString(R.string.tracker_detail_bikersoscontact_detailsaved);
                } else {
                    dalvinixContactText = this.buttonBattery.getResources()
                            .getString(R.string.tracker_detail_bikersoscontact_detailmissing);
                }
                // Saved shows the detail-saved text in primary_light on a transparent background.
                // Missing shows the detail-missing text in white on the fade_orange drawable. A
                // null LiveData value counts as missing.
                dalvinixContactTextColor = getColorFromResource(this.buttonBattery,
                        contactSaved ? R.color.primary_light : R.color.white);
                dalvinixContactBackground = contactSaved
                        ? Converters.convertColorToDrawable(getColorFromResource(this.buttonBattery, android.R.color.transparent))
                        : DrawableLoader.getDrawable(this.buttonBattery.getContext(), R.drawable.fade_orange);
            } else {
                dalvinixContactBackground = null;
                dalvinixContactText = null;
                dalvinixContactTextColor = 0;
            }
        } else {
            // Reached when only included-layout bits (3, 12 or 14) are pending. Every value gets a
            // placeholder, and no write below runs for them because no write mask contains those
            // bits.
            batteryPercentText = null;
            batteryAlarm = null;
            deviceBatteryPercent = null;
            imei = null;
            bikeBatteryLabel = null;
            bikeBatteryIcon = null;
            bikeBatteryVoltageAlertLevel = null;
            lastCommunicationText = null;
            messagesLoading = null;
            dalvinixContactText = null;
            loading2Data = null;
            tracker = null;
            loading2Value = null;
            profileImage = null;
            trackerLabelText = null;
            notConfirmedText = null;
            geofenceRadiusValue = null;
            dalvinixContactBackground = null;
            alarms = null;
            alarmCountdownValue = null;
            messagesTitle = null;
            recordDaytour = null;
            theftAlarm = null;
            tourNotification = null;
            disconnectedAlarm = null;
            movementAlarm = null;
            din1Text = null;
            din1Icon = null;
            syncPendingVisibility = 0;
            ultraVisibility = 0;
            sleepModeOnline = false;
            dalvinixContactTextColor = 0;
            din1Visibility = 0;
            chargeModeAfterIgnition = false;
            loading2 = false;
            chargeModeOnNeed = false;
            din1NotConnected = false;
            afterIgnitionVisibility = 0;
            trackerUnplugged = false;
            onNeedVisibility = 0;
            profileImageVisibility = 0;
            sleepModeUltra = false;
            emergencyAlertActive = false;
            configNotConfirmedVisibility = 0;
            profileDisabledVisibility = 0;
            validationRequiredVisibility = 0;
            syncing = false;
            calreTorVisibility = 0;
            loading2Visibility = 0;
        }
        // loading2 is only read here when DIN1 is not connected
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            // loading2 was not computed above when bit 2 was clean, so it is re-read here from the
            // view model's current LiveData, or else from the LiveData of the earlier block. With
            // no view model both are null and loading2 ends up false. Re-registering slot 2 keeps
            // later loading2 changes flowing into textMessage.
            LiveData<Boolean> loading2Data1 = viewModel != null ? viewModel.getLoading2() : loading2Data;
            updateLiveDataRegistration(2, loading2Data1);
            loading2 = ViewDataBinding.safeUnbox(loading2Data1 != null ? loading2Data1.getValue() : loading2Value);
        }
        String bikeBatteryVoltageText;
        // Set only when the status block ran with the tracker plugged in. The stored voltage is
        // divided by 1000 and printed with one decimal in the default locale: 12600 gives "12.6
        // V", and a null reading gives "0.0 V".
        if ((dirtyFlags & 0x200000000L) != 0L) {
            float bikeBatteryVoltage = ViewDataBinding.safeUnbox(tracker != null ? tracker.getBikeBatteryVoltage() : null) / 1000.0F;
            bikeBatteryVoltageText = String.format("%.1f", new Object[]{bikeBatteryVoltage}) + " V";
        } else {
            bikeBatteryVoltageText = null;
        }
        long statusFlags = dirtyFlags & 0x100080210L;
        // Unplugged shows the general_no text instead of a voltage. Outside the status mask the
        // value stays null and is not written.
        String bikeBatteryValue = statusFlags != 0L
                ? (trackerUnplugged ? infoTileAltitude.getResources().getString(R.string.general_no) : bikeBatteryVoltageText)
                : null;
        long din1Flags = dirtyFlags & 0x100480214L;
        // textMessage is shown only when DIN1 is not connected and loading2 is true; with DIN1
        // connected, false is passed regardless of loading2.
        int din1MessageVisibility = din1Flags != 0L ? ViewVisibility.visibleOrGone(din1NotConnected ? loading2 : false) : 0;
        if ((dirtyFlags & 0x100090000L) != 0L) {
            // messagesLoading is handed to the included profileSection binding as is, null
            // included.
            profileSection.setFlag(messagesLoading);
        }
        // The status writes: battery percent to infoTileDistance, the sync marker on labelBattery,
        // the IMEI into inputName, the last-communication text into textHint, and the bike-battery
        // icon, label and value onto infoTileAltitude.
        if (statusFlags != 0L) {
            BindingAdapters.setBatteryPercent(this.infoTileDistance, deviceBatteryPercent);
            this.infoTileDistance.setInfoValue(batteryPercentText);
            this.labelBattery.setVisibility(syncPendingVisibility);
            TextViewBindingAdapter.setText(this.inputName, imei);
            TextViewBindingAdapter.setText(this.textHint, lastCommunicationText);
            this.infoTileAltitude.setInfoIcon(bikeBatteryIcon);
            this.infoTileAltitude.setInfoLabel(bikeBatteryLabel);
            this.infoTileAltitude.setInfoValue(bikeBatteryValue);
        }
        if ((dirtyFlags & 0x104080210L) != 0L) {
            SettingSwitchBindingKt.setSwitchState(this.switchNotifications, batteryAlarm);
        }
        // Bit 32 only: listeners and fixed texts are attached on the first pass and on each
        // invalidateAll, and a view-model change alone does not re-attach them. The fixed titles
        // get a " *" suffix, and each energy radio gets its title and detail joined by a blank
        // line.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            SettingSwitchBindingKt.setSwitchStatusListener(this.switchNotifications, batteryAlarmCallback);
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.tracker_config_battery_title) + " *");
            SettingNumberPickerBindingKt.setPickerValueChangeListener(this.pickerInterval, batteryVoltageAlertCallback);
            this.buttonSubMenu.setOnClickListener(batteryAlarmClickListener);
            TextViewBindingAdapter.setText(this.labelTime, this.labelTime.getResources().getString(R.string.tracker_detail_chargemode_title) + " *");
            SettingSwitchBindingKt.setSwitchStatusListener(this.switchSound, disconnectedAlarmCallback);
            SettingNumberPickerBindingKt.setPickerValueChangeListener(this.pickerVolume, batteryVoltageAlertLevelCallback);
            this.radioMetric.setOnClickListener(chargeModeClickListener);
            this.radioImperial.setOnClickListener(sleepModeClickListener);
            SettingSwitchBindingKt.setSwitchStatusListener(this.switchVibrate, recordDaytourCallback);
            SettingSwitchBindingKt.setSwitchStatusListener(this.switchLights, emergencyAlertCallback);
            this.radioOn.setOnClickListener(energyModeOffClickListener);
            TextViewBindingAdapter.setText(this.radioOn,
                    this.radioOn.getResources().getString(R.string.tracker_detail_energymodeoff_title) + "\n\n"
                    + this.radioOn.getResources().getString(R.string.tracker_detail_energymodeoff_detail));
            this.radioOff.setOnClickListener(energyModeOnClickListener);
            TextViewBindingAdapter.setText(this.radioOff,
                    this.radioOff.getResources().getString(R.string.tracker_detail_energymodeon_title) + "\n\n"
                    + this.radioOff.getResources().getString(R.string.tracker_detail_energymodeon_detail));
            SettingNumberPickerBindingKt.setPickerValueChangeListener(this.pickerDelay, batteryVoltageAlertLevelTextCallback);
            this.labelBattery.setOnClickListener(notificationClickListener);
            this.buttonBattery.setOnClickListener(dalvinixContactClickListener);
            this.buttonLocation.setOnClickListener(messagesClickListener);
            SettingSwitchBindingKt.setSwitchStatusListener(this.switchAlarm, movementAlarmCallback);
            this.buttonAlarm.setOnClickListener(geofenceClickListener);
            this.buttonSave.setOnClickListener(profileClickListener);
            TextViewBindingAdapter.setText(this.labelSubtitle, this.labelSubtitle.getResources().getString(R.string.tracker_detail_geofence) + " *");
            TextViewBindingAdapter.setText(this.labelFooter, this.labelFooter.getResources().getString(R.string.tracker_detail_sleepmode) + " *");
            this.refreshLayout.setOnRefreshListener(refreshListener);
            SettingSwitchBindingKt.setSwitchStatusListener(this.switchTracking, theftAlarmCallback);
            SettingSwitchBindingKt.setSwitchStatusListener(this.switchAutoStart, tourNotificationCallback);
        }
        // The alert level goes to both the picker and the chart, so the chart follows the picker
        // once the inverse listener's write comes back as bit 30.
        if ((dirtyFlags & 0x140080210L) != 0L) {
            SettingNumberPickerBindingKt.setPickerValue(this.pickerInterval, bikeBatteryVoltageAlertLevel);
            BindingAdapters.setChartBatteryLevel(this.chartSpeed, bikeBatteryVoltageAlertLevel);
        }
        // Both energy radios are set together from the same sleepMode read, so at most one is
        // checked; with an unknown mode neither is.
        if ((dirtyFlags & 0x100280210L) != 0L) {
            this.layoutSettings.setVisibility(ultraVisibility);
            CompoundButtonBindingAdapter.setChecked(this.radioOn, sleepModeOnline);
            CompoundButtonBindingAdapter.setChecked(this.radioOff, sleepModeUltra);
            TextViewBindingAdapter.setText(this.labelStatus, notConfirmedText);
        }
        if ((dirtyFlags & 0x1000a0000L) != 0L) {
            this.buttonSubMenu.setSubMenuTitle(trackerLabelText);
        }
        if ((dirtyFlags & 0x100088480L) != 0L) {
            this.imageIcon.setVisibility(profileImageVisibility);
            BindingAdapters.setProfileImage(this.imageIcon, profileImage);
        }
        // The two charge-mode labels and radios follow one batteryChargeMode read, so at most one
        // pair is visible and checked.
        if ((dirtyFlags & 0x180080210L) != 0L) {
            this.labelSpeed.setVisibility(onNeedVisibility);
            this.labelAltitude.setVisibility(afterIgnitionVisibility);
            CompoundButtonBindingAdapter.setChecked(this.radioMetric, chargeModeOnNeed);
            CompoundButtonBindingAdapter.setChecked(this.radioImperial, chargeModeAfterIgnition);
        }
        if ((dirtyFlags & 0x120080210L) != 0L) {
            SettingSwitchBindingKt.setSwitchState(this.switchSound, disconnectedAlarm);
        }
        if ((dirtyFlags & 0x100080002L) != 0L) {
            SettingNumberPickerBindingKt.setPickerValue(this.pickerVolume, alarmCountdownValue);
        }
        if ((dirtyFlags & 0x100880210L) != 0L) {
            SettingSwitchBindingKt.setSwitchState(this.switchVibrate, recordDaytour);
        }
        // layoutOptions follows the getCalreTorEnabled value directly.
        if ((dirtyFlags & 0x100080100L) != 0L) {
            this.layoutOptions.setVisibility(calreTorVisibility);
        }
        if ((dirtyFlags & 0x101080210L) != 0L) {
            SettingSwitchBindingKt.setSwitchState(this.switchLights, emergencyAlertActive);
        }
        if ((dirtyFlags & 0x100080800L) != 0L) {
            SettingNumberPickerBindingKt.setPickerValue(this.pickerDelay, geofenceRadiusValue);
        }
        if ((dirtyFlags & 0x100480210L) != 0L) {
            this.infoTileBattery.setInfoIcon(din1Icon);
            this.infoTileBattery.setInfoValue(din1Text);
            this.layoutHeader.setVisibility(din1Visibility);
        }
        // Background, text and colour change together on bit 18 or a rebind, keeping the contact
        // button consistent.
        if ((dirtyFlags & 0x1000c0000L) != 0L) {
            ViewBindingAdapter.setBackground(this.buttonBattery, dalvinixContactBackground);
            this.buttonBattery.setMenuText(dalvinixContactText);
            this.buttonBattery.setMenuTextColor(dalvinixContactTextColor);
        }
        // layoutBattery and buttonLocation share the negated profileEnabled visibility.
        if ((dirtyFlags & 0x100080001L) != 0L) {
            this.layoutBattery.setVisibility(profileDisabledVisibility);
            this.buttonLocation.setVisibility(profileDisabledVisibility);
        }
        if ((dirtyFlags & 0x110080210L) != 0L) {
            SettingSwitchBindingKt.setSwitchState(this.switchAlarm, movementAlarm);
        }
        if ((dirtyFlags & 0x100080020L) != 0L) {
            this.buttonAlarm.setVisibility(validationRequiredVisibility);
        }
        if ((dirtyFlags & 0x100080004L) != 0L) {
            this.layoutMain.setVisibility(loading2Visibility);
        }
        if ((dirtyFlags & 0x100080000L) != 0L) {
            TextViewBindingAdapter.setText(this.labelTitle, messagesTitle);
        }
        if ((dirtyFlags & 0x100180210L) != 0L) {
            this.layoutFooter.setVisibility(configNotConfirmedVisibility);
        }
        // This is the only place in this class that sets the refreshing state, so the spinner
        // started by a swipe stops when syncing becomes false or null.
        if ((dirtyFlags & 0x100080040L) != 0L) {
            this.refreshLayout.setRefreshing(syncing);
        }
        if ((dirtyFlags & 0x108080210L) != 0L) {
            SettingSwitchBindingKt.setSwitchState(this.switchTracking, theftAlarm);
        }
        // Uses the DIN1 mask including bit 2, so a loading2 change alone still updates
        // textMessage.
        if (din1Flags != 0L) {
            this.textMessage.setVisibility(din1MessageVisibility);
        }
        if ((dirtyFlags & 0x102080210L) != 0L) {
            SettingSwitchBindingKt.setSwitchState(this.switchAutoStart, tourNotification);
        }
        // The list reference is handed over as read from the LiveData, null included.
        if ((dirtyFlags & 0x100082000L) != 0L) {
            BindingAdapters.setAlarms(this.listItems, alarms);
        }
        // Included bindings run last, after this binding's own writes, each flushing its own
        // pending bits.
        executeBindingsOn(trackerAppBar);
        executeBindingsOn(detailsSection);
        executeBindingsOn(profileSection);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id; any other id returns false and the value is
        // ignored. An object of another type passed with the viewModel id fails the cast.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TrackerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
