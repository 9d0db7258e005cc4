package at.dalvinix.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.dalvinix.R;
import at.dalvinix.services.AlarmServiceV2;
import at.dalvinix.services.TourRecordService;

import app.alert.AlertCountdownFragment;
import app.alert.AlertFinishedFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The full-screen emergency screen that AlarmServiceV2 opens (directly, or through the full-screen
 * notification): it shows the countdown while the alarm counts down and the sent-alert screen once
 * the alert went out (or when an emergency already open on the server is resumed).
 */
public class EmergencyActivity extends AppCompatActivity {
    private static final Logger LOG = LoggerFactory.getLogger(EmergencyActivity.class);

    /** The emergency screen that exists, or null. */
    public static EmergencyActivity instance;
    /** True while the emergency screen is visible. */
    public static boolean isRunning;

    /** Closes the screen once the alarm it shows has stopped (e.g. cancelled from the notification). */
    private final BroadcastReceiver alarmStoppedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /** The running emergency screen, or null when none is shown. */
    public static EmergencyActivity getInstance() {
        return instance;
    }

    /** Ends the tour that is being recorded, if any. */
    public static void finishTour() {
        // Null when no tour is being recorded.
        TourRecordService tourRecordService = TourRecordService.Companion.getInstance();
        if (tourRecordService == null) {
            LOG.warn("No running tour to finish.");
            return;
        }
        tourRecordService.finishTour();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        // Set here and cleared in onDestroy only if it still points to this activity. A newer
        // screen created before the old one is destroyed keeps its reference.
        instance = this;
        // Registered for the whole lifetime rather than while visible, so a stopped alarm also
        // closes a screen in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(alarmStoppedReceiver, new IntentFilter("at.dalvinix.AlarmService.stopped"));

        // Decided only on first creation; after recreation the fragment manager brings back the
        // fragment that was shown.
        if (savedInstanceState == null) {
            boolean alreadyCreated = getIntent().getBooleanExtra("alreadyCreated", false);
            // The countdown is over once the service has cancelled its timer (alert sent), and an
            // emergency resumed from the server was sent before.
            Fragment fragment;
            // Either condition shows the sent-alert screen; otherwise the countdown runs.
            if (alreadyCreated || AlarmServiceV2.launcher.isCancelled()) {
                fragment = new AlertFinishedFragment();
            } else {
                fragment = new AlertCountdownFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // True only between onStart and onStop.
        isRunning = true;
    }

    @Override
    protected void onStop() {
        isRunning = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(alarmStoppedReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
