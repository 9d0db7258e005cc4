package at.dalvinix.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import at.dalvinix.R;
import at.dalvinix.activities.EmergencyActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.sensorfile.v1.data.StatusData;
import at.dalvinix.services.AlarmService;
import at.dalvinix.services.TourRecordService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.FirebaseHelper;
import analytics.TrackerHelper;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.MedicalDataService;
import app.service.TextToSpeechService;
import app.service.UserProfileService;
import calretor.AbortReason;
import shared.core.analytics.AnalyticsCategory;

/**
 * Fragment wenn alarm abgeschickt wird.
 */
public class AlertFinishedFragment extends Fragment {

	private static final Logger logger = LoggerFactory.getLogger(AlertFinishedFragment.class);

	@BindView(R.id.alarm_sending_test_button)
    AppCompatButton alarmSendingTestButton;

	@BindView(R.id.alarm_sending_no_accident_button)
    AppCompatButton alarmSendingNoAccidentButton;

	@BindView(R.id.alarm_sending_wait_for_help_button)
    AppCompatButton alarmSendingWaitForHelpButton;

	@BindView(R.id.alarm_sending_rescued_button)
    AppCompatButton alarmSendingRescuedButton;

	@BindView(R.id.alarm_sending_cancel_button)
    AppCompatButton alarmSendingCancelButton;

	@BindView(R.id.alarm_sending_hold_out_label)
    AppCompatTextView alarmSendingHoldOutLabel;

	@Inject
	UserProfileService sensorService;
	@Inject
	MedicalDataService analyticsHelper;
	@Inject
	EmergencyConfigService sessionStore;

	@Inject
	Tracker tracker;

	@Inject
	FirebaseHelper analyticsHandler;
	@Inject
	TextToSpeechService tourRepository;
	@Inject
	AppSettingsManager alertRepository;

	@OnClick(R.id.alarm_sending_test_button)
	void onTestClick() {
		logger.info("clicked on the test alarm button. Return to sensor activity");
		// Test, false and cancel clicks all follow the same order: send analytics, record the
		// status in the tour, then abort the alarm.
		trackAlarmEvent("Alarm", "reason", "test", StatusData.Companion.getCRASH_REASON_TEST_ALARM(), AbortReason.TEST);
	}


	@OnClick(R.id.alarm_sending_no_accident_button)
	void onFalseClick() {
		logger.info("clicked on the false alarm button. Return to sensor activity");
		trackAlarmEvent("Alarm", "reason", "false", StatusData.Companion.getCRASH_REASON_FALSE_ALARM(), AbortReason.FALSE_ALARM);
	}

	@OnClick(R.id.alarm_sending_wait_for_help_button)
	void onRealCrashClick() {
		logger.info("clicked on the real alarm button. Return to sensor activity");
		// Unlike the other choices, a real crash does not abort the alarm; it only switches to the
		// hold-out buttons.
		sendTrackerEvent("Alarm", "reason", "real");
		recordStatus(StatusData.Companion.getCRASH_REASON_REAL_CRASH());
		this.showHoldOutButtons();
	}

	@OnClick(R.id.alarm_sending_cancel_button)
	void onCancelClick() {
		logger.info("clicked on cancel alarm button. Return to sensor activity");
		// Cancel records a real crash as the reason even though the alarm is aborted by hand.
		trackAlarmEvent("Alarm", "reason", "real", StatusData.Companion.getCRASH_REASON_REAL_CRASH(), AbortReason.MANUAL);
	}

	@OnClick(R.id.alarm_sending_rescued_button)
	void onFinishTourClick() {
		logger.info("clicked on the finish tour button. Return to sensor activity and finish tour");
		finishTour();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_alertfinished, container, false);

		logger.info("Creating AlertFinishedFragment!");

		ButterKnife.bind(this, view);
		AnalyticsApp.getAppComponent().inject(this);
		return view;
	}

	@Override
	public void onDestroy() {
		logger.info("Destroy AlertFinishedFragment");

		Intent intent = new Intent(getActivity(), AlarmService.class);
		// Leaving this screen always stops the alarm service, whatever button was pressed.
		getActivity().stopService(intent);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		TrackerHelper.sendScreenView(tracker, AnalyticsCategory.ALERT_FINISHED);
		super.onStart();
	}

	/**
	 * Record the action taken, send tracker event and abort alarm activity
	 *
	 * @param category analytics category
	 * @param action analytics action
	 * @param label analytics label
	 * @param reason reason for aborting alarm
	 * @param origin origin of aborting action
	 */
	private void trackAlarmEvent(final String category,
								 final String action,
								 final String label,
								 final int reason,
								 final AbortReason origin) {
		sendTrackerEvent(category, action, label);
		// The status is recorded before the abort so it reaches the tour first.
		recordStatus(reason);
		abortAlarm(origin);
	}

	/**
	 * Send an analytics tracking event to Google.
	 *
	 * @param category analytics category
	 * @param action analytics action
	 * @param label analytics label
	 */
	private void sendTrackerEvent(final String category, final String action, final String label) {
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(category)
				.setAction(action)
				.setLabel(label).build());
	}

	/**
	 * Cancels the alarm manually.
	 */
	public void cancelAlarmManually() {
		abortAlarm(AbortReason.MANUAL);
	}

	/**
	 * Abort current alarm. If there is no running alarm service only a warning is logged, since the
	 * fragment can be active when the alarm was already canceled.
	 *
	 * @param origin origin of the aborting action
	 */
	private void abortAlarm(final AbortReason origin) {
		if (AlarmService.instance != null) {
			AlarmService.instance.abort(origin);
		} else {
			logger.warn("Can't abort alarm because there is no alarm service");
		}
	}

	/**
	 * Stops the alarm service, finishes the tour and ends the current activity
	 */
	private void finishTour() {
		final Intent intent = new Intent(getActivity(), AlarmService.class);
		// The service is stopped before the tour ends and the activity closes.
		getActivity().stopService(intent);
		EmergencyActivity.finishTour();
		getActivity().finish();
	}

	/**
	 * Records the current status of the user's situation along with the timestamp in the running tour
	 *
	 * @param status The status which defines if alarm was triggered because of a real crash
	 */
	private void recordStatus(final int status) {
		// Without a running tour the status is dropped without notice.
		if (TourRecordService.Companion.getInstance() != null) {
			TourRecordService.Companion.getInstance().logSensorData(new StatusData(System.currentTimeMillis(),
                    status));
        }
	}

    /**
     * Hides the buttons for reporting and shows the hold-out label together with the cancel and
     * rescued buttons.
     */
    private void showHoldOutButtons() {
        alarmSendingTestButton.setVisibility(View.GONE);
        alarmSendingNoAccidentButton.setVisibility(View.GONE);
        alarmSendingWaitForHelpButton.setVisibility(View.GONE);
        alarmSendingHoldOutLabel.setVisibility(View.VISIBLE);
        alarmSendingCancelButton.setVisibility(View.VISIBLE);
        alarmSendingRescuedButton.setVisibility(View.VISIBLE);
    }

}
