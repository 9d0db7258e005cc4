/*
 * Lists the members-injection entry points of the application graph. Each method receives an
 * object that already exists, such as an activity, fragment, service, view model, lifecycle
 * callback or application object, and fills its injected members from the graph. Such an object
 * must be passed in before it reads any injected member. Most entry points have their own name for
 * each target type, while the legacy block shares one overloaded name, inject.
 */
package app.di;

import at.dalvinix.activities.BaseActivity;
import at.dalvinix.activities.BaseFragmentActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.fcm.MyFirebaseMessagingService;
import at.dalvinix.services.AlarmService;
import at.dalvinix.services.AlarmServiceV2;
import at.dalvinix.services.TourRecordService;
import at.dalvinix.services.TourRepairService;
import at.dalvinix.services.TourUploadService;
import at.dalvinix.services.WWDWarningService;
import at.dalvinix.services.upload.AutoUploadServiceJobService;
import at.dalvinix.services.upload.UploadSchedulingService;

import app.alert.AddContactDialogFragment;
import app.alert.AlertCountdownFragment;
import app.alert.AlertFinishedFragment;
import app.alert.FragmentTarget;
import app.alert.ReceiverTarget;
import app.alert.ServiceTarget;
import app.alert.ShareDialogFragment;
import app.live.LiveTrackingServiceImpl;
import app.network.SessionLifecycleCallbacks;
import app.splash.SplashViewModel;
import discount.ReceiverTarget2;

import org.jetbrains.annotations.NotNull;

/**
 * Members-injection entry points of the application graph.
 */
public interface AppComponent {
    
    void injectMessagingService(@NotNull MyFirebaseMessagingService target);
    
    void injectBaseFragmentActivity(@NotNull BaseFragmentActivity target);
    
    void injectWWDWarningService(@NotNull WWDWarningService target);
    
    void injectShareDialogFragment(@NotNull ShareDialogFragment target);
    
    void injectAlertFinishedFragment(@NotNull AlertFinishedFragment target);
    
    /**
     * AlarmService and AlarmServiceV2 are separate types with separate entry points, so injecting
     * one does not fill the other.
     */
    void injectAlarmService(@NotNull AlarmService target);
    
    void injectTourRecordService(@NotNull TourRecordService target);
    
    void injectAlarmServiceV2(@NotNull AlarmServiceV2 target);
    
    void injectLiveTrackingService(@NotNull LiveTrackingServiceImpl target);
    
    void injectTourUploadService(@NotNull TourUploadService target);
    
    void injectFragmentTarget(@NotNull FragmentTarget target);
    
    void injectAlertCountdownFragment(@NotNull AlertCountdownFragment target);
    
    void injectServiceTarget(@NotNull ServiceTarget target);
    
    void injectBaseActivity(@NotNull BaseActivity target);
    
    void injectAnalyticsApp(@NotNull AnalyticsApp target);
    
    void injectAddContactDialogFragment(@NotNull AddContactDialogFragment target);
    
    void injectUploadSchedulingService(@NotNull UploadSchedulingService target);
    
    void injectTourRepairService(@NotNull TourRepairService target);
    
    void injectSplashViewModel(@NotNull SplashViewModel target);
    
    void injectSessionLifecycleCallbacks(@NotNull SessionLifecycleCallbacks target);
    
    /**
     * ReceiverTarget here and ReceiverTarget2 below come from different packages, and the separate
     * method names keep the two entry points apart without qualified types.
     */
    void injectReceiverTarget(@NotNull ReceiverTarget target);
    
    void injectReceiverTarget2(@NotNull ReceiverTarget2 target);
    
    void injectAutoUploadServiceJobService(@NotNull AutoUploadServiceJobService target);

    // legacy screens start
    /**
     * The older screens (at.dalvinix.fragments, at.dalvinix.activities) inject themselves through
     * these.
     */
    void inject(@NotNull at.dalvinix.activities.LicenseAwareActionBarActivity target);

    /**
     * These overloads are chosen at compile time by the declared type of the argument. A reference
     * typed as a class with no overload here matches none of them and fails to compile, so callers
     * pass their own concrete type.
     */
    void inject(@NotNull at.dalvinix.fragments.AlertCountDownFragment target);

    /**
     * The fully qualified names keep this AlertFinishedFragment and the AlertCountDownFragment
     * above distinct from the app.alert fragments imported at the top. Those are injected through
     * injectAlertFinishedFragment and injectAlertCountdownFragment instead.
     */
    void inject(@NotNull at.dalvinix.fragments.AlertFinishedFragment target);

    void inject(@NotNull at.dalvinix.fragments.BaseRegistrationInfoFragment target);

    void inject(@NotNull at.dalvinix.fragments.BikeDetailFragment target);

    void inject(@NotNull at.dalvinix.fragments.BikeListFragment target);

    void inject(@NotNull at.dalvinix.fragments.ConfirmDialogFragment target);

    void inject(@NotNull at.dalvinix.fragments.EmergencyContactBottomSheetDialogFragment target);

    void inject(@NotNull at.dalvinix.fragments.EmergencyContactsFragment target);

    void inject(@NotNull at.dalvinix.fragments.MedicalDataInputFragment target);

    void inject(@NotNull at.dalvinix.fragments.OnboardingSecondFragment target);

    void inject(@NotNull at.dalvinix.fragments.PremiumFeatureFirstFragment target);

    void inject(@NotNull at.dalvinix.fragments.RankingFragment target);

    void inject(@NotNull at.dalvinix.fragments.RunningCrashSensorFragment target);

    void inject(@NotNull at.dalvinix.fragments.SettingsFragment target);

    void inject(@NotNull at.dalvinix.fragments.SharingBottomSheetDialogFragment target);
    // legacy screens end
}
