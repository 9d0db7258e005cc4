/*
 * Declares the binding for the tracker detail screen. It exposes as public fields the views
 * callers need from fragment_tracker_detail: settings switches and number pickers, unit and on/off
 * radio buttons, info tiles, a speed chart, the name input, the list, the refresh layout and
 * several labels and layouts. It also exposes three included-layout bindings. The static inflate
 * methods ask ViewDataBinding for the binding of that layout and cast it to this type. The view
 * model is then supplied through setViewModel, left abstract for a subclass, and read back with
 * getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.dalvinix.R;
import at.dalvinix.ui.view.InfoTile;
import at.dalvinix.ui.view.SettingNumberPicker;
import at.dalvinix.ui.view.SettingSwitch;
import at.dalvinix.ui.view.SubMenuButton;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.viewmodel.TrackerDetailViewModel;

public abstract class FragmentTrackerDetailBinding extends ViewDataBinding {
    /**
     * The public view fields are final and assigned once in the constructor; they hold whatever
     * views are passed in, with no null checks.
     */
    public final MaterialButton buttonSave;
    public final SettingSwitch switchVibrate;
    public final ConstraintLayout layoutMain;
    public final ConstraintLayout layoutHeader;

    public final AppCompatTextView labelSpeed;

    public final ConstraintLayout layoutBattery;

    public final MaterialTextView textHint;
    public final AppCompatTextView titleText;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * trackerAppBar, profileSection and detailsSection hold bindings of included layouts, not
     * views; their own views are reached through those bindings. profileSection has the type of
     * the loading overlay binding, and detailsSection that of the base map layout binding.
     */
    public final LayoutToolbarBinding trackerAppBar;
    public final SettingSwitch switchTracking;
    public final TextView textMessage;
    public final MaterialRadioButton radioOn;
    public final ViewLoadingOverlayBinding profileSection;
    public final AppCompatEditText inputName;
    public final SettingSwitch switchAlarm;
    public final ConstraintLayout layoutRadio;
    public final LineChart chartSpeed;
    public final AppCompatTextView labelAltitude;
    public final ConstraintLayout layoutLocation;
    public final InfoTile infoTileDistance;
    public final AppCompatTextView labelFooter;
    public final RecyclerView listItems;
    public final InfoTile infoTileAltitude;
    public final AppCompatImageView imageIcon;

    public final SettingSwitch switchAutoStart;

    public final AppCompatTextView labelStatus;
    public final AppCompatTextView labelTitle;
    public final ConstraintLayout layoutOptions;
    public final SettingNumberPicker pickerInterval;

    public final LayoutBaseMapBinding detailsSection;

    public final SettingNumberPicker pickerDelay;
    public final SettingSwitch switchSound;
    public final ConstraintLayout layoutSettings;
    public final SubMenuButton buttonBattery;
    public final AppCompatTextView labelBattery;
    public final MaterialRadioButton radioMetric;
    public final SubMenuButton buttonAlarm;
    public final AppCompatTextView labelTime;
    public final AppCompatTextView labelSubtitle;
    public final SubMenuButton buttonLocation;
    public final SubMenuButton buttonSubMenu;
    public final InfoTile infoTileBattery;
    public final SettingNumberPicker pickerVolume;
    public final ConstraintLayout layoutFooter;
    public final MaterialRadioButton radioImperial;
    public final SettingSwitch switchLights;
    public final SettingSwitch switchNotifications;
    public final MaterialRadioButton radioOff;
    /**
     * Protected so that a subclass implementing setViewModel can store into it; it stays null
     * until a view model is assigned.
     */
    protected TrackerDetailViewModel viewModel;

    /**
     * Returns the field as last stored, or null before any view model is set.
     */
    public TrackerDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Every argument is matched by position only, and dozens share a type (ConstraintLayout,
     * AppCompatTextView, SettingSwitch, SubMenuButton). Swapping two of them in a call still
     * compiles but binds the wrong view to a field, so a call must follow this exact order. The
     * app bar binding arrives as appBarSection and is stored as trackerAppBar.
     */
    protected FragmentTrackerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView contentScroll, ViewLoadingOverlayBinding profileSection, LayoutBaseMapBinding detailsSection, LayoutToolbarBinding appBarSection, InfoTile infoTileDistance, ConstraintLayout layoutNotifications, SettingSwitch switchNotifications, AppCompatTextView titleText, SettingNumberPicker pickerInterval, ConstraintLayout layoutSettings, AppCompatTextView labelSpare, LineChart chartSpeed, SubMenuButton buttonSubMenu, AppCompatImageView imageIcon, AppCompatTextView labelTime, AppCompatTextView labelSpeed, AppCompatTextView labelAltitude, ConstraintLayout layoutSpare, SettingSwitch switchSound, SettingNumberPicker pickerVolume, MaterialRadioButton radioMetric, MaterialRadioButton radioImperial, RadioGroup radioGroupUnits, ConstraintLayout layoutRadio, ConstraintLayout layoutSpare2, SettingSwitch switchVibrate, ConstraintLayout layoutOptions, SettingSwitch switchLights, MaterialRadioButton radioOn, MaterialRadioButton radioOff, SettingNumberPicker pickerDelay, AppCompatTextView labelSpare3, ConstraintLayout layoutSpare4, AppCompatTextView labelBattery, ConstraintLayout layoutSpare5, InfoTile infoTileBattery, SubMenuButton buttonBattery, AppCompatTextView labelSpare6, ConstraintLayout layoutSpare7, ConstraintLayout layoutBattery, SubMenuButton buttonLocation, ConstraintLayout layoutLocation, AppCompatImageView imageSpare, ConstraintLayout layoutHeader, AppCompatTextView labelSpare8, TextInputLayout layoutInput, AppCompatEditText inputName, MaterialTextView textHint, ConstraintLayout layoutSpare9, SettingSwitch switchAlarm, SubMenuButton buttonAlarm, TextView textSpare, MaterialButton buttonSave, ConstraintLayout layoutMain, AppCompatTextView labelSpare10, AppCompatTextView labelTitle, AppCompatTextView labelSubtitle, AppCompatTextView labelStatus, AppCompatImageView imageSpare2, ConstraintLayout layoutFooter, AppCompatTextView labelFooter, ConstraintLayout layoutSpare11, RadioGroup radioGroupSpare, SwipeRefreshLayout refreshLayout, SettingSwitch switchTracking, TextView textMessage, AppCompatTextView labelSpare12, SettingSwitch switchAutoStart, RecyclerView listItems, InfoTile infoTileAltitude) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.profileSection = profileSection;
        this.detailsSection = detailsSection;
        this.trackerAppBar = appBarSection;
        this.infoTileDistance = infoTileDistance;
        this.switchNotifications = switchNotifications;
        this.titleText = titleText;
        this.pickerInterval = pickerInterval;
        this.layoutSettings = layoutSettings;
        this.chartSpeed = chartSpeed;
        this.buttonSubMenu = buttonSubMenu;
        this.imageIcon = imageIcon;
        this.labelTime = labelTime;
        this.labelSpeed = labelSpeed;
        this.labelAltitude = labelAltitude;
        this.switchSound = switchSound;
        this.pickerVolume = pickerVolume;
        this.radioMetric = radioMetric;
        this.radioImperial = radioImperial;
        this.layoutRadio = layoutRadio;
        this.switchVibrate = switchVibrate;
        this.layoutOptions = layoutOptions;
        this.switchLights = switchLights;
        this.radioOn = radioOn;
        this.radioOff = radioOff;
        this.pickerDelay = pickerDelay;
        this.labelBattery = labelBattery;
        this.infoTileBattery = infoTileBattery;
        this.buttonBattery = buttonBattery;
        this.layoutBattery = layoutBattery;
        this.buttonLocation = buttonLocation;
        this.layoutLocation = layoutLocation;
        this.layoutHeader = layoutHeader;
        this.inputName = inputName;
        this.textHint = textHint;
        this.switchAlarm = switchAlarm;
        this.buttonAlarm = buttonAlarm;
        this.buttonSave = buttonSave;
        this.layoutMain = layoutMain;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
        this.labelStatus = labelStatus;
        this.layoutFooter = layoutFooter;
        this.labelFooter = labelFooter;
        this.refreshLayout = refreshLayout;
        this.switchTracking = switchTracking;
        this.textMessage = textMessage;
        this.switchAutoStart = switchAutoStart;
        this.listItems = listItems;
        this.infoTileAltitude = infoTileAltitude;
    }

    public static FragmentTrackerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was set for the whole
        // app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrackerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_tracker_detail and builds its binding; with
        // attachToRoot true and a non-null root, the inflated view is added to root. The cast
        // throws ClassCastException if the layout's binding class is not this type or a subtype of
        // it.
        return (FragmentTrackerDetailBinding) inflateInternal(inflater, R.layout.fragment_tracker_detail, root, attachToRoot, component);
    }

    /**
     * Implementations receive the screen's view model, and the signature allows null. getViewModel
     * only reflects it if the implementation assigns the viewModel field, as the other bindings
     * here do.
     */
    public abstract void setViewModel(TrackerDetailViewModel viewModel);
}
