/*
 * Gathers the app's device-side settings behind one object. Most getters and setters load the
 * LogFileSettings instance, read or change one field and save it back, catching any exception and
 * falling back to a fixed default. It also keeps UTM attribution values in memory, filled from
 * deep link URIs or from a local attribution broadcast, and builds view, mail and settings
 * intents. It turns remote log shipping through logback on and off, recording a start time so live
 * logging expires after 24 hours. Remote config gates text-to-speech, alarming and auto tour
 * resume, and the TTS gate runs at construction and again after every config fetch.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import java.util.Locale;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.dalvinix.model.UserModel;

import ch.qos.logback.classic.AsyncAppender;
import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.more.appenders.FluencyLogbackAppender;
import ch.qos.logback.more.appenders.FluentdAppenderBase;

import com.facebook.AccessToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.tour.RemoteConfigListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.RemoteConfigService;

import config.ApiConstants;
import settings.LogFileSettings;
import phone.PhoneNumberValidator;

import app.alarm.Lifecycle;

public class AppSettingsManager implements RemoteConfigListener {
    private static final Logger logger = LoggerFactory.getLogger(AppSettingsManager.class);

    /**
     * UTM attribution values for the current app start; they are held only in memory, so they
     * start null in every new process.
     */
    private String campaign;
    private String medium;
    private String source;
    private String content;

    private final UserProfileService userRepository;
    private final MedicalDataService medicalDataStore;
    private final EmergencyConfigService emergencyConfigStore;
    private final DeviceService deviceInfo;
    private final Context context;
    private final RemoteConfigService remoteConfig;
    /**
     * Started and stopped by startAutoTourResume and stopAutoTourResume.
     */
    private final Lifecycle tourResumeTimer;
    private final AuthenticationService userIdentityStore;
    /**
     * Starts at true, so the bar is shown until some screen turns it off.
     */
    private final MutableLiveData<Boolean> bottomNavigationEnabled = new MutableLiveData<>(true);

    public AppSettingsManager(Context context, UserProfileService userRepository, MedicalDataService medicalDataStore, EmergencyConfigService emergencyConfigStore, DeviceService deviceInfo, RemoteConfigService remoteConfig, Lifecycle tourResumeTimer, AuthenticationService userIdentityStore) {
        this.context = context;
        this.userRepository = userRepository;
        this.medicalDataStore = medicalDataStore;
        this.emergencyConfigStore = emergencyConfigStore;
        this.deviceInfo = deviceInfo;
        this.remoteConfig = remoteConfig;
        this.tourResumeTimer = tourResumeTimer;
        this.userIdentityStore = userIdentityStore;

        // This registers for remote config callbacks, so onRemoteConfigFetched re-applies the TTS gate
        // when the config changes.
        remoteConfig.registerListener(this);
        // Applies the gate at once with whatever config is already loaded, rather than waiting for
        // the next fetch callback.
        disableTtsIfNotEnabled();

        // Feeds the attribution extras through the setters, so each value only replaces one that
        // is null, empty or "organic". A missing extra yields null, which is stored only in that
        // same case.
        BroadcastReceiver attributionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logger.debug("Attribution changed. Update utm parameter for app start tracking");
                setCampaign(intent.getStringExtra("campaign"));
                setMedium(intent.getStringExtra("medium"));
                setSource(intent.getStringExtra("source"));
                setContent(intent.getStringExtra("content"));
            }
        };

        // Registered with LocalBroadcastManager, so only broadcasts sent through the same manager
        // inside this app's process reach it.
        LocalBroadcastManager.getInstance(context).registerReceiver(attributionReceiver,
                new IntentFilter("at.dalvinix.attributionChanged"));
    }

    /**
     * Every setter below follows the same order: load the settings, change one field, then pass
     * the whole object here to be written back.
     */
    private void persistSettings(LogFileSettings settings) {
        LogFileSettings.save(context, settings);
    }

    /**
     * Only ever switches TTS off. When the remote flag is true, the user's stored choice is left
     * as it is, and nothing here turns it back on.
     */
    private void disableTtsIfNotEnabled() {
        if(!remoteConfig.getBoolean("texttospeech_isenabled")){
            setTts(false);
        }
    }

    /**
     * One extra key/value pair that the Fluency appender attaches to every event it ships.
     */
    private FluentdAppenderBase.Field createField(String key, String value) {
        final FluentdAppenderBase.Field field = new FluentdAppenderBase.Field();
        field.setKey(key);
        field.setValue(value);
        return field;
    }

    /**
     * Builds or reuses the remote shipping chain: a synchronous Fluency appender named
     * FLUENCY_SYNC wrapped in an AsyncAppender named FLUENCY, so logging calls only enqueue
     * events. It returns null below Android 7.0, when there is no root logger, or on any
     * exception.
     */
    private AsyncAppender createFluencyAppender() {
        AsyncAppender fluencyAsync;
        try {
            // fluency is not used on android 6 and below
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                return null;
            }
            ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
            if (rootLogger == null) {return null;}

            FluencyLogbackAppender<ILoggingEvent> fluency;
            // The lookup finds an appender only if it is attached directly to the root logger;
            // otherwise a new one is built.
            if (rootLogger.getAppender("FLUENCY_SYNC") == null) {
                fluency = new FluencyLogbackAppender<ILoggingEvent>();
            } else {
                fluency = (FluencyLogbackAppender) rootLogger.getAppender("FLUENCY_SYNC");
            }
            fluency.setName("FLUENCY_SYNC");
            fluency.setTag("applog-prod");
            fluency.setUseEventTime(true);
            fluency.setRemoteHost(ApiConstants.liveLogHost());
            fluency.setPort(ApiConstants.liveLogPort());
            // Both timeouts are in milliseconds, so an unresponsive log host costs at most 5 s per
            // connect or read.
            fluency.setConnectionTimeoutMilli(5000);
            fluency.setReadTimeoutMilli(5000);

            fluency.addAdditionalField(createField("os", "android"));
            fluency.addAdditionalField(createField("osVersion", Build.VERSION.RELEASE));
            // User and device values are captured now, so they stay fixed until updateLogAppender
            // rebuilds the chain.
            fluency.addAdditionalField(createField("user", userIdentityStore.getCurrentUserId()));
            fluency.addAdditionalField(createField("deviceId", deviceInfo.getDeviceId()));
            fluency.addAdditionalField(createField("deviceModel", Build.MODEL));
            fluency.addAdditionalField(createField("versionNumber", getAppVersionName()));
            fluency.addAdditionalField(createField("versionCode", String.valueOf(getAppVersionCode())));

            if (!fluency.isStarted()) {
                fluency.start();
            }
            if (rootLogger.getAppender("FLUENCY") == null) {
                fluencyAsync = new AsyncAppender();
            } else {
                fluencyAsync = (AsyncAppender) rootLogger.getAppender("FLUENCY");
            }

            fluencyAsync.setName("FLUENCY");
            // Up to 999 events wait between the logging threads and the sender. Under logback's
            // default, TRACE, DEBUG and INFO events are dropped once fewer than a fifth of the
            // slots are free.
            fluencyAsync.setQueueSize(999);
            // The sync appender is started first; the wrapper forwards queued events to it once
            // the wrapper itself is started.
            fluencyAsync.addAppender(fluency);
            if (!fluencyAsync.isStarted()) {
                fluencyAsync.start();
            }
            return fluencyAsync;
        } catch (Exception e) {
            logger.error("Error on creating KibanaAppender!", e);
            return null;
        }
    }

    private LogFileSettings loadSettings() {
        return LogFileSettings.getInstance(context);
    }

    public Intent createEmailIntent(String address, String errorOrHint, String logFilePath) {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps. The log file is
        // attached as a file URI only when a path is given.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, errorOrHint);
        if (logFilePath != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + logFilePath));
        }
        return intent;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getContent() {
        return content;
    }

    public String getMedium() {
        return medium;
    }

    public String getSource() {
        return source;
    }

    /**
     * Reads the versionCode of this package; returns 0 if the package lookup fails.
     */
    public int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    public String getAppVersionName() {
        String versionName = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The token is appended to the unmodified URI string; the cleaned copy only decides the
     * separator. Example: a path ending in "/#/premium?ref=a" cleans to "/premium?ref=a", which
     * has a query, so "&token=T" is added. Any exception, including a null uri, gives null.
     */
    public Intent buildWebAppPremiumIntent(String token, Uri uri) {
        try {
            // the hash route is stripped only to read the existing query parameters
            Uri cleanedUri = Uri.parse(uri.toString().replace("/#", "").replace("#/", ""));
            String paramKey = (cleanedUri.getQueryParameterNames().size() > 0) ? "&" : "?";
            String urlString = uri.toString() + paramKey + "token=" + token;
            uri = Uri.parse(urlString);
            return new Intent(Intent.ACTION_VIEW, uri);
        } catch (Exception e) {
            logger.error("Error on getWebAppPremiumIntent: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Builds the checkout URI with the token inside the hash route, then adds plan and discount
     * code only when they are non-null and non-empty. Example: planId "p1" and code "" add only
     * "&planId=p1". Returns null on any exception.
     */
    public Intent buildCheckoutIntent(String token, String planId, String discountCode) {
        try {
            String redirectUri = "https://my.example/checkout#/?token=" + token;
            if (planId != null && !planId.equals("")) {
                redirectUri += "&planId=" + planId;
            }
            if (discountCode != null && !discountCode.equals("")) {
                redirectUri += "&code=" + discountCode;
            }
            Uri uri = Uri.parse(redirectUri);
            return new Intent(Intent.ACTION_VIEW, uri);
        } catch (Exception e) {
            logger.error("Error on getWebAppPremiumIntent: " + e.getMessage(), e);
        }
        return null;
    }

    /**
     * Reads and writes through two separate loads. If the read fails it falls back to 1, so the
     * stored count becomes 2.
     */
    public void incrementAnonymousAppStartCount() {
        setAnonymousAppStartCount(getAnonymousAppStartCount() + 1);
    }

    /**
     * Defaults to false when settings cannot be loaded. Each LogFileSettings getter below uses the
     * same catch-and-default pattern with its own fallback value.
     */
    public boolean isAutoPauseEnabled() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.isAutoPause();
        } catch (Exception e) {
            logger.error("Error on check for auto pause: " + e.getMessage(), e);
        }
        return false;
    }

    /**
     * True when the battery is at 15 % or less (read from the sticky battery broadcast).
     */
    public boolean lowBatteryWarning() {
        // Registering a null receiver for the sticky battery broadcast returns its last value
        // without registering anything.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return false;
        }
        int level = batteryStatus.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        // Example: level 30 on scale 200 gives 3000 / 200 = 15, which counts as low. A missing
        // extra (-1) or a zero scale gives false instead of dividing by zero.
        return level >= 0 && scale > 0 && level * 100 / scale <= 15;
    }

    /**
     * True while the system still optimizes this app's battery use. Before Android 6.0 that
     * setting does not exist, so the result is false.
     */
    public boolean isBatteryOptimizationActive() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pm != null) {
                return !pm.isIgnoringBatteryOptimizations(context.getPackageName());
            }
        }
        return false;
    }

    /**
     * The name is used as the remote config key as is, just as isAlarmingEnabled passes
     * "alarming_isenabled".
     */
    public boolean isFeatureEnabled(String featureName) {
        return remoteConfig.getBoolean(featureName);
    }

    /**
     * Live logging counts as active for 24 whole hours after setLiveLoggingLevel stored its start
     * time; 0 means never started or deactivated. Example: 23 h 59 min elapsed gives 23 after
     * integer division, so it is active; 24 h 0 min gives 24, so it is not. A start time in the
     * future gives negative hours and counts as active.
     */
    public boolean isLiveLoggingActive() {
        try {
            LogFileSettings settings = loadSettings();
            long activated = settings.getLiveLoggingActivatedAt();
            if (activated == 0) {
                return false;
            }
            long activatedSince = System.currentTimeMillis() - activated;
            long hours = (activatedSince / 1000) / 60 / 60;
            return hours < 24;
        } catch (Exception e) {
            logger.error("Error on check for liveLogging: " + e.getMessage(), e);
        }
        return false;
    }

    /**
     * Returns false if the validator throws, as well as when it reports the number unvalidated.
     */
    public boolean isNumberValidated() {
        boolean isValidated = false;
        try {
            isValidated = PhoneNumberValidator.getInstance(context).isValidated();
        } catch (Exception e) {
            logger.error("Error on check if number is validated");
        }
        return isValidated;
    }

    public boolean isSleepActive() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.isSleep();
        } catch (Exception e) {
            logger.error("Error on check for isSleepActive: " + e.getMessage(), e);
        }
        return false;
    }

    public boolean isTtsEnabled() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.isTts();
        } catch (Exception e) {
            logger.error("Error on check for tts: " + e.getMessage(), e);
        }
        return false;
    }

    public boolean isWWDWEnabled() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.isWWDWEnabled();
        } catch (Exception e) {
            logger.error("Error on check for isWWDWEnabled: " + e.getMessage(), e);
        }
        return false;
    }

    /**
     * Matches the domain itself or any subdomain, ignoring case. Requiring a dot before the suffix
     * keeps a host that merely ends in the same letters from matching. A URI without a host gives
     * false.
     */
    public Boolean isDalviNixUri(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("my.example") || host.endsWith(".my.example");
    }

    public void logToCrashlytics(String value) {
        // Adds a breadcrumb line that Crashlytics includes with the next crash report.
        FirebaseCrashlytics.getInstance().log(value);
    }

    /**
     * All three checks run even after a miss, so each missing piece gets its own error log.
     */
    public boolean hasCompleteUserData() {
        boolean dataComplete = true;

        UserModel user = userRepository.getUser();
        if (user == null) {
            logger.error("There is no User on device!");
            dataComplete = false;
        }

        if (medicalDataStore.getMedicalData() == null) {
            logger.error("There are no MedicalData on device!");
            dataComplete = false;
        }

        if (emergencyConfigStore.getEmergencyConfig() == null) {
            logger.error("There is no EmergencyConfig on device!");
            dataComplete = false;
        }

        return dataComplete;
    }

    /**
     * Resets the root level to the level number from remote config; Level.toLevel maps an int that
     * matches no logback level to OFF. Clearing the start time makes isLiveLoggingActive false at
     * once. The FLUENCY appender stays attached.
     */
    public void deactivateLiveLogging() {
        try {
            logger.info("LiveLogging deactivated!");
            ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
            int remoteLevel = (int) remoteConfig.getLong("default_live_logging_lvl");
            Level newDefaultLevel = Level.toLevel(remoteLevel, Level.OFF);
            rootLogger.setLevel(newDefaultLevel);
            setLiveLoggingActivatedAt(0);
        } catch (Exception e) {
            logger.error("Error on removing livelogging: " + e.getMessage(), e);
        }
    }

    /**
     * Failures are only logged, as in every setter here, so the caller cannot tell whether the
     * value was saved.
     */
    public void setAnonymousAppStartCount(int count) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setAnonymousAppStartCount(count);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setLiveLogging: " + e.getMessage(), e);
        }
    }

    public void setAppStartCount(int count) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setAppStartCount(count);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setLiveLogging: " + e.getMessage(), e);
        }
    }

    public void setAutoPause(boolean isAutoPause) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setAutoPause(isAutoPause);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setAutoPause: " + e.getMessage(), e);
        }
    }

    /**
     * Re-runs the gate after each fetch, so a flag switched off remotely turns the stored TTS
     * setting off.
     */
    @Override
    public void onRemoteConfigFetched() {
        disableTtsIfNotEnabled();
    }

    public void setLastBikeResourcesRefresh(long timestamp) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setLastBikeResourcesRefresh(timestamp);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setLastBikeResourcesRefresh: " + e.getMessage(), e);
        }
    }

    public void setLastManualFriendRefresh(long timestamp) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setLastManualFriendRefresh(timestamp);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setLastManualFriendRefresh: " + e.getMessage(), e);
        }
    }

    /**
     * Attaches the shipping chain if it is absent, then sets the root level. Only a change to
     * DEBUG stamps the start time that isLiveLoggingActive measures its 24 hours from. Setting
     * DEBUG again while already at DEBUG keeps the earlier stamp.
     */
    public void setLiveLoggingLevel(Level level) {
        try {
            ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
            if (rootLogger.getAppender("FLUENCY") == null) {
                rootLogger.addAppender(createFluencyAppender());
            }
            if (rootLogger.getLevel() != level && level.equals(Level.DEBUG)) {
                setLiveLoggingActivatedAt(System.currentTimeMillis());
                logger.info("LiveLogging activated!");
            }
            rootLogger.setLevel(level);
        } catch (Exception e) {
            logger.error("Error on adding livelogging: " + e.getMessage(), e);
        }
    }

    /**
     * Passing 0 marks live logging as inactive, as deactivateLiveLogging does.
     */
    public void setLiveLoggingActivatedAt(long activatedAt) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setLiveLoggingActivatedAt(activatedAt);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setLiveLogging: " + e.getMessage(), e);
        }
    }

    public void setMapDetail(int mapDetail) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setMapDetail(mapDetail);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setMapDetail: " + e.getMessage(), e);
        }
    }

    /**
     * Afterwards each UTM setter accepts a new value again, since a null field counts as unset.
     */
    public void clearUtmParameters() {
        this.campaign = null;
        this.medium = null;
        this.source = null;
        this.content = null;
    }

    public void setMapType(int mapType) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setMapType(mapType);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setMapType: " + e.getMessage(), e);
        }
    }

    public void setShareOnFacebook(boolean shareOnFacebook) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setShareOnFacebook(shareOnFacebook);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setShareOnFacebook: " + e.getMessage(), e);
        }
    }

    /**
     * Stored in a separate "UserSettings" preference file, not in LogFileSettings. It is written
     * asynchronously with apply().
     */
    public void setDologDataEnabled(boolean isEnabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("dologData", isEnabled);
        // apply() returns at once and writes in the background. A later read through the same
        // SharedPreferences still sees the new value immediately.
        editor.apply();
    }

    /**
     * Only sets the flag to true; nothing in this class sets it back to false.
     */
    public void disableMedicalDataCheck() {
        try {
            LogFileSettings settings = loadSettings();
            settings.setMedicalDataCheckDisabled(true);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on disableMedicalDataCheck: " + e.getMessage(), e);
        }
    }

    public void setShowDiscountInfo(boolean showDiscountInfo) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setShowDiscountInfo(showDiscountInfo);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setShowDiscountInfo: " + e.getMessage(), e);
        }
    }

    public Intent getTermsIntent() {
        try {
            // The URI comes from the remote config key "terms_url"; any failure gives null.
            Uri uri = Uri.parse(remoteConfig.getString("terms_url"));
            return new Intent(Intent.ACTION_VIEW, uri);
        } catch (Exception e) {
            logger.error("Error on getAgbIntent: " + e.getMessage(), e);
        }
        return null;
    }

    public void setShowTourPreviewImage(boolean showTourPreviewImage) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setShowTourPreviewImage(showTourPreviewImage);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setShowTourPreviewImage: " + e.getMessage(), e);
        }
    }

    /**
     * Falls back to 1 when settings cannot be read.
     */
    public int getAnonymousAppStartCount() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getAnonymousAppStartCount();
        } catch (Exception e) {
            logger.error("Error on getAnonymousAppStartCount: " + e.getMessage(), e);
        }
        return 1;
    }

    public void setSleep(boolean sleepActive) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setSleep(sleepActive);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setSleep: " + e.getMessage(), e);
        }
    }

    /**
     * Moves the previous stored code into oldVersion before writing the new one. Example: stored
     * 41, called with 42, leaves oldVersion 41 and stored 42.
     */
    public void setStoredVersionCode(int storeVersionCode) {
        try {
            LogFileSettings settings = loadSettings();
            int storedVersionCode = settings.getStoredVersionCode();
            settings.setOldVersion(storedVersionCode);
            settings.setStoredVersionCode(storeVersionCode);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setVersionCode: " + e.getMessage(), e);
        }
    }

    /**
     * Returns -1 when settings cannot be read.
     */
    public int getAppStartCount() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getAppStartCount();
        } catch (Exception e) {
            logger.error("Error on getAppStartCount: " + e.getMessage(), e);
        }
        return -1;
    }

    public void setTts(boolean isTts) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setTts(isTts);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setTts: " + e.getMessage(), e);
        }
    }

    /**
     * Returns null below Android 6.0, without a PowerManager, or when the app is already exempt
     * from battery optimization.
     */
    public Intent createBatteryOptimizationIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                if (!pm.isIgnoringBatteryOptimizations(context.getPackageName())) {
                    Intent intent;
                    String manufacturer = android.os.Build.MANUFACTURER;
                    // On one manufacturer's devices the intent opens that vendor's own
                    // background-app settings screen, passing this package name and a display
                    // label. Other devices get the system screen that lists battery optimization
                    // exemptions.
                    if (manufacturer.equalsIgnoreCase("xiaomi")) {
                        intent = new Intent();
                        intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                        intent.putExtra("package_name", context.getPackageName());
                        intent.putExtra("package_label", "MotoHelp");
                    } else {
                        intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    }
                    return intent;
                }
            }
        }
        return null;
    }

    /**
     * Keeps a real campaign once set: the new value is taken only when the current one is null,
     * empty or "organic" in any letter case. Example: "organic" then "spring" stores "spring",
     * while "spring" then "organic" keeps "spring".
     */
    public void setCampaign(String campaign) {
        if (this.campaign != null && !this.campaign.equals("") && !this.campaign.toLowerCase().equals("organic")) {
            logger.info("Don't set campaign for appstart! Because it is already set.");
        } else { this.campaign = campaign; }
    }

    /**
     * If the Facebook app is installed and enabled, the page URL is wrapped so that app opens it.
     * If it is missing or disabled, the plain URL opens in whatever handles it.
     */
    public Intent createFacebookIntent(String facebookUrl) {
        PackageManager packageManager = context.getPackageManager();
        Uri uri = Uri.parse(facebookUrl);
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.info("Can't use facebook app! ", e);
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Same keep-once-set rule as setCampaign.
     */
    public void setContent(String content) {
        if (this.content != null && !this.content.equals("") && !this.content.toLowerCase().equals("organic")) {
            logger.info("Don't set source for appstart! Because it is already set.");
        } else { this.content = content; }
    }

    /**
     * With the Facebook app installed and enabled, the post opens in it. If the app is not
     * installed and a user is logged in, a web URL is built from that user's id and the post id.
     */
    public Intent createFacebookPostIntent(String facebookId) {
        PackageManager packageManager = context.getPackageManager();
        AccessToken token = AccessToken.getCurrentAccessToken();
        Uri uri = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://post/" + facebookId);
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.info("Can't use facebook app! Use browser instead. ", e);
            if (token != null) {
                uri = Uri.parse("https://www.facebook.com/" + token.getUserId() + "/posts/" + facebookId);
            }
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Same keep-once-set rule as setCampaign.
     */
    public void setMedium(String medium) {
        if (this.medium != null && !this.medium.equals("") && !this.medium.toLowerCase().equals("organic")) {
            logger.info("Don't set medium for appstart! Because it is already set.");
        } else { this.medium = medium; }
    }

    public Intent createPlayStoreIntent() {
        // The http form opens in any browser, whereas createMarketIntent's market URI needs a
        // store app to handle it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
    }

    /**
     * Same keep-once-set rule as setCampaign.
     */
    public void setSource(String source) {
        if (this.source != null && !this.source.equals("") && !this.source.toLowerCase().equals("organic")) {
            logger.info("Don't set source for appstart! Because it is already set.");
        } else { this.source = source; }
    }

    public Intent createMarketIntent() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Unlike the setters, this overwrites any earlier value. getBooleanQueryParameter is true for
     * a present parameter unless its value is "false" or "0", so such values leave the field
     * unchanged, as absent parameters do.
     */
    public void storeUtmParameters(Uri uri) {
        if( uri == null ) {
            return;
        }

        try {
            // strip the hash route so the query parameters can be read
            uri = Uri.parse(uri.toString().replace("/#", "").replace("#/", ""));
            if (uri.getBooleanQueryParameter("utm_campaign", false)) {
                this.campaign = uri.getQueryParameter("utm_campaign");
            }
            if (uri.getBooleanQueryParameter("utm_medium", false)) {
                this.medium = uri.getQueryParameter("utm_medium");
            }
            if (uri.getBooleanQueryParameter("utm_source", false)) {
                this.source = uri.getQueryParameter("utm_source");
            }
            if (uri.getBooleanQueryParameter("utm_content", false)) {
                this.content = uri.getQueryParameter("utm_content");
            }
        } catch (Exception e) {
            logger.error("Error on store utm parameter!", e);

        }
    }

    /**
     * Returns 1 on failure, which as a timestamp lies at the start of the epoch.
     */
    public long getLastBikeResourcesRefresh() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getLastBikeResourcesRefresh();
        } catch (Exception e) {
            logger.error("Error on getLastBikeResourcesRefresh: " + e.getMessage(), e);
            return 1;
        }
    }

    public void setWWDWEnabled(boolean isWWDWEnabled) {
        try {
            LogFileSettings settings = loadSettings();
            settings.setWWDWEnabled(isWWDWEnabled);
            persistSettings(settings);
        } catch (Exception e) {
            logger.error("Error on setWWDWEnabled: " + e.getMessage(), e);
        }
    }

    public long getLastManualFriendRefresh() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getLastManualFriendRefresh();
        } catch (Exception e) {
            logger.error("Error on getLastManualFriendRefresh: " + e.getMessage(), e);
            // Returns 1 on failure, the same fallback as getLastBikeResourcesRefresh.
            return 1;
        }
    }

    public boolean shouldShowDiscountInfo() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.isShowDiscountInfo();
        } catch (Exception e) {
            logger.error("Error on check for showDiscountInfo: " + e.getMessage(), e);
        }
        // Falls back to true, so the info is shown when settings cannot be read.
        return true;
    }

    public int getMapDetail() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getMapDetail();
        } catch (Exception e) {
            logger.error("Error on getMapDetail: " + e.getMessage(), e);
        }
        return 1;
    }

    /**
     * Starts the timer only when the remote flag is on; stopAutoTourResume stops it whatever the
     * flag.
     */
    public void startAutoTourResume() {
        boolean autoResumeActive = remoteConfig.getBoolean("auto_tour_resume_isenabled");
        if (autoResumeActive) {
            tourResumeTimer.start();
        } else {
            logger.info("Auto tour resume is not enabled!");
        }
    }

    public int getMapType() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getMapType();
        } catch (Exception e) {
            logger.error("Error on getMapType: " + e.getMessage(), e);
        }
        return 1;
    }

    public void stopAutoTourResume() {
        tourResumeTimer.stop();
    }

    /**
     * Holds the code stored before the last setStoredVersionCode call; 0 on failure.
     */
    public int getOldVersion() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getOldVersion();
        } catch (Exception e) {
            logger.error("Error on getOldVersion: " + e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Rebuilds the shipping chain so the user, device and version fields are captured again. After
     * the detach, the root lookup in createFluencyAppender finds no FLUENCY appender, so it builds
     * a new wrapper. The detached wrapper is not stopped here.
     */
    public void updateLogAppender() {
        try {
            ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
            if (rootLogger == null) {return;}
            AsyncAppender currentFluencyAppender = (AsyncAppender) rootLogger.getAppender("FLUENCY");
            if (currentFluencyAppender != null) {
                rootLogger.detachAppender(currentFluencyAppender);
            }
            if (rootLogger.getAppender("FLUENCY") == null) {
                rootLogger.addAppender(createFluencyAppender());
            }
        } catch (Exception e) {
            logger.error("Error on updating log appender!", e);
        }
    }

    public Intent createOpenUriIntent(Uri uri) {
        try {
            return new Intent(Intent.ACTION_VIEW, uri);
        } catch (Exception e) {
            logger.error("Error on getOpenUriIntent: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Defaults to true when never written; setDologDataEnabled writes the same file and key.
     */
    public boolean isDologDataEnabled() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("dologData", true);
    }

    public boolean getShowTourPreviewImage() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.isShowTourPreviewImage();
        } catch (Exception e) {
            logger.error("Error on getShowTourPreviewImage: " + e.getMessage(), e);
        }
        return true;
    }

    public int getStoredVersionCode() {
        try {
            LogFileSettings settings = loadSettings();
            return settings.getStoredVersionCode();
        } catch (Exception e) {
            logger.error("Error on getVersionCode: " + e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Whether the bottom navigation is shown; a screen that opens a bottom sheet over it (the
     * discount offer) turns it off. The main activity shows or hides the bar as this changes.
     */
    public LiveData<Boolean> getBottomNavigationEnabled() {
        return bottomNavigationEnabled;
    }

    /**
     * postValue may be called from any thread. Observers get the value later on the main thread,
     * and if several posts arrive before that, only the last is delivered.
     */
    public void setBottomNavigationEnabled(boolean enabled) {
        bottomNavigationEnabled.postValue(enabled);
    }

    // The other forms the callers use.

    public boolean mandatoryDataExistsOnDevice() {
        // Same result as hasCompleteUserData, including its error logs.
        return hasCompleteUserData();
    }

    public boolean isWrongWayWarningEnabled() {
        return isWWDWEnabled();
    }

    public boolean isAlarmingEnabled() {
        return isFeatureEnabled("alarming_isenabled");
    }

    public String getAppVersion() {
        return getAppVersionName();
    }

    /**
     * Like getAppVersion, this returns the version name, not the code.
     */
    public String getVersionNumber() {
        return getAppVersionName();
    }

    public Boolean isWebAppUri(Uri uri) {
        return isDalviNixUri(uri);
    }

    public Intent createViewIntent(Uri uri) {
        return createOpenUriIntent(uri);
    }

    /**
     * Does everything setLiveLoggingLevel does, including setting the root level and, for DEBUG,
     * stamping the start time.
     */
    public void addLiveLoggingAppender(Level level) {
        setLiveLoggingLevel(level);
    }
}
