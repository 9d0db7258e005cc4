/*
 * Gives the dependency graph direct access to the injected fields of fourteen fragment classes in
 * this package. Each of its 76 static setters stores its one argument in one named field of the
 * given instance and does nothing else: no null check, no return value, no other field touched. A
 * fragment therefore holds exactly the fields its caller sets, calling a setter twice keeps the
 * last value, and the order of calls does not matter. The fields written here cannot be private,
 * since the setters reach them from outside their classes.
 */
package at.dalvinix.fragments;

/**
 * Sets the injected fields of the older fragments that are not public (the application graph calls
 * these, as it calls the injectors of the other packages).
 */
public final class FragmentFieldInjector {

    /**
     * Private so the class is never instantiated; all its members are static.
     */
    private FragmentFieldInjector() {
    }

    /**
     * AlertCountDownFragment gets three setters: this one, the account one and the voice one
     * below.
     */
    public static void injectAlertCountDownFragmentSettingsService(AlertCountDownFragment instance, app.service.UserProfileService settingsService) {
        instance.settingsService = settingsService;
    }

    /**
     * Takes the same AuthenticationService type as the accountService setters of the bike list,
     * contacts and settings screens.
     */
    public static void injectAlertCountDownFragmentAccountService(AlertCountDownFragment instance, auth.AuthenticationService accountService) {
        instance.accountService = accountService;
    }

    public static void injectAlertCountDownFragmentVoiceAlarmService(AlertCountDownFragment instance, app.service.TextToSpeechService voiceAlarmService) {
        instance.voiceAlarmService = voiceAlarmService;
    }

    /**
     * AlertFinishedFragment has seven setters, one per field, each taking a different type, so a
     * wrong argument type fails at compile time rather than landing in another field.
     */
    public static void injectAlertFinishedFragmentSensorService(AlertFinishedFragment instance, app.service.UserProfileService sensorService) {
        instance.sensorService = sensorService;
    }

    public static void injectAlertFinishedFragmentAnalyticsHelper(AlertFinishedFragment instance, app.service.MedicalDataService analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectAlertFinishedFragmentSessionStore(AlertFinishedFragment instance, app.service.EmergencyConfigService sessionStore) {
        instance.sessionStore = sessionStore;
    }

    /**
     * The analytics Tracker goes to a field named tracker in eight fragments; each gets it through
     * its own setter, so one call per fragment is needed.
     */
    public static void injectAlertFinishedFragmentTracker(AlertFinishedFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectAlertFinishedFragmentAnalyticsHandler(AlertFinishedFragment instance, analytics.FirebaseHelper analyticsHandler) {
        instance.analyticsHandler = analyticsHandler;
    }

    public static void injectAlertFinishedFragmentTourRepository(AlertFinishedFragment instance, app.service.TextToSpeechService tourRepository) {
        instance.tourRepository = tourRepository;
    }

    public static void injectAlertFinishedFragmentAlertRepository(AlertFinishedFragment instance, app.service.AppSettingsManager alertRepository) {
        instance.alertRepository = alertRepository;
    }

    public static void injectBikeDetailFragmentTracker(BikeDetailFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectBikeDetailFragmentService(BikeDetailFragment instance, app.service.ImageService service) {
        instance.service = service;
    }

    /**
     * BikeDetailFragment and RankingFragment are the only fragments that receive a
     * ViewModelProvider.Factory; it is stored as given, not created.
     */
    public static void injectBikeDetailFragmentViewModelFactory(BikeDetailFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * BikeListFragment has six setters; two take an AuthenticationService, for accountService and
     * authManager, and each call sets only its own field, so both calls must be made.
     */
    public static void injectBikeListFragmentBikeRepository(BikeListFragment instance, app.service.BikeService bikeRepository) {
        instance.bikeRepository = bikeRepository;
    }

    public static void injectBikeListFragmentAccountService(BikeListFragment instance, auth.AuthenticationService accountService) {
        instance.accountService = accountService;
    }

    public static void injectBikeListFragmentPreferenceStore(BikeListFragment instance, app.service.UserProfileService preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    public static void injectBikeListFragmentBikeService(BikeListFragment instance, app.service.ImageService bikeService) {
        instance.bikeService = bikeService;
    }

    /**
     * Sets authManager only; accountService keeps whatever its own setter above stored, even when
     * the caller passes the same service to both.
     */
    public static void injectBikeListFragmentAuthManager(BikeListFragment instance, auth.AuthenticationService authManager) {
        instance.authManager = authManager;
    }

    public static void injectBikeListFragmentTracker(BikeListFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * ConfirmDialogFragment reads loginPromptState only when its positive button is tapped, to set
     * the login prompt flag before opening the registration, so the field must be set before that
     * click.
     */
    public static void injectConfirmDialogFragmentLoginPromptState(ConfirmDialogFragment instance, at.dalvinix.servicelayer.impl.LoginPromptService loginPromptState) {
        instance.loginPromptState = loginPromptState;
    }

    public static void injectEmergencyContactBottomSheetDialogFragmentTracker(EmergencyContactBottomSheetDialogFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    /**
     * contactModelFactory takes an EmergencyContactService, the type MedicalDataInputFragment
     * receives as tagService and RunningCrashSensorFragment as contactService.
     */
    public static void injectEmergencyContactBottomSheetDialogFragmentContactModelFactory(EmergencyContactBottomSheetDialogFragment instance, app.service.EmergencyContactService contactModelFactory) {
        instance.contactModelFactory = contactModelFactory;
    }

    /**
     * EmergencyContactsFragment has seven setters, each taking a different type.
     */
    public static void injectEmergencyContactsFragmentTracker(EmergencyContactsFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectEmergencyContactsFragmentPremiumService(EmergencyContactsFragment instance, app.service.UserProfileService premiumService) {
        instance.premiumService = premiumService;
    }

    public static void injectEmergencyContactsFragmentAccountService(EmergencyContactsFragment instance, auth.AuthenticationService accountService) {
        instance.accountService = accountService;
    }

    public static void injectEmergencyContactsFragmentEventLogger(EmergencyContactsFragment instance, analytics.FirebaseHelper eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectEmergencyContactsFragmentConfigService(EmergencyContactsFragment instance, app.service.EmergencyConfigService configService) {
        instance.configService = configService;
    }

    /**
     * The same LoginPromptService type also goes to ConfirmDialogFragment; whether both fragments
     * share one instance depends only on what the caller passes.
     */
    public static void injectEmergencyContactsFragmentLoginPromptState(EmergencyContactsFragment instance, at.dalvinix.servicelayer.impl.LoginPromptService loginPromptState) {
        instance.loginPromptState = loginPromptState;
    }

    public static void injectEmergencyContactsFragmentCloudSyncService(EmergencyContactsFragment instance, at.dalvinix.dal.sync.EmergencyConfigSyncService cloudSyncService) {
        instance.cloudSyncService = cloudSyncService;
    }

    /**
     * MedicalDataInputFragment has ten setters, and three types appear twice: AppSettingsManager
     * in preferences and settingsService, FirebaseHelper in analyticsService and eventService, and
     * UserProfileService in accountService and premiumService.
     */
    public static void injectMedicalDataInputFragmentPreferences(MedicalDataInputFragment instance, app.service.AppSettingsManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectMedicalDataInputFragmentAnalyticsService(MedicalDataInputFragment instance, analytics.FirebaseHelper analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectMedicalDataInputFragmentUserService(MedicalDataInputFragment instance, app.service.MedicalDataService userService) {
        instance.userService = userService;
    }

    public static void injectMedicalDataInputFragmentSettingsService(MedicalDataInputFragment instance, app.service.AppSettingsManager settingsService) {
        instance.settingsService = settingsService;
    }

    /**
     * tagService holds an EmergencyContactService while contactService below holds an
     * EmergencyConfigService; the two types differ despite their close names.
     */
    public static void injectMedicalDataInputFragmentTagService(MedicalDataInputFragment instance, app.service.EmergencyContactService tagService) {
        instance.tagService = tagService;
    }

    public static void injectMedicalDataInputFragmentContactService(MedicalDataInputFragment instance, app.service.EmergencyConfigService contactService) {
        instance.contactService = contactService;
    }

    public static void injectMedicalDataInputFragmentAccountService(MedicalDataInputFragment instance, app.service.UserProfileService accountService) {
        instance.accountService = accountService;
    }

    public static void injectMedicalDataInputFragmentTracker(MedicalDataInputFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectMedicalDataInputFragmentEventService(MedicalDataInputFragment instance, analytics.FirebaseHelper eventService) {
        instance.eventService = eventService;
    }

    public static void injectMedicalDataInputFragmentPremiumService(MedicalDataInputFragment instance, app.service.UserProfileService premiumService) {
        instance.premiumService = premiumService;
    }

    /**
     * The setters for OnboardingSecondFragment, PremiumFeatureFirstFragment and RankingFragment
     * each write the single field this class sets for that fragment.
     */
    public static void injectOnboardingSecondFragmentAnalyticsTracker(OnboardingSecondFragment instance, analytics.FirebaseHelper analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPremiumFeatureFirstFragmentPremiumService(PremiumFeatureFirstFragment instance, app.service.UserProfileService premiumService) {
        instance.premiumService = premiumService;
    }

    public static void injectRankingFragmentViewModelFactory(RankingFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * RunningCrashSensorFragment has nineteen setters, the most in this class; a missed call
     * leaves just that field unset while the rest are filled, so the whole group must be checked
     * when a field is added.
     */
    public static void injectRunningCrashSensorFragmentContactService(RunningCrashSensorFragment instance, app.service.EmergencyContactService contactService) {
        instance.contactService = contactService;
    }

    public static void injectRunningCrashSensorFragmentTourService(RunningCrashSensorFragment instance, at.dalvinix.servicelayer.impl.AppSettings tourService) {
        instance.tourService = tourService;
    }

    public static void injectRunningCrashSensorFragmentProtectionService(RunningCrashSensorFragment instance, at.dalvinix.servicelayer.impl.PremiumService protectionService) {
        instance.protectionService = protectionService;
    }

    public static void injectRunningCrashSensorFragmentSensorService(RunningCrashSensorFragment instance, app.service.ImageService sensorService) {
        instance.sensorService = sensorService;
    }

    /**
     * actionBus and eventBus both take a FirebaseHelper, as recordingService and tourEvents both
     * take a TourService and settingsRepository and preferences both take an AppSettingsManager;
     * each pair needs both calls.
     */
    public static void injectRunningCrashSensorFragmentActionBus(RunningCrashSensorFragment instance, analytics.FirebaseHelper actionBus) {
        instance.actionBus = actionBus;
    }

    public static void injectRunningCrashSensorFragmentWdwEvents(RunningCrashSensorFragment instance, app.device.WrongWayWarningManager wdwEvents) {
        instance.wdwEvents = wdwEvents;
    }

    /**
     * trackingService takes a MedicalDataService, the type AlertFinishedFragment stores as
     * analyticsHelper and MedicalDataInputFragment as userService.
     */
    public static void injectRunningCrashSensorFragmentTrackingService(RunningCrashSensorFragment instance, app.service.MedicalDataService trackingService) {
        instance.trackingService = trackingService;
    }

    public static void injectRunningCrashSensorFragmentTracker(RunningCrashSensorFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectRunningCrashSensorFragmentTourMapService(RunningCrashSensorFragment instance, at.dalvinix.servicelayer.impl.TourMapService tourMapService) {
        instance.tourMapService = tourMapService;
    }

    /**
     * databaseHandler takes a TourRepository and tourMapService above a TourMapService; neither
     * type is given to any other fragment here.
     */
    public static void injectRunningCrashSensorFragmentDatabaseHandler(RunningCrashSensorFragment instance, app.model.TourRepository databaseHandler) {
        instance.databaseHandler = databaseHandler;
    }

    public static void injectRunningCrashSensorFragmentNotificationService(RunningCrashSensorFragment instance, app.util2.NotificationHelper notificationService) {
        instance.notificationService = notificationService;
    }

    public static void injectRunningCrashSensorFragmentSettingsRepository(RunningCrashSensorFragment instance, app.service.AppSettingsManager settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    /**
     * settingsService here is a lib.core SettingsService, a different type from the
     * AppSettingsManager in settingsRepository and preferences.
     */
    public static void injectRunningCrashSensorFragmentSettingsService(RunningCrashSensorFragment instance, lib.core.settings.SettingsService settingsService) {
        instance.settingsService = settingsService;
    }

    public static void injectRunningCrashSensorFragmentPreferences(RunningCrashSensorFragment instance, app.service.AppSettingsManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectRunningCrashSensorFragmentEventBus(RunningCrashSensorFragment instance, analytics.FirebaseHelper eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectRunningCrashSensorFragmentSensorEvents(RunningCrashSensorFragment instance, app.network.LocationUploader sensorEvents) {
        instance.sensorEvents = sensorEvents;
    }

    /**
     * recordingService and tourEvents are set by separate calls even when both should hold one
     * TourService; setting one leaves the other as it was.
     */
    public static void injectRunningCrashSensorFragmentRecordingService(RunningCrashSensorFragment instance, app.service.TourService recordingService) {
        instance.recordingService = recordingService;
    }

    public static void injectRunningCrashSensorFragmentTourEvents(RunningCrashSensorFragment instance, app.service.TourService tourEvents) {
        instance.tourEvents = tourEvents;
    }

    public static void injectRunningCrashSensorFragmentNavigation(RunningCrashSensorFragment instance, app.service.DeepLinkManager navigation) {
        instance.navigation = navigation;
    }

    /**
     * SettingsFragment has eleven setters; FirebaseHelper appears twice, in preferences and
     * supportHelper, while its other nine fields each take their own type.
     */
    public static void injectSettingsFragmentAccountService(SettingsFragment instance, auth.AuthenticationService accountService) {
        instance.accountService = accountService;
    }

    public static void injectSettingsFragmentSubscriptions(SettingsFragment instance, shared.core.subscription.SubscriptionState subscriptions) {
        instance.subscriptions = subscriptions;
    }

    public static void injectSettingsFragmentSessionManager(SettingsFragment instance, app.core.LoginService sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectSettingsFragmentConnectivity(SettingsFragment instance, lib.core.network.ConnectionDetector connectivity) {
        instance.connectivity = connectivity;
    }

    /**
     * syncService takes the same EmergencyConfigSyncService type that EmergencyContactsFragment
     * gets as cloudSyncService.
     */
    public static void injectSettingsFragmentSyncService(SettingsFragment instance, at.dalvinix.dal.sync.EmergencyConfigSyncService syncService) {
        instance.syncService = syncService;
    }

    public static void injectSettingsFragmentSettingsStore(SettingsFragment instance, app.service.AppSettingsManager settingsStore) {
        instance.settingsStore = settingsStore;
    }

    /**
     * appSettings is an AppSettings from the servicelayer package, distinct from the
     * AppSettingsManager in settingsStore.
     */
    public static void injectSettingsFragmentAppSettings(SettingsFragment instance, at.dalvinix.servicelayer.impl.AppSettings appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectSettingsFragmentPreferences(SettingsFragment instance, analytics.FirebaseHelper preferences) {
        instance.preferences = preferences;
    }

    public static void injectSettingsFragmentTracker(SettingsFragment instance, com.google.android.gms.analytics.Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectSettingsFragmentAccountRepository(SettingsFragment instance, app.remote.UserRemoteRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }

    public static void injectSettingsFragmentSupportHelper(SettingsFragment instance, analytics.FirebaseHelper supportHelper) {
        instance.supportHelper = supportHelper;
    }

    /**
     * SharingBottomSheetDialogFragment gets four fields, each of a different type; its tracker
     * field takes an AuthenticationService.
     */
    public static void injectSharingBottomSheetDialogFragmentShareIntentHelper(SharingBottomSheetDialogFragment instance, app.service.ShareHelper shareIntentHelper) {
        instance.shareIntentHelper = shareIntentHelper;
    }

    public static void injectSharingBottomSheetDialogFragmentShareTrackingService(SharingBottomSheetDialogFragment instance, app.util2.NotificationHelper shareTrackingService) {
        instance.shareTrackingService = shareTrackingService;
    }

    public static void injectSharingBottomSheetDialogFragmentSharingPreferences(SharingBottomSheetDialogFragment instance, app.service.AppSettingsManager sharingPreferences) {
        instance.sharingPreferences = sharingPreferences;
    }

    /**
     * Like every setter here, it stores the reference without a null check, so passing null leaves
     * the fragment's tracker field null.
     */
    public static void injectSharingBottomSheetDialogFragmentTracker(SharingBottomSheetDialogFragment instance, auth.AuthenticationService tracker) {
        instance.tracker = tracker;
    }
}
