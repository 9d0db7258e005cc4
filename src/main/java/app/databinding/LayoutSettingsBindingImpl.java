/*
 * Keeps the settings screen in two-way sync with the settings view model. executeBindings copies
 * model values into two number pickers and six switches, and inverse listeners push user edits
 * back through the model's setters. It also shows the last manufacturer update time from an
 * observed LiveData. Two clicks are routed through onItemClick by source id: the root layout's to
 * updateManufacturers and the sub-menu button's to openNotificationSettings. dirtyFlags collects
 * bit 0x1 for a LiveData change, 0x2 for a new view model and 0x4 from invalidateAll; each pass
 * takes and clears them and updates only the sections they cover.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SettingNumberPickerBindingKt;
import app.binding.SettingSwitchBindingKt;
import app.format.DateConverter;
import app.generated.callback.ClickAdapter;
import app.viewmodel.SettingsViewModel;
import at.dalvinix.R;
import at.dalvinix.ui.view.SettingNumberPicker;
import at.dalvinix.ui.view.SettingSwitch;
import at.dalvinix.ui.view.SubMenuButton;


public class LayoutSettingsBindingImpl extends LayoutSettingsBinding implements ClickAdapter.Callback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * The outer root at slot 0, separate from the inherited rootLayout at slot 10, which carries
     * the update click.
     */
    private final ConstraintLayout rootLayout2;
    /**
     * Source id 2, which onItemClick routes to updateManufacturers.
     */
    private final View.OnClickListener updateClickListener;
    /**
     * Source id 1, which onItemClick routes to openNotificationSettings.
     */
    private final View.OnClickListener settingsClickListener;
    /**
     * Passes the first picker's value to setAlarmCountdownTime. Like every inverse listener here,
     * it reads mViewModel when fired and does nothing while no model is set.
     */
    private InverseBindingListener startHourListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Integer pickerValue = SettingNumberPickerBindingKt.getPickerValue(LayoutSettingsBindingImpl.this.firstPicker);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setAlarmCountdownTime(pickerValue);
                    }
                }
            };
    /**
     * Same pattern for the second picker, feeding setAutoPauseCountdownTime.
     */
    private InverseBindingListener startMinuteListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Integer pickerValue = SettingNumberPickerBindingKt.getPickerValue(LayoutSettingsBindingImpl.this.secondPicker);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setAutoPauseCountdownTime(pickerValue);
                    }
                }
            };
    /**
     * Passes the first switch's state to setAutoPauseActive.
     */
    private InverseBindingListener soundListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutSettingsBindingImpl.this.firstSettingSwitch);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setAutoPauseActive(switchState);
                    }
                }
            };
    /**
     * Passes the second switch's state to setLiveLogging.
     */
    private InverseBindingListener vibrationListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutSettingsBindingImpl.this.secondSettingSwitch);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setLiveLogging(switchState);
                    }
                }
            };
    /**
     * Writes the third switch into setScreenSleepEnabled.
     */
    private InverseBindingListener ledListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutSettingsBindingImpl.this.thirdSettingSwitch);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setScreenSleepEnabled(switchState);
                    }
                }
            };
    /**
     * Passes the fourth switch's state to setMetricUnits.
     */
    private InverseBindingListener darkModeListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutSettingsBindingImpl.this.fourthSettingSwitch);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setMetricUnits(switchState);
                    }
                }
            };
    /**
     * Writes the fifth switch into setLogDataEnabled.
     */
    private InverseBindingListener unitListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutSettingsBindingImpl.this.fifthSettingSwitch);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setLogDataEnabled(switchState);
                    }
                }
            };
    /**
     * Writes the sixth switch into setVoiceOutputEnabled.
     */
    private InverseBindingListener autoUpdateListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutSettingsBindingImpl.this.sixthSettingSwitch);
                    SettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setVoiceOutputEnabled(switchState);
                    }
                }
            };
    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Views mapped by id take slots 12 to 15 of the sixteen-slot array built by mapBindings.
        viewIdMap.put(R.id.setting_switch_icon, 12);
        viewIdMap.put(R.id.layout_switch_text, 13);
        viewIdMap.put(R.id.lblUpdateBikeModel, 14);
        viewIdMap.put(R.id.btnUpdateBikeModels, 15);
    }

    public LayoutSettingsBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private LayoutSettingsBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, id 0, for the elapsed-time LiveData. The indices must
        // match the layout; for example, slot 15 becomes backButton, 11 titleView and 1
        // fourthSettingSwitch.
        super(
                bindingComponent,
                root,
                1,
                (ImageButton) bindings[15],
                (RelativeLayout) bindings[13],
                (ConstraintLayout) bindings[10],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[11],
                (SettingNumberPicker) bindings[3],
                (SettingNumberPicker) bindings[5],
                (SettingSwitch) bindings[4],
                (SettingSwitch) bindings[2],
                (SettingSwitch) bindings[7],
                (SettingSwitch) bindings[1],
                (SubMenuButton) bindings[9],
                (SettingSwitch) bindings[6],
                (AppCompatImageView) bindings[12],
                (SettingSwitch) bindings[8]);
        // Each bound view's mapping tag is cleared, and setRootTag then links this binding to
        // root.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.firstPicker.setTag(null);
        this.secondPicker.setTag(null);
        this.firstSettingSwitch.setTag(null);
        this.secondSettingSwitch.setTag(null);
        this.thirdSettingSwitch.setTag(null);
        this.fourthSettingSwitch.setTag(null);
        this.subMenuButton.setTag(null);
        this.fifthSettingSwitch.setTag(null);
        this.sixthSettingSwitch.setTag(null);
        setRootTag(root);
        // listeners
        updateClickListener = new ClickAdapter(this, 2);
        settingsClickListener = new ClickAdapter(this, 1);
        // Sets only bit 0x4, which also meets masks 0x7 and 0x6. The first pass therefore wires
        // the listeners, reads every model value and shows the update text.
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
            // Assignment discards pending bits, but 0x4 alone covers every section of
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the LiveData registered in executeBindings. The helper only marks
                // bit 0x1 and reads nothing from it.
                return getElapsedTime((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }

    private boolean getElapsedTime(MutableLiveData<Long> object, int fieldId) {
        // fieldId 0 is a value change. Returning true makes ViewDataBinding schedule a rebind, and
        // bit 0x1 refreshes only the update text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read once, so both cases test the same reference.
        SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // An unknown source id matches no case, and nothing happens.
        switch (sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateManufacturers();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openNotificationSettings();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Bit 0x2 reloads every picker, every switch and the update text from the new model. The
        // listeners stay attached and write to the new model because they read mViewModel when
        // fired.
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set during binding trigger a later
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel viewModel = mViewModel;
        // Any of bits 0x1, 0x2 or 0x4 rebuilds the update text, but model values are read only for
        // 0x2 or 0x4. With flags 0x1, the text is rebuilt and defaults are assigned, but the
        // widget section at mask 6 is skipped, so the defaults never reach the widgets.
        long lastUpdateFlags = 7L & dirtyFlags;
        String lastUpdateText = null;
        int alarmCountdownTime = 0;
        boolean autoPauseActive;
        boolean liveLogging;
        boolean logDataEnabled;
        boolean screenSleepEnabled;
        boolean metricUnits;
        boolean voiceOutputEnabled;
        int autoPauseCountdownTime;
        if (lastUpdateFlags != 0L) {
            // Needs both a model bit and a model. With no model, every switch is off and both
            // pickers get 0.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                autoPauseActive = viewModel.isAutoPauseActive();
                liveLogging = viewModel.isLiveLogging();
                logDataEnabled = viewModel.isLogDataEnabled();
                screenSleepEnabled = viewModel.isScreenSleepEnabled();
                alarmCountdownTime = viewModel.getAlarmCountdownTime();
                metricUnits = viewModel.isMetric();
                voiceOutputEnabled = viewModel.isVoiceOutputEnabled();
                autoPauseCountdownTime = viewModel.getAutoPauseCountdownTime();
            } else {
                autoPauseActive = false;
                liveLogging = false;
                logDataEnabled = false;
                screenSleepEnabled = false;
                alarmCountdownTime = 0;
                metricUnits = false;
                voiceOutputEnabled = false;
                autoPauseCountdownTime = 0;
            }
            LiveData<Long> lastUpdate;
            if (viewModel != null) {
                lastUpdate = viewModel.getElapsedTime();
            } else {
                lastUpdate = null;
            }
            // Registering on every pass moves the observation to the current model's LiveData, or
            // drops it when none is set.
            updateLiveDataRegistration(0, lastUpdate);
            // With no LiveData, null goes to formatDate, and its result is inserted into the
            // string resource to form titleView's text.
            String formattedDate = DateConverter.formatDate(lastUpdate != null ? lastUpdate.getValue() : null);
            lastUpdateText = titleView.getResources().getString(R.string.more_settings_lastmanufacturerupdate, formattedDate);
        } else {
            autoPauseActive = false;
            liveLogging = false;
            logDataEnabled = false;
            screenSleepEnabled = false;
            metricUnits = false;
            voiceOutputEnabled = false;
            autoPauseCountdownTime = 0;
        }
        // Listeners and click handlers are wired only on a pass after invalidateAll; setting a new
        // model does not wire them again.
        if ((4L & dirtyFlags) != 0L) {
            rootLayout.setOnClickListener(updateClickListener);
            SettingNumberPickerBindingKt.setPickerValueChangeListener(firstPicker, startHourListener);
            SettingNumberPickerBindingKt.setPickerValueChangeListener(secondPicker, startMinuteListener);
            SettingSwitchBindingKt.setSwitchStatusListener(firstSettingSwitch, soundListener);
            SettingSwitchBindingKt.setSwitchStatusListener(secondSettingSwitch, vibrationListener);
            SettingSwitchBindingKt.setSwitchStatusListener(thirdSettingSwitch, ledListener);
            SettingSwitchBindingKt.setSwitchStatusListener(fourthSettingSwitch, darkModeListener);
            subMenuButton.setOnClickListener(settingsClickListener);
            SettingSwitchBindingKt.setSwitchStatusListener(fifthSettingSwitch, unitListener);
            SettingSwitchBindingKt.setSwitchStatusListener(sixthSettingSwitch, autoUpdateListener);
        }
        // Runs for any of the three bits, so a LiveData change alone still refreshes the update
        // text.
        if (lastUpdateFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, lastUpdateText);
        }
        // Runs only for bits 0x2 or 0x4, so a LiveData change never overwrites the states the
        // widgets currently show.
        if ((dirtyFlags & 6L) != 0L) {
            SettingNumberPickerBindingKt.setPickerValue(firstPicker, alarmCountdownTime);
            SettingNumberPickerBindingKt.setPickerValue(secondPicker, autoPauseCountdownTime);
            SettingSwitchBindingKt.setSwitchState(firstSettingSwitch, autoPauseActive);
            SettingSwitchBindingKt.setSwitchState(secondSettingSwitch, liveLogging);
            SettingSwitchBindingKt.setSwitchState(thirdSettingSwitch, screenSleepEnabled);
            SettingSwitchBindingKt.setSwitchState(fourthSettingSwitch, metricUnits);
            SettingSwitchBindingKt.setSwitchState(fifthSettingSwitch, logDataEnabled);
            SettingSwitchBindingKt.setSwitchState(sixthSettingSwitch, voiceOutputEnabled);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Other ids return false and store nothing,
        // and a value of another type throws ClassCastException at the cast.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
