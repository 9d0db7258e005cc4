/*
 * Shows the time left in an alarm countdown as separate hour, minute and second fields, and lets
 * the user either send the alarm at once or swipe to dismiss it. Each second the shown time is
 * recomputed from the AlarmService start time. The timer built in onResume only drives these
 * refreshes; onPause cancels it and every resume builds a new one. Dismissing stops the
 * AlarmService, reports a false alarm to the running tour, sends an analytics event and closes the
 * activity. Destroying the fragment also stops the service.
 */
package at.dalvinix.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.services.AlarmService;
import at.dalvinix.services.TourRecordService;
import at.dalvinix.ui.view.SwipeButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.TrackerHelper;
import app.service.TextToSpeechService;
import app.service.UserProfileService;
import auth.AuthenticationService;
import shared.core.analytics.AnalyticsCategory;

/**
 * Fragment wenn alarm angezeigt wird.
 */
public class AlertCountDownFragment extends Fragment {

	private static final Logger logger = LoggerFactory.getLogger(AlertCountDownFragment.class);

    /**
     * Set in onResume and cancelled in onPause, onDestroy and dismissAlarm; it is null until the
     * first resume.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.alarm_counter_seconds)
    AppCompatTextView alarmCounterSeconds;

    @BindView(R.id.alarm_counter_minutes)
    AppCompatTextView alarmCounterMinutes;

    @BindView(R.id.alarm_counter_hours)
    AppCompatTextView alarmCounterHours;

    private Tracker tracker;
    /**
     * Each flag makes its counter get the text style once, on its first update, instead of on
     * every tick.
     */
    private boolean secondsStyleApplied = false;
    private boolean minutesStyleApplied = false;
    private boolean hoursStyleApplied = false;

    @Inject
    UserProfileService settingsService;
    @Inject
    AuthenticationService accountService;
    @Inject
    TextToSpeechService voiceAlarmService;


    @OnClick(R.id.alarm_send_alert_button)
    public void onAlarmNowClick() {
        logger.debug("User want to quit countdown and alarm immediately! Send Broadcast to AlarmService ... ");
        // A local broadcast reaches only receivers registered in this app process. This method
        // neither stops the timer nor closes the screen itself.
        Intent alarmNow = new Intent("at.dalvinix.fragments.finish_countdown");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(alarmNow);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crashdetected, container, false);
        ButterKnife.bind(this, view);
        AnalyticsApp.getAppComponent().inject(this);

        ((SwipeButton) view.findViewById(R.id.alarm_cancel_swipe_button)).setSwipeResultListener(new SwipeButton.SwipeResultListener() {

            @Override
            public void onSwipeComplete() {
                logger.info("The user swiped to stop the countdown.");
                dismissAlarm();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        logger.debug("Destroy alert fragment");
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The AlarmService is stopped whenever the fragment is destroyed, not only when the user
        // dismisses the alarm.
        Intent intent = new Intent(getActivity(), AlarmService.class);
        getActivity().stopService(intent);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        logger.debug("AlertCountDownFragment onPause");

        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        logger.debug("AlertCountDownFragment onResume");
        // The timer lasts as long as the service countdown and ticks every 1000 ms. onTick ignores
        // its millisUntilFinished and works out the time left from the service start time, so the
        // display stays correct after a pause and resume.
        countDownTimer = new CountDownTimer(AlarmService.getCountdownMillis(), 1000) {

            @Override
            public void onFinish() {
                logger.info("Countdown finished. stop updating view.");
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (AlarmService.instance != null) {
                    // Time left is the countdown length minus the elapsed time, clamped at 0,
                    // converted to seconds and then split. For example, a 3725000 ms countdown
                    // started 0 ms ago gives 3725 s, shown as 01 hours, 02 minutes and 05 seconds.
                    long countdownTime = System.currentTimeMillis() - AlarmService.instance.getStartTime();
                    countdownTime = AlarmService.getCountdownMillis() - countdownTime;
                    if (countdownTime < 0)
                        countdownTime = 0;

                    countdownTime = countdownTime / 1000;
                    setSecondsText((int) ((countdownTime) % 60));
                    setMinutesText((int)(countdownTime / 60) % 60);
                    setHoursText((int)countdownTime / 3600);
                } else {
                    // With no running AlarmService there is nothing to count down, so the hosting
                    // activity is closed.
                    getActivity().finish();
                    logger.warn("No alarmservice instance found.");
                }
            }

        }.start();
        super.onResume();
    }

    @Override
    public void onStart() {
        logger.debug("AlertCountDownFragment onStart");
        // dismissAlarm later uses the tracker fetched here, so a dismissal needs onStart to have
        // run first.
        tracker = ((AnalyticsApp) getActivity().getApplication()).getTracker(AnalyticsApp.TrackerId.APP_TRACKER);
        TrackerHelper.sendScreenView(tracker, AnalyticsCategory.ALERT_COUNTDOWN);

        super.onStart();
    }

    @Override
    public void onStop() {
        logger.debug("AlertCountDownFragment onStop");
        super.onStop();
    }


    private void stopAlarmService() {
        logger.info("Stopping AlarmService.");
        voiceAlarmService.speakNow(getString(R.string.accident_voice_alarmstop));
        Intent intent = new Intent(getActivity(), AlarmService.class);
        getActivity().stopService(intent);
    }

    /**
     * Expects onResume and onStart to have run, because it uses the timer and the tracker they
     * set. The countdown stops before the service; after that the tour is told, the event is
     * logged and the activity closes.
     */
    public void dismissAlarm() {
        countDownTimer.cancel();
        stopAlarmService();
        // The tour is not notified when no TourRecordService instance exists.
        if (TourRecordService.Companion.getInstance() != null) {
            TourRecordService.Companion.getInstance().onFalseAlarm();
        }
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Button")
                .setAction("false alarm")
                .setLabel("Clicked").build());
        getActivity().finish();
    }

    private void setMinutesText(Integer minutes) {
        if (!minutesStyleApplied) {
            applyCounterStyle(alarmCounterMinutes);
            minutesStyleApplied = true;
        }
        // The %02d pattern pads to two digits, so 5 shows as 05.
        alarmCounterMinutes.setText(String.format(Locale.getDefault(), "%02d", minutes));
    }

    private void setSecondsText(Integer seconds) {
        if (!secondsStyleApplied) {
            applyCounterStyle(alarmCounterSeconds);
            secondsStyleApplied = true;
        }
        alarmCounterSeconds.setText(String.format(Locale.getDefault(), "%02d", seconds));
    }

    private void setHoursText(Integer hours) {
        if (!hoursStyleApplied) {
            applyCounterStyle(alarmCounterHours);
            hoursStyleApplied = true;
        }
        alarmCounterHours.setText(String.format(Locale.getDefault(), "%02d", hours));
    }

    private void applyCounterStyle(AppCompatTextView textView) {
        // Below API level 23 only the overload that takes a Context exists; from 23 on, the style
        // id alone is enough.
        if (Build.VERSION.SDK_INT < 23) {
            textView.setTextAppearance(getActivity(), R.style.TextStyle_Light_Counter_White_Bold);
        } else {
            textView.setTextAppearance(R.style.TextStyle_Light_Counter_White_Bold);
        }
    }
}
