/*
 * Screen shown once an alert has gone out, letting the user say what happened. The first buttons
 * mark the alarm as a test, a false alarm or a real emergency. Test and false alarm go through
 * reportAndAbort, which tracks the event, records a status entry in the running tour and aborts
 * the alarm in AlarmServiceV2. A real emergency is only tracked and recorded, then a second set of
 * buttons appears: cancel (also via reportAndAbort) or rescued, which stops the service, ends the
 * tour and closes the activity.
 */
package app.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import at.dalvinix.R;
import at.dalvinix.activities.EmergencyActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.sensorfile.v1.data.StatusData;
import at.dalvinix.services.AlarmServiceV2;
import at.dalvinix.services.TourRecordService;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.format.DateConverter;

import app.service.TextToSpeechService;
import app.service.AppSettingsManager;
import app.service.ApplicationContextHolder;
import app.service.EmergencyConfigService;
import app.service.UserProfileService;

import analytics.FirebaseHelper;
import analytics.TrackerHelper;
import analytics.SplashAlarmNames;

import calretor.AbortReason;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlertFinishedFragment extends Fragment {
    private static final Logger LOG = LoggerFactory.getLogger(AlertFinishedFragment.class);
    @Inject
    TextToSpeechService sensorState;
    AppCompatButton testButton;
    AppCompatButton noAccidentButton;
    AppCompatButton waitForHelpButton;
    AppCompatButton rescuedButton;
    AppCompatButton cancelButton;
    AppCompatTextView holdOutLabel;
    AppCompatTextView createdAtLabel;
    @Inject
    ApplicationContextHolder sensorRepository;
    @Inject
    AppSettingsManager alarmSettings;
    @Inject
    UserProfileService alarmState;
    @Inject
    EmergencyConfigService forcesStatus;
    @Inject
    FirebaseHelper sensorSettings;
    @Inject
    Tracker tracker;

    private void sendStatus(int reason) {
        // The status is written only while a tour recording is running; otherwise the choice
        // leaves no entry there.
        TourRecordService tourRecordService = TourRecordService.Companion.getInstance();
        if (tourRecordService != null) {
            // Stamped with the current wall-clock time, not the alarm's creation time.
            StatusData statusData = new StatusData(System.currentTimeMillis(), reason);
            tourRecordService.logSensorData(statusData);
        }
    }

    private void abortAlarm(AbortReason abortReason) {
        AlarmServiceV2 alarmService = AlarmServiceV2.launcher.getRunningInstance();
        // Abort requests made with no running service are logged and dropped.
        if (alarmService == null) {
            LOG.warn("Can't abort alarm because there is no alarm service");
        } else {
            alarmService.abortAlarm(abortReason);
        }
    }

    private void finishTour() {
        // Stops the service before telling EmergencyActivity to finish the tour and closing this
        // activity.
        Intent alarmServiceIntent = new Intent(getActivity(), AlarmServiceV2.class);
        getActivity().stopService(alarmServiceIntent);

        EmergencyActivity.finishTour();
        getActivity().finish();
    }

    private void updateCreatedAtLabel() {
        AlarmServiceV2 alarmService = AlarmServiceV2.launcher.getRunningInstance();
        if (alarmService == null) {
            LOG.warn("Can't get emergency creation date because there is no alarm service");
        } else {
            Long createdAt = alarmService.getCreatedAt();
            // A creation time of 0 hides the header line; any other value is formatted by
            // DateConverter.
            if (createdAt == 0L) {
                createdAtLabel.setVisibility(View.GONE);
            } else {
                String formatted = DateConverter.formatDateTime(createdAt);
                createdAtLabel.setText(formatted);
                createdAtLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onTestClick(View view) {
        onTestAlarm();
    }

    private void onFalseAlarmClick(View view) {
        onFalseAlarm();
    }

    private void onRealAlarmClick(View view) {
        onRealAlarm();
    }

    private void onFinishTourClick(View view) {
        onFinishTour();
    }

    private void onCancelClick(View view) {
        onCancelAlarm();
    }

    private void onHoldOutClick(View view) {
        // Tapping the hold-out label repeats the real-alarm path, so the tracker event and status
        // entry are sent again on each tap.
        onRealAlarm();
    }

    private void sendEvent(String categoryName, String eventName, String additionalName) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(categoryName).setAction(eventName).setLabel(additionalName).build());
    }

    /**
     * Tracking comes first, then the tour status, then the abort, so the status is recorded before
     * the service gets the abort.
     */
    private void reportAndAbort(String categoryName, String eventName, String additionalName, int reason, AbortReason abortReason) {
        sendEvent(categoryName, eventName, additionalName);
        sendStatus(reason);
        abortAlarm(abortReason);
    }

    private void showFinishedButtons() {
        // Hides the first-choice buttons and shows cancel, rescued and the hold-out label; no code
        // here switches back.
        testButton.setVisibility(View.GONE);
        noAccidentButton.setVisibility(View.GONE);
        waitForHelpButton.setVisibility(View.GONE);
        holdOutLabel.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        rescuedButton.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alertfinished, container, false);

        LOG.info("Creating AlertFinishedFragment!");

        // Injection must run before the click handlers and onStart use tracker.
        AnalyticsApp.getAppComponent().injectAlertFinishedFragment(this);
        testButton = view.findViewById(R.id.alarm_sending_test_button);
        noAccidentButton = view.findViewById(R.id.alarm_sending_no_accident_button);
        waitForHelpButton = view.findViewById(R.id.alarm_sending_wait_for_help_button);
        rescuedButton = view.findViewById(R.id.alarm_sending_rescued_button);
        cancelButton = view.findViewById(R.id.alarm_sending_cancel_button);
        holdOutLabel = view.findViewById(R.id.alarm_sending_hold_out_label);
        createdAtLabel = view.findViewById(R.id.alarm_sending_header_created_at);

        testButton.setOnClickListener(this::onTestClick);

        noAccidentButton.setOnClickListener(this::onFalseAlarmClick);

        waitForHelpButton.setOnClickListener(this::onRealAlarmClick);

        rescuedButton.setOnClickListener(this::onFinishTourClick);

        cancelButton.setOnClickListener(this::onCancelClick);

        holdOutLabel.setOnClickListener(this::onHoldOutClick);

        // Read once when the view is built and not refreshed later.
        updateCreatedAtLabel();

        return view;
    }

    @Override
    public void onDestroy() {
        LOG.info("Destroy AlertFinishedFragment");

        Intent alarmServiceIntent = new Intent(getActivity(), AlarmServiceV2.class);
        getActivity().stopService(alarmServiceIntent);

        super.onDestroy();
    }

    @Override
    public void onStart() {
        TrackerHelper.sendScreenView(tracker, SplashAlarmNames.alarmFinishedName);

        super.onStart();
    }

    public void abortManually() {
        abortAlarm(AbortReason.MANUAL);
    }

    void onCancelAlarm() {
        LOG.info("clicked on cancel alarm button. Return to sensor activity");
        // Cancelling after a real emergency is still recorded as a real crash, but the service
        // gets MANUAL as the abort reason.
        reportAndAbort("Alarm", "reason", "real", StatusData.Companion.getCRASH_REASON_REAL_CRASH(), AbortReason.MANUAL);
    }

    void onFalseAlarm() {
        LOG.info("clicked on the false alarm button. Return to sensor activity");
        reportAndAbort("Alarm", "reason", "false", StatusData.Companion.getCRASH_REASON_FALSE_ALARM(), AbortReason.FALSE_ALARM);
    }

    void onFinishTour() {
        LOG.info("clicked on the finish tour button. Return to sensor activity and finish tour");
        finishTour();
    }

    void onRealAlarm() {
        LOG.info("clicked on the real alarm button. Return to sensor activity");
        sendEvent("Alarm", "reason", "real");
        // The alarm is not aborted here; it stays active while the user waits for help.
        sendStatus(StatusData.Companion.getCRASH_REASON_REAL_CRASH());
        showFinishedButtons();
    }

    void onTestAlarm() {
        LOG.info("clicked on the test alarm button. Return to sensor activity");
        reportAndAbort("Alarm", "reason", "test", StatusData.Companion.getCRASH_REASON_TEST_ALARM(), AbortReason.TEST);
    }
}
