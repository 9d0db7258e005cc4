/*
 * Runs the crash-alarm countdown. While it runs, the service vibrates, plays a looping sound below
 * Lollipop and ticks once a second: each tick restarts the emergency screen if it is gone, updates
 * a countdown notification and speaks the time left. When the countdown expires, or a local finish
 * broadcast arrives, it alerts the emergency gateway over HTTP. If that fails it falls back to SMS
 * and, for premium users, a phone call, and every result is logged to the running
 * TourRecordService. The static instance field makes the service a singleton: repeat starts are
 * ignored while it is set, and the timer and callbacks read it to know whether the alarm is still
 * live.
 */
package at.dalvinix.services;

import emergency.PhoneNotifierFactory;
import emergency.NotifierFactory;
import emergency.SmsNotifierFactory;
import emergency.NotifierListener;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import androidx.fragment.app.FragmentTransaction;

import at.dalvinix.R;
import at.dalvinix.activities.EmergencyActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.receiver.ServiceNotificationReceiver;
import at.dalvinix.sensorfile.v1.data.EmergencyAlertData;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.TourInfoData;
import at.dalvinix.ui.NavigationActivity;

import app.core.RemoteConfigService;

import app.service.TextToSpeechService;
import app.service.UserProfileService;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.MedicalDataService;

import app.alert.AlertFinishedFragment;
import app.live.LiveTrackingCallback;
import calretor.AbortReason;
import calretor.CrashReason;
import app.util2.HttpHelper;
import app.util2.NotificationHelper;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

public class AlarmService extends Service implements LocationListener {

    //Running service instance
    public static AlarmService instance;

    //Attributes containing device info
    private String gatewayId;
    /**
     * Device and caller details gathered in onStartCommand and passed unchanged to each alert
     * call; phoneNumber and gatewayId also go to abort.
     */
    private String osName;
    private String osVersion;
    private String appVersion;
    private String deviceManufacturer;
    private String deviceModel;
    private String phoneNumber;
    /**
     * Crash reason sent with each alert; it falls back to the UNKNOWN reason name when the start
     * intent carries none.
     */
    private String reason;

    private AudioManager audioManager;


    /**
     * Best location fix so far, taken from the intent extras or replaced by onLocationChanged; it
     * stays null until one arrives, and then buildLocationData sends zeros.
     */
    private Location lastLocation;

    private static final Logger LOG = LoggerFactory.getLogger(AlarmService.class);

    /**
     * Static so getCountdownMillis works without an instance; initCountdown sets it again on each
     * start.
     */
    private static int countdownMillis;
    /**
     * Wall-clock start of the countdown. It stays zero until onStartCommand sets it, which keeps
     * isCountdownExpired false before then.
     */
    private long startTime;
    /**
     * A non-zero value marks the alarm as already created. In that case no sound or vibration
     * starts and the timer skips the countdown notification and speech.
     */
    private Long createdAt;

    // Starts immediately, then alternates vibration and pause durations in milliseconds.
    private static final long[] VIBRATION_PATTERN = {0, 100, 200, 100, 200, 100, 500, 100,
            200, 100, 200, 100, 500, 100, 200, 100, 200, 100, 1000};

    /**
     * Lets notifyEmergencyGateway alert only once, because the timer can keep calling
     * checkCountdownFinished after expiry and finishReceiver can trigger it as well.
     */
    private boolean notified = false;
    private NotificationManager notificationManager;

    private MediaPlayer alarmPlayer;

    /**
     * Music stream volume captured at start; each spoken tick raises the volume, and
     * stopAlarmSound restores this value.
     */
    private int originalVolume;
    private Vibrator vibrator;
    /**
     * Partial wake lock acquired at start and released in onDestroy, so the CPU keeps running the
     * timer while the screen is off.
     */
    private PowerManager.WakeLock wakeLock;

    private PowerManager powerManager;
    private Timer countdownTimer;
    private SharedPreferences preferences;

    /**
     * These are filled by injectAlarmService in onStartCommand, so nothing may use them in
     * onCreate or before injection.
     */
    @Inject EmergencyConfigService countdownSettings;
    @Inject EmergencyContactService unusedDependency;
    @Inject UserProfileService gatewayConfig;
    @Inject RemoteConfigService notifierNumbers;
    @Inject MedicalDataService textFormatter;
    @Inject TextToSpeechService voicePlayer;
    @Inject app.service.AppSettingsManager deviceInfo;


    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so the finish broadcast is heard for the
        // whole life of the service.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(finishReceiver,new IntentFilter("at.dalvinix.fragments.finish_countdown"));
        // Create the storage system
        preferences = getApplicationContext().getSharedPreferences(
                "NumberValidation", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        // Cleared first so timer ticks and pending live-tracking callbacks, which check instance,
        // stop acting on this service while it tears down.
        instance = null;
        LOG.info("Destroy Alarm Service.");
        cancelAlarmTimer();
        stopAlarmSound();
        stopVibration();
        LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Removing updates covers both start paths, including the one where the intent extras
        // supplied the location and no updates were requested.
        mLocationManager.removeUpdates(this);
        wakeLock.release();

        // Tells local listeners that the alarm has ended, before the finish receiver is
        // unregistered.
        sendStoppedBroadcast();

        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LOG.info("Starting AlarmService." + hashCode());
        // A second start while an instance exists returns at once, so the running countdown and
        // its timer keep going untouched.
        if (instance != null) {
            LOG.warn("onStartCommand called, but another instance of AlarmService is running!");
            return START_STICKY;
        }
        instance = this;

        // Injection must come before initCountdown and the gateway lookups, which use the injected
        // services.
        AnalyticsApp.getAppComponent().injectAlarmService(this);

        acquireWakeLock();

        initCountdown();
        // startTime is set after initCountdown, so the expiry check uses the configured length;
        // the timer's first tick comes 500 ms after scheduling.
        startTime = System.currentTimeMillis();

        boolean alreadyCreated = false;

        double longitude = 0;
        double latitude = 0;
        if (intent != null) {
            // getLongExtra returns 0 when the extra is absent, so only a real createdAt value
            // marks the alarm as already created.
            createdAt = intent.getLongExtra("createdAt", 0);
            if (createdAt != 0) {
                alreadyCreated = true;
            }
            // Missing extras leave both coordinates at 0, which later selects the live location
            // request.
            longitude = intent.getDoubleExtra("longitude", 0);
            latitude = intent.getDoubleExtra("latitude", 0);
            reason = intent.getStringExtra("reason");
        }

        if (reason == null) {
            reason = CrashReason.UNKNOWN.getReasonName();
        }

        scheduleCountdown(alreadyCreated);

        TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The line number is read only when READ_PHONE_STATE is granted. Otherwise, or when it
        // comes back empty, the number stored under lastNumber in the NumberValidation preferences
        // is used, with an empty string as the default.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            phoneNumber = tMgr != null ? tMgr.getLine1Number() : "";
        }
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            phoneNumber = preferences.getString("lastNumber", "");
        }

        gatewayId = gatewayConfig.getEmergencyGatewayId();

        // gatewayId is never left null; a missing id becomes an empty string before it reaches the
        // notifiers.
        if (gatewayId == null) {
            LOG.warn("No emergency gateway id found on device!");
            gatewayId = "";
        }
        osName = TourInfoData.Companion.getOS_ANDROID();
        appVersion = deviceInfo.getAppVersionName();
        deviceModel = Build.MODEL;
        deviceManufacturer = Build.MANUFACTURER;
        osVersion = String.valueOf(Build.VERSION.SDK_INT);


        // Both coordinates must be non-zero to use the extras, so a point with either coordinate
        // exactly 0 counts as missing.
        if (longitude != 0 && latitude != 0) {
            LOG.info("Found extra with location data.");
            lastLocation = new Location("CrashAnalyzer");
            lastLocation.setLatitude(latitude);
            lastLocation.setLongitude(longitude);
            lastLocation.setAccuracy(1);
        }
        else {
            LOG.warn("No extra found. Start searching new location.");
            LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Both GPS and network updates are requested with zero time and distance thresholds,
            // so every fix reaches onLocationChanged. A failure of the network request is
            // reported, while the GPS request stays active.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, null);
            try {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this, null);
            } catch (IllegalArgumentException e) {
                HttpHelper.sendException(((AnalyticsApp) AlarmService.instance.getApplication()).getTracker(AnalyticsApp.TrackerId.APP_TRACKER), e);
                LOG.error("Error on requesting network location updates", e);
            }
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Saved before any volume change so stopAlarmSound can restore it.
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (!alreadyCreated) {
            // The looping alarm sound plays only below Lollipop; on newer versions only vibration
            // and the spoken countdown run.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                LOG.debug("Play alert sound");
                alarmPlayer = MediaPlayer.create(this, R.raw.alarm);
                alarmPlayer.setLooping(true);
                alarmPlayer.start();
            }

            // Repeat index 0 loops the vibration pattern from its start until stopVibration
            // cancels it.
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Start immediately
            // Vibrate for 100 milliseconds
            // Sleep for 200 milliseconds
            vibrator.vibrate(VIBRATION_PATTERN, 0);
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        return START_STICKY;
    }

    /**
     * Sends the abort of the alarm to the gateway (the result is logged to the running tour) and
     * stops the service.
     */
    public void abort(AbortReason origin) {
        try {
            // Passes a null track id and logs each result as an HTTP notifier entry when a
            // TourRecordService is running. stopSelf runs right after the abort is issued, not
            // after its result arrives, and is skipped if creating or sending throws.
            NotifierFactory.create(null, new NotifierListener() {
                @Override
                public void onResult(EmergencyAlertData.Action action, boolean success, String info) {
                    TourRecordService srv = TourRecordService.Companion.getInstance();
                    if (srv != null) {
                        srv.logEmergencyAlert(EmergencyAlertData.Notifier.HTTP, action, success, info);
                    }
                }
            }).abort(origin.getReasonName(), buildLocationData(), this, phoneNumber, gatewayId);
            stopSelf();
        } catch (Exception e) {
            LOG.error("Error on abort alarm!", e);
        }
    }

    /**
     * Listener for the SMS and call fallbacks. It logs each result under the given notifier type
     * and, on success, replaces the countdown notification (same id 12345678) with the alert-sent
     * one. It does nothing when no TourRecordService is running.
     */
    private NotifierListener createNotifier(final EmergencyAlertData.Notifier notifier) {
        return new NotifierListener() {
            @Override
            public void onResult(EmergencyAlertData.Action action, boolean success, String info) {
                TourRecordService srv = TourRecordService.Companion.getInstance();
                if (srv == null) {
                    return;
                }
                srv.logEmergencyAlert(notifier, action, success, info);
                if (success) {
                    notificationManager.notify(12345678, buildAlertNotification());
                }
            }
        };
    }

    /**
     * Starts a non-daemon timer that first fires after 500 ms and then every second. Failures
     * inside a tick are logged and reported, and the expiry check still runs after them.
     */
    private void scheduleCountdown(final Boolean alreadyCreated) {
        notified = false;
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        countdownTimer = new Timer(false);
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LOG.debug("Check if emergencyActivity is running.");
                AlarmService srv = AlarmService.this;
                try {

                    if (!EmergencyActivity.isRunning && isScreenOn()) {
                        LOG.info("EmergencyActivity has stopped. Restart it.");
                        Intent intent = new Intent(srv, EmergencyActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("alreadyCreated", alreadyCreated);
                        startActivity(intent);
                    }
                    if (!alreadyCreated) {
                        // For example, a 35000 ms countdown 12400 ms in leaves 22600 ms, shown as
                        // 22 seconds; any time past the end is clamped to 0.
                        long elapsedTime = System.currentTimeMillis() - getStartTime();
                        long remainingMilliseconds = getCountdownMillis() - elapsedTime;
                        if (remainingMilliseconds < 0) {
                            remainingMilliseconds = 0;
                        }
                        // No countdown notification is posted once the countdown has expired.
                        if (!isCountdownExpired()) {
                            notificationManager.notify(12345678, buildCountdownNotification((int) (remainingMilliseconds / 1000)));
                        }
                        // Speech starts only when the previous message has finished, so a busy
                        // tick is skipped rather than queued. Each spoken tick raises the volume
                        // by 10 steps, and the spoken number is 5 less than the shown one, so 22
                        // seconds is spoken as 17.
                        if (!voicePlayer.isSpeaking()) {
                            int soundVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            LOG.info("soundVolume: " + soundVolume);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, soundVolume + 10, 0);
                            voicePlayer.speakNow(String.format(srv.getString(R.string.accident_voice_alarmcountdown), ((int) (remainingMilliseconds / 1000)) - 5));

                        }
                    }
                } catch (Exception e) {
                    LOG.error("Error on restarting alarm activity.", e);
                    HttpHelper.sendException(((AnalyticsApp) getApplication()).getTracker(AnalyticsApp.TrackerId.APP_TRACKER), e);
                }

                // Uses the static instance so ticks stop finishing the countdown once onDestroy
                // has cleared it.
                if (instance != null) {
                    instance.checkCountdownFinished();
                }
            }
        }, 500, 1000);
    }

    /**
     * A configured time of 0 means the default of 35000 ms; any other value is converted from
     * seconds, so 60 becomes 60000.
     */
    private void initCountdown() {
        LOG.debug("initCountdown " + hashCode());
        int countdownSeconds = countdownSettings.getCountdownTime();
        if (countdownSeconds == 0) {
            countdownMillis = 35000;
        } else {
            countdownMillis = countdownSeconds * 1000;
        }
    }

    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "dalvinix:alarmServiceLock");
        wakeLock.acquire();
    }


    /**
     * isInteractive replaces isScreenOn from KitKat Watch onward. powerManager is assigned in
     * scheduleCountdown, which must run before this is called.
     */
    private boolean isScreenOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return powerManager.isInteractive();
        } else {
            return powerManager.isScreenOn();
        }
    }

    /**
     * Builds the location once and uses it, in order, for live tracking, the tour's own alert and
     * the HTTP notifier. The HTTP notifier gets the tour's active remote track id, or an empty
     * string when no tour is running.
     */
    private void notifyEmergencyGateway() {
        if (!notified) {
            notified = true;
            LOG.info("Notify emergency gateway.");
            LocationData locationData = buildLocationData();

            startLiveTracking(locationData);

            LOG.debug("Call http notifier!");

            TourRecordService service = TourRecordService.Companion.getInstance();
            if (service != null) {
                service.alert(reason, locationData, AnalyticsApp.instance.getApplicationContext(), phoneNumber, gatewayId, osName, appVersion,
                        deviceModel, deviceManufacturer, osVersion);
            }

            NotifierFactory.create(service == null ? "" : service.activeRemoteTrackId(),
                    createHttpNotifier(locationData))
                    .alert(reason, locationData, AnalyticsApp.instance.getApplicationContext(), phoneNumber, gatewayId, osName, appVersion,
                            deviceModel, deviceManufacturer, osVersion);
        } else {
            LOG.warn("Don't notify emergency gateway. It already has been notified.");
        }
    }

    /**
     * When HTTP fails, sends the SMS fallback to the remote-config number sms_notifier_number and,
     * for premium users, also a phone call to call_notifier_number. On success it shows the
     * alert-sent notification. Without a running TourRecordService it returns before logging, so
     * no fallback is sent either.
     */
    private NotifierListener createHttpNotifier(final LocationData locationData) {
        return new NotifierListener() {
            @Override
            public void onResult(EmergencyAlertData.Action action, boolean success, String info) {
                TourRecordService srv = TourRecordService.Companion.getInstance();
                if (srv == null) {
                    return;
                }

                srv.logEmergencyAlert(EmergencyAlertData.Notifier.HTTP, action, success, info);
                if (!success) {
                    LOG.info("HTTPNotifier was not successful! Use fallback notifier.");
                    SmsNotifierFactory.create(notifierNumbers.getString("sms_notifier_number"), createNotifier(EmergencyAlertData.Notifier.SMS ))
                            .alert(reason, locationData, AnalyticsApp.instance.getApplicationContext(), phoneNumber, gatewayId,  osName,
                                    appVersion, deviceModel, deviceManufacturer, osVersion);

                    if (gatewayConfig.hasPremium()) {
                        LOG.info("Create call notifier.");
                        PhoneNotifierFactory.create(notifierNumbers.getString("call_notifier_number"), createNotifier(EmergencyAlertData.Notifier.CALL))
                                .alert(reason, locationData, AnalyticsApp.instance.getApplicationContext(), phoneNumber, gatewayId, osName, appVersion,
                                        deviceModel, deviceManufacturer, osVersion);
                    }
                } else {
                    notificationManager.notify(12345678, buildAlertNotification());
                }
            }
        };
    }

    /**
     * Needs EmergencyActivity.instance to be non-null, which finishAlert checks before calling.
     * The reason goes in as the fragment's argument, and the swap is added to the back stack.
     */
    private void showEmergencyFragment() {
        Bundle args = new Bundle();
        args.putString("reason", reason);
        AlertFinishedFragment emergencyFragment = new AlertFinishedFragment();
        emergencyFragment.setArguments(args);

        FragmentTransaction transaction = EmergencyActivity.instance.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, emergencyFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void sendCountdownFinishedBroadcast() {
        LOG.debug("Sending Countdown finished broadcast.");
        Intent i = new Intent("at.dalvinix.AlarmService.countdown.finished");
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    /**
     * Sends intent "stopped" at the end od onDestroy()
     */
    private void sendStoppedBroadcast() {
        LOG.debug("Sending AlarmService stopped broadcast.");
        Intent i = new Intent("at.dalvinix.AlarmService.stopped");
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    /**
     * Build LocationData from lastLocation, or from default values when no location was found.
     */
    private LocationData buildLocationData() {
        // Reads the location through the static instance rather than this object.
        Location loc = instance.getLastLocation();
        LocationData locationData = null;
        if (loc != null) {
            // The timestamp is milliseconds times 1,000,000, which is nanoseconds. With no fix,
            // the coordinates, speed and accuracy are all 0.
            locationData = new LocationData(System.currentTimeMillis()*1000*1000, loc.getLongitude(), loc.getLatitude(), loc.getSpeed(), loc.getAccuracy());
        } else {
            locationData = new LocationData(System.currentTimeMillis()*1000*1000,0, 0, 0, 0);
        }
        return locationData;
    }

    /**
     * The callback sends the alert again with the new live-tracking id. It does so only if a
     * remote id arrived and the alarm is still running.
     */
    private void startLiveTracking(final LocationData locationData) {
        final TourRecordService service = TourRecordService.Companion.getInstance();
        if (service != null) {
            service.startLiveTracking(new LiveTrackingCallback() {
                @Override
                public void onRemoteIdReady(String remoteTrackId) {
                    LOG.info("Start live tracking, after emergency, finished.");
                    if (remoteTrackId == null) {
                        LOG.info("Can't auto start live tracking! Don't update emergency call.");
                        return;
                    }
                    if (instance == null) {
                        LOG.info("No AlarmService found. Maybe alarm has already been canceled! Don't update emergency with live tracking link.");
                        return;
                    }

                    LOG.info("Update emergency call after successfully auto started live tracking.");

                    NotifierFactory.create(TourRecordService.Companion.getInstance().activeRemoteTrackId(), null)
                            .alert(reason, locationData, AnalyticsApp.instance.getApplicationContext(), phoneNumber, gatewayId, osName, appVersion,
                                    deviceModel, deviceManufacturer, osVersion);
                }
            }) ;
        }
    }

    public void checkCountdownFinished() {
        if (isCountdownExpired()) {
            onCountdownFinished();
        }
    }

    public void stopVibration() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void stopAlarmSound() {
        LOG.info("Stop alarm sound.");

        // Releasing and then nulling the player makes a second call harmless, and the volume is
        // restored even when no player was created.
        if (alarmPlayer != null) {
            alarmPlayer.release();
            alarmPlayer = null;
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A smaller accuracy value means a tighter radius, so only a better fix replaces the
        // stored one; a fix with equal accuracy keeps the older one.
        if (lastLocation == null) {
            LOG.debug("Found first location.");
            lastLocation = location;
        } else if (location.getAccuracy() < lastLocation.getAccuracy()) {
            LOG.debug("Found location with better accuacy");
            lastLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    public static int getCountdownMillis() {
        return countdownMillis;
    }

    public long getStartTime() {
        return startTime;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Countdown is expired, when start time is aftern 0, and currentTime - startTime is more than countdowntime
     */
    public boolean isCountdownExpired() {
        // Example: with a 35000 ms countdown started at time t, it is not yet expired at t+35000
        // but is at t+35001. A zero startTime never counts as expired.
        return startTime > 0 && System.currentTimeMillis() - startTime > countdownMillis;
    }


    /**
     * Posted under the same id 12345678 as the countdown notification, so it replaces it. Tapping
     * it opens NavigationActivity with its parent stack.
     */
    private Notification buildAlertNotification() {
        NotificationCompat.Builder notificationBuilder = NotificationHelper.factory.createNotificationBuilder(this);
        notificationBuilder.setPriority(1)
                .setSmallIcon(R.drawable.ic_icon_emergency_countdown)
                .setColor(getResources().getColor(R.color.bikerorangedark))
                .setContentTitle(getText(R.string.accident_alertsent))
                .setContentText(textFormatter.getNotificationText())
                .setOngoing(true);

        Intent mainIntent = new Intent(this, NavigationActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        stackBuilder.addParentStack(NavigationActivity.class);
        stackBuilder.addNextIntent(mainIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);

        return notificationBuilder.build();
    }

    /**
     * The cancel and finish actions target ServiceNotificationReceiver. Both PendingIntents use
     * request code 0 but differ by action, so they stay distinct, and each tick replaces the
     * previous ones.
     */
    private Notification buildCountdownNotification(int remainingSeconds) {
        Intent notCountdownCancel = new Intent(this, ServiceNotificationReceiver.class);
        notCountdownCancel.setAction("at.dalvinix.SensorService.notification.cancel.countdown");

        Intent notCountdownFinish = new Intent(this, ServiceNotificationReceiver.class);
        notCountdownFinish.setAction("at.dalvinix.SensorService.notification.finish.countdown");

        PendingIntent cancelActionIntent = PendingIntent.getBroadcast(this, 0, notCountdownCancel, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent finishActionIntent = PendingIntent.getBroadcast(this, 0, notCountdownFinish, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notificationBuilder = NotificationHelper.factory.createNotificationBuilder(this);
        notificationBuilder.setPriority(1)
                .setSmallIcon(R.drawable.ic_icon_emergency_countdown)
                .setColor(getResources().getColor(R.color.bikerorangedark))
                .setContentTitle(getString(R.string.alarm_notification_alarmstart_title))
                .setContentText(getString(R.string.alarm_notification_alarmsentin) + " " + remainingSeconds)
                .setOngoing(true);
        notificationBuilder.addAction(R.drawable.ic_close_black_24dp, getString(R.string.general_cancel), cancelActionIntent);
        notificationBuilder.addAction(R.drawable.ic_icon_emergency_countdown, getString(R.string.tour_alertnow), finishActionIntent);

        Intent intent = new Intent(this, NavigationActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        stackBuilder.addParentStack(NavigationActivity.class);
        stackBuilder.addNextIntent(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);

        return notificationBuilder.build();
    }

    /**
     * Stops and removes alarm timer if present.
     */
    private void cancelAlarmTimer() {
        LOG.debug("Canceling alarmTimer ...");
        // purge removes cancelled tasks from the timer queue. A null timer means scheduling never
        // took place.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
        } else {
            LOG.debug("No alarmTimer found!");
        }
    }

    /**
     * Speaks the sending message, alerts the gateway (which does nothing after the first time) and
     * then updates the screen.
     */
    private void onCountdownFinished() {
        LOG.info("Countdown finished.");
        voicePlayer.speakNow(getString(R.string.accident_voice_emergencysending));
        notifyEmergencyGateway();
        finishAlert();
    }

    /**
     * Called when the countdown has finished.
     */
    private void finishAlert() {
        // When no EmergencyActivity exists, the timer, sound and vibration keep running and no
        // countdown-finished broadcast is sent.
        if (EmergencyActivity.instance != null) {
            LOG.info("Found emergency activity -> Set AlertFinishedFragment.");
            countdownTimer.cancel();
            stopAlarmSound();
            stopVibration();
            showEmergencyFragment();
            sendCountdownFinishedBroadcast();
        } else {
            LOG.warn("No Emergency activity was running. Can't show alertFinishedFragment.");
        }
    }

    /**
     * Moving startTime back by one countdown length makes isCountdownExpired true right away, so
     * later ticks agree, and then the countdown finishes at once. Example: a start time T with
     * 35000 ms becomes T-35000, so the elapsed time already exceeds the countdown.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LOG.info("Received broadcast to finish countdown immediately!");
            startTime = startTime - countdownMillis;
            onCountdownFinished();
        }
    };
}
