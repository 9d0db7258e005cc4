/*
 * Countdown screen shown between a detected alarm and the alert being sent. Local broadcasts carry
 * the remaining milliseconds, and updateCountdown splits them into hours, minutes and seconds. The
 * receiver is registered in onResume and removed in onPause, so the labels change only while the
 * screen is in front. The send button broadcasts a request to finish the countdown early. Swiping
 * to cancel stops the alarm as a false alarm and closes the activity. onDestroy stops
 * AlarmServiceV2.
 */
package app.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.services.AlarmServiceV2;
import at.dalvinix.services.TourRecordService;
import at.dalvinix.ui.view.SwipeButton;

import analytics.SplashAlarmNames;
import analytics.TrackerHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.TextToSpeechService;
import app.service.UserProfileService;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertCountdownFragment extends Fragment {
    private static final Logger LOG = LoggerFactory.getLogger(AlertCountdownFragment.class);
    /**
     * Fetched from the application in onStart; stopAsFalseAlarm uses it, so that call depends on
     * onStart having run.
     */
    private Tracker tracker;
    @Inject
    TextToSpeechService sensorState;
    /**
     * These flags make each label get the counter style only once, on its first update rather than
     * when the view is inflated.
     */
    private boolean secondsStyled = false;
    private boolean minutesStyled = false;
    private boolean hoursStyled = false;
    AppCompatTextView secondsLabel;
    AppCompatTextView minutesLabel;
    AppCompatTextView hoursLabel;
    AppCompatTextView alertInfoLabel;
    AppCompatButton sendAlertButton;
    @Inject
    UserProfileService alarmState;
    @Inject
    EmergencyContactService contactProvider;
    @Inject
    EmergencyConfigService forcesStatus;

    /**
     * Listens for the action registered in registerCountdownReceiver. A missing extra reads as 0
     * and shows 00:00:00.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LOG.info("Received broadcast to update countdown!");
            Long remainingMillis = intent.getLongExtra("at.dalvinix.fragments.countdown.millis_until_finished", 0L);
            updateCountdown(remainingMillis);
        }
    };

    private void applyCounterStyle(AppCompatTextView label) {
        // Below API 23 only the overload taking a Context exists; both branches apply the same
        // style.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            label.setTextAppearance(getActivity(), R.style.TextStyle_Light_Counter_White_Bold);
        } else {
            label.setTextAppearance(R.style.TextStyle_Light_Counter_White_Bold);
        }
    }

    private void onSendAlertClick(View view) {
        sendQuitBroadcast();
    }

    private void onSwipeCancel() {
        LOG.info("The user swiped to stop the countdown.");
        stopAsFalseAlarm();
    }

    private void registerCountdownReceiver() {
        // This registration is paired with unregisterCountdownReceiver in onPause; the action
        // string must match what senders broadcast.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(countdownReceiver, new IntentFilter("at.dalvinix.fragments.update_countdown"));
    }

    private void updateHoursLabel(Integer hours) {
        if (!hoursStyled) {
            applyCounterStyle(hoursLabel);
            hoursStyled = true;
        }
        // Pads to at least two digits. Hours are not wrapped, so a value of 100 or more prints
        // three digits.
        hoursLabel.setText(String.format(Locale.getDefault(), "%02d", hours));
    }

    private void updateMinutesLabel(Integer minutes) {
        if (!minutesStyled) {
            applyCounterStyle(minutesLabel);
            minutesStyled = true;
        }
        minutesLabel.setText(String.format(Locale.getDefault(), "%02d", minutes));
    }

    private void updateSecondsLabel(Integer seconds) {
        if (!secondsStyled) {
            applyCounterStyle(secondsLabel);
            secondsStyled = true;
        }
        secondsLabel.setText(String.format(Locale.getDefault(), "%02d", seconds));
    }

    private void stopAlarmService() {
        LOG.info("Stopping AlarmService.");

        // The service may already be gone when the user cancels; that case is only logged.
        AlarmServiceV2 alarmService = AlarmServiceV2.launcher.getRunningInstance();
        if (alarmService == null) {
            LOG.warn("AlarmServiceV2 is not running anymore when trying to cancel countdown");
        } else {
            alarmService.stopAlarm();
        }
    }

    private void unregisterCountdownReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(countdownReceiver);
    }

    private void updateCountdown(Long remainingMillis) {
        // With no running service there is nothing left to count down for, so the activity is
        // closed.
        AlarmServiceV2 alarmService = AlarmServiceV2.launcher.getRunningInstance();
        if (alarmService != null) {
            // Example: 3725000 ms gives 3725 s, shown as hours 3725 / 3600 = 1, minutes (3725 /
            // 60) % 60 = 2 and seconds 3725 % 60 = 5, so 01:02:05. Leftover milliseconds are
            // dropped, so 999 ms shows 00:00:00.
            int seconds = (int) (remainingMillis / 1000);
            updateSecondsLabel(seconds % 60);
            updateMinutesLabel((seconds / 60) % 60);
            updateHoursLabel(seconds / 3600);
        } else {
            getActivity().finish();
            LOG.warn("No alarmservice instance found.");
        }
    }

    private void updateNotificationInfoLabel() {
        try {
            boolean contactEnabled = contactProvider.hasActiveContacts();
            boolean forcesEnabled = forcesStatus.isEmergencyCallAlertActive();

            // Both services are asked on every resume. When neither contacts nor emergency calls
            // are active, the label keeps its current text.
            if (contactEnabled && forcesEnabled) {
                alertInfoLabel.setText(R.string.alarm_alertingforcesandcontacts);
            } else if (contactEnabled) {
                alertInfoLabel.setText(R.string.alarm_alertingcontacts);
            } else if (forcesEnabled) {
                alertInfoLabel.setText(R.string.alarm_alertingforces);
            }
        } catch (Exception e) {
            LOG.error("Error on updateNotificationInfoLabel!", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_crashdetected, container, false);

        // Injection happens here, before onResume reads contactProvider and forcesStatus.
        AnalyticsApp.getAppComponent().injectAlertCountdownFragment(this);

        secondsLabel = layout.findViewById(R.id.alarm_counter_seconds);
        minutesLabel = layout.findViewById(R.id.alarm_counter_minutes);
        hoursLabel = layout.findViewById(R.id.alarm_counter_hours);
        alertInfoLabel = layout.findViewById(R.id.alarm_counter_label);
        sendAlertButton = layout.findViewById(R.id.alarm_send_alert_button);
        sendAlertButton.setOnClickListener(this::onSendAlertClick);

        SwipeButton cancelSwipeButton = layout.findViewById(R.id.alarm_cancel_swipe_button);
        cancelSwipeButton.setSwipeResultListener(this::onSwipeCancel);
        return layout;
    }

    @Override
    public void onDestroy() {
        LOG.debug("Destroy alert fragment");

        // The alarm service is stopped whenever the fragment is destroyed, however the screen was
        // left.
        Intent alarmServiceIntent = new Intent(getActivity(), AlarmServiceV2.class);
        getActivity().stopService(alarmServiceIntent);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        LOG.debug("AlertCountDownFragment onPause");
        unregisterCountdownReceiver();
        super.onPause();
    }

    @Override
    public void onResume() {
        LOG.debug("AlertCountDownFragment onResume");
        registerCountdownReceiver();
        updateNotificationInfoLabel();
        super.onResume();
    }

    @Override
    public void onStart() {
        LOG.debug("AlertCountDownFragment onStart");

        AnalyticsApp app = (AnalyticsApp) getActivity().getApplication();
        this.tracker = app.getTracker(AnalyticsApp.TrackerId.APP_TRACKER);
        TrackerHelper.sendScreenView(tracker, SplashAlarmNames.alarmCountdownName);

        super.onStart();
    }

    @Override
    public void onStop() {
        LOG.debug("AlertCountDownFragment onStop");
        super.onStop();
    }

    public void stopAsFalseAlarm() {
        // Order: the alarm stops first, then a running tour recording is told about the false
        // alarm, then the event is tracked and the activity closed.
        stopAlarmService();

        TourRecordService tourRecordService = TourRecordService.Companion.getInstance();
        if (tourRecordService != null) {
            tourRecordService.onFalseAlarm();
        }
        tracker.send(new HitBuilders.EventBuilder().setCategory("Button").setAction("false alarm").setLabel("Clicked").build());
        getActivity().finish();
    }

    public void sendQuitBroadcast() {
        LOG.debug("User want to quit countdown and alarm immediately! Send Broadcast to AlarmService ... ");
        // Only sends the request; this method itself neither stops the alarm nor closes the
        // screen.
        Intent quitCountdownIntent = new Intent("at.dalvinix.fragments.finish_countdown");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(quitCountdownIntent);
    }
}
