/*
 * Drives the splash screen: startAppCheck runs the startup work on an executor, updates the launch
 * count and stored version code, and then creates an initial account, syncs the user or goes
 * straight on, with each route ending in trackAppStartup. A running tour skips all of this and
 * opens the main view at once. trackAppStartup uploads local medical data when server identifiers
 * are missing, reports device and campaign details, and posts openMainView for the screen to move
 * on. loadingMessage carries the string resource shown as loading text, which a self-rescheduling
 * Runnable on the handler rotates after a first start until onCleared. All services come from
 * field injection done in the BaseViewModel constructor.
 */
package app.splash;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvents;
import analytics.FirebaseHelper;

import app.net.AsyncTaskExecutor;
import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.LoginService;
import app.core.RemoteConfigService;
import app.network.ValueHolder;
import app.remote.AppStartupTracker;
import app.service.AppSettingsManager;
import app.service.DeepLinkManager;
import app.service.MedicalDataService;
import app.service.ReferralService;
import app.service.UserProfileService;
import alarm.AlarmScheduler;

import at.dalvinix.R;
import at.dalvinix.dal.sync.ApplicationSyncService;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.SyncFlags;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.fcm.MyFirebaseMessagingService;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.UserModel;
import at.dalvinix.servicelayer.impl.SessionService;
import at.dalvinix.services.TourRecordService;

import ch.qos.logback.classic.Level;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Random;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SplashViewModel extends BaseViewModel {
    /**
     * Injected fields carry no initializer on purpose: an initializer would run after the super
     * constructor has injected and would overwrite the injected value.
     */
    @Inject
    public FirebaseHelper firebaseAnalyticsTracker;

    @Inject
    public MyFirebaseMessagingService firebaseMessagingService;

    @Inject
    public Synchronizer dataSyncService;

    @Inject
    public UserSyncService userSyncService;

    @Inject
    public AppSettingsManager applicationService;

    @Inject
    public SessionService sessionService;

    @Inject
    public LoginService loginService;

    @Inject
    public AuthenticationService authenticationService;

    @Inject
    public ReferralService referralService;

    @Inject
    public UserProfileService userService;

    @Inject
    public AlarmScheduler autoUploadService;

    @Inject
    public ApplicationSyncService applicationSyncService;

    @Inject
    public DeviceService deviceService;

    @Inject
    public RemoteConfigService remoteConfigService;

    @Inject
    public MedicalDataService medicalDataService;

    @Inject
    public MedicalDataSyncService medicalDataSyncService;

    @Inject
    public DeepLinkManager deepLinkService;

    private final Logger log = LoggerFactory.getLogger(SplashViewModel.class);

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so
     * loadingTextUpdater runs and calls setValue on that thread; building the view model on a
     * thread without a Looper throws.
     */
    @NotNull
    private final Handler handler = new Handler();

    /**
     * setValue is used here at construction, and LiveData requires it to run on the main thread,
     * so the view model must be created there.
     */
    @NotNull
    private MutableLiveData<Integer> loadingMessage = withValue(new MutableLiveData<>(), R.string.launch_versionupdate);

    /**
     * Version code saved by an earlier run, read once in the constructor; isUpdate treats 0 as no
     * stored code.
     */
    private int storedVersionCode;

    /**
     * Version code of the running app; storeVersionCode writes it back as the stored value.
     */
    private int currentVersionCode;

    static {
        // Creates and discards a Companion instance when the class loads; Companion holds no
        // state.
        new Companion(null);
    }

    /**
     * Each route through startAppCheck posts one new ValueHolder here to tell the screen to open
     * the main view.
     */
    @NotNull
    private final MutableLiveData<ValueHolder<Unit>> openMainView = new MutableLiveData<>();

    // Rotates a random feature text on the splash screen every three seconds
    @NotNull
    private final Runnable loadingTextUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                // nextInt(4) + 1 yields 1 to 4, so the four feature strings are picked with equal
                // chance; for example, nextInt returning 2 shows launch_feature3.
                switch (new Random().nextInt(4) + 1) {
                    case 1:
                        SplashViewModel.getMutableLoadingMessage(SplashViewModel.this).setValue(R.string.launch_feature1);
                        break;
                    case 2:
                        SplashViewModel.getMutableLoadingMessage(SplashViewModel.this).setValue(R.string.launch_feature2);
                        break;
                    case 3:
                        SplashViewModel.getMutableLoadingMessage(SplashViewModel.this).setValue(R.string.launch_feature3);
                        break;
                    case 4:
                        SplashViewModel.getMutableLoadingMessage(SplashViewModel.this).setValue(R.string.launch_feature4);
                        break;
                    default:
                        SplashViewModel.getMutableLoadingMessage(SplashViewModel.this).setValue(R.string.launch_slogan);
                        break;
                }
            } catch (Exception e) {
                SplashViewModel.getLog(SplashViewModel.this).error("Error on changing loading text!", e);
            } finally {
                // Rescheduling in finally keeps the loop going even after a failed update; only
                // the removal of the callback in onCleared stops it.
                SplashViewModel.getHandler(SplashViewModel.this).postDelayed(this, 3000L);
            }
        }
    };

    public SplashViewModel(@NotNull Application application) {
        super(application);
        // Injection has already happened in the super call, so these getters do not throw here;
        // schedule is called each time this view model is constructed.
        getAutoUploadService().schedule();
        // Both codes are captured once, so isUpdate keeps comparing these copies even after
        // storeVersionCode writes the new value.
        this.storedVersionCode = this.getApplicationService().getStoredVersionCode();
        this.currentVersionCode = this.getApplicationService().getAppVersionCode();
    }

    /**
     * Success is logged to analytics and failure only to the log; either outcome reaches
     * onComplete, which continues with trackAppStartup so the splash screen still moves on.
     */
    private final void setupInitialAccount() {
        getLoginService().createInitialAccount().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public final void onSuccess(Void result) {
                getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.INITIAL_ACCOUNT_CREATED);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception it) {
                log.error("Error on setupInitialAccount!", it);
            }
        }).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                trackAppStartup();
            }
        });
    }

    /**
     * The first text change comes three seconds after this call, and loadingTextUpdater then
     * reposts itself.
     */
    private final void startLoadingText() {
        handler.postDelayed(loadingTextUpdater, 3000L);
    }

    /**
     * Called only on a first start or after an update; a regular start leaves the stored code
     * unchanged.
     */
    private final void storeVersionCode() {
        log.info("Set stored version code from " + storedVersionCode + " to "
                + currentVersionCode);

        getApplicationService().setStoredVersionCode(currentVersionCode);
    }

    /**
     * A failed sync is only logged; onComplete calls trackAppStartup for either outcome.
     */
    private final void syncUser() {
        getUserSyncService().startFullSync()
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public final void onFailure(Exception it) {
                    log.error("Error on sync user on SplashScreen!", it);
                }
            })
            .addOnCompleteListener(new OnCompleteListener() {
                @Override
                public final void onComplete(Task task) {
                    trackAppStartup();
                }
            });
    }

    /**
     * Static accessors through which loadingTextUpdater reaches these private fields of the outer
     * instance.
     */
    public static final Logger getLog(SplashViewModel viewModel) {
        return viewModel.log;
    }

    public static final Handler getHandler(SplashViewModel viewModel) {
        return viewModel.handler;
    }

    public static final MutableLiveData getMutableLoadingMessage(SplashViewModel viewModel) {
        return viewModel.loadingMessage;
    }

    /**
     * Called only on a first app start.
     */
    private final void storeReferrer(Intent intent) {
        getReferralService().handleIntent(intent);
    }

    @NotNull
    public final Task<Uri> checkIntentForDeepLink(@NotNull Intent intent) {
        // On success the URI is read from the deep-link service rather than from the task result,
        // then copied to the session, the app settings and the login service.
        // addOnCompleteListener returns the same task, so callers can chain on it.
        Task<Uri> task = getDeepLinkService().getDeeplink(intent).addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public final void onComplete(Task<Uri> task) {
                if (!task.isSuccessful()) {
                    log.error("Error on checkIntentForDeepLink!", task.getException());
                } else if (getDeepLinkService().getDeeplinkUri() == null) {
                    log.debug("No deeplink found on app start!");
                } else {
                    log.info("Deeplink found on app start!");
                    getSessionService().storeUtmFromUri(
                        getDeepLinkService().getDeeplinkUri());

                    getApplicationService().storeUtmParameters(
                        getDeepLinkService().getDeeplinkUri());

                    getLoginService().setUtmStartupParameter(
                        getDeepLinkService().getDeeplinkUri()
                    );
                }
            }
        });

        return task;
    }

    /**
     * Sets the value and returns the same LiveData, so a field can be created and filled in one
     * expression.
     */
    @NotNull
    public final <T> MutableLiveData<T> withValue(@NotNull MutableLiveData<T> receiver, T t) {
        receiver.setValue(t);

        return receiver;
    }

    /**
     * Every service getter has this shape: it returns the injected field, or throws
     * UninitializedPropertyAccessException naming the field if injection left it null. The
     * trailing throw null only ends that path for Java, because the call above does not return.
     */
    @NotNull
    public final AppSettingsManager getApplicationService() {
        AppSettingsManager t = this.applicationService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("applicationService");

        throw null;
    }

    @NotNull
    public final ApplicationSyncService getApplicationSyncService() {
        ApplicationSyncService t = this.applicationSyncService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("applicationSyncService");

        throw null;
    }

    @NotNull
    public final AuthenticationService getAuthenticationService() {
        AuthenticationService t = this.authenticationService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("authenticationService");
        throw null;
    }

    @NotNull
    public final AlarmScheduler getAutoUploadService() {
        AlarmScheduler t = this.autoUploadService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("autoUploadService");
        throw null;
    }

    @NotNull
    public final DeepLinkManager getDeepLinkService() {
        DeepLinkManager t = this.deepLinkService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("deepLinkService");
        throw null;
    }

    @NotNull
    public final DeviceService getDeviceService() {
        DeviceService t = this.deviceService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("deviceService");
        throw null;
    }

    @NotNull
    public final FirebaseHelper getFirebaseAnalyticsTracker() {
        FirebaseHelper t = this.firebaseAnalyticsTracker;
        if (t != null) return t;
        
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsTracker");
        throw null;
    }

    @NotNull
    public final MyFirebaseMessagingService getFirebaseMessagingService() {
        MyFirebaseMessagingService t = this.firebaseMessagingService;
        if (t != null) return t;
        
        Intrinsics.throwUninitializedPropertyAccessException("firebaseMessagingService");
        throw null;
    }

    /**
     * Read-only view of loadingMessage; values are string resource IDs.
     */
    @NotNull
    public final LiveData<Integer> getLoadingMessage() {
        return loadingMessage;
    }

    @NotNull
    public final LoginService getLoginService() {
        LoginService t = this.loginService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("loginService");
        throw null;
    }

    @NotNull
    public final MedicalDataService getMedicalDataService() {
        MedicalDataService t = this.medicalDataService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("medicalDataService");
        throw null;
    }

    @NotNull
    public final MedicalDataSyncService getMedicalDataSyncService() {
        MedicalDataSyncService t = this.medicalDataSyncService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("medicalDataSyncService");
        throw null;
    }

    /**
     * Read-only view of openMainView for the screen to observe.
     */
    @NotNull
    public final LiveData<ValueHolder<Unit>> getOpenMainView() {
        return openMainView;
    }

    @NotNull
    public final ReferralService getReferralService() {
        ReferralService t = this.referralService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("referralService");
        throw null;
    }

    @NotNull
    public final RemoteConfigService getRemoteConfigService() {
        RemoteConfigService t = this.remoteConfigService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("remoteConfigService");
        throw null;
    }

    @NotNull
    public final SessionService getSessionService() {
        SessionService t = this.sessionService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("sessionService");
        throw null;
    }

    @NotNull
    public final UserProfileService getUserService() {
        UserProfileService t = this.userService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("userService");
        throw null;
    }

    @NotNull
    public final UserSyncService getUserSyncService() {
        UserSyncService t = this.userSyncService;
        if (t != null) return t;

        Intrinsics.throwUninitializedPropertyAccessException("userSyncService");
        throw null;
    }

    /**
     * Returns false when no user is stored, which sends startAppCheck to syncUser; otherwise both
     * terms and privacy policy must be accepted.
     */
    private final boolean hasAcceptedLegalTerms() {
        UserModel t = getUserService().getUser();

        return t != null && t.isAcceptedTerms() && t.isAcceptedPrivacyPolicy();
    }

    /**
     * startAppCheck increments the count before it calls this. For example, a stored count of 0
     * becomes 1 and this returns true, and the next start raises it to 2, which returns false.
     */
    public final boolean isFirstAppStart() {
        return getApplicationService().getAppStartCount() <= 1;
    }

    /**
     * A stored code of 0 means none was saved, so it is not an update. For example, stored 41 and
     * current 42 returns true, while stored 42 and current 42 returns false.
     */
    public final boolean isUpdate() {
        int num = this.storedVersionCode;

        return (num != 0) && (this.currentVersionCode != num);
    }

    @NotNull
    public final Task<Unit> startAppCheck(@NotNull Intent intent) {
        // The whole sequence runs on an AsyncTaskExecutor, so LiveData changes inside use
        // postValue. The returned task can complete before the account setup, user sync or startup
        // report it starts has finished.
        Task<Unit> task = Tasks.call(new AsyncTaskExecutor(),
                new Callable<Unit>() {
                    @Override
                    public final Unit call() {
                        // A running tour skips the regular start and opens the main view directly
                        if (TourRecordService.Companion.getInstance() != null) {
                            openMainView.postValue(new ValueHolder<>(Unit.INSTANCE));
                            return Unit.INSTANCE;
                        }

                        // Loading is asynchronous and the steps below do not wait for it. DEBUG is
                        // forced when live or remote logging is on; otherwise
                        // default_live_logging_lvl is cast to int and mapped by Level.toLevel,
                        // which falls back to OFF for an unknown number.
                        getRemoteConfigService().loadConfig()
                                .addOnCompleteListener(new OnCompleteListener() {
                                    @Override
                                    public final void onComplete(Task it) {
                                        if (
                                                getApplicationService().isLiveLoggingActive()
                                                        || getUserService().isRemoteLogging()
                                        ) {
                                            getApplicationService().setLiveLoggingLevel(Level.DEBUG);
                                        } else {
                                            getApplicationService().setLiveLoggingLevel(Level.toLevel((int) getRemoteConfigService().getLong("default_live_logging_lvl"), Level.OFF));
                                        }
                                    }
                                });

                        getDeviceService().initDeviceId();

                        // Must come before isFirstAppStart below, which relies on the incremented
                        // count.
                        getApplicationService().setAppStartCount(
                                getApplicationService().getAppStartCount() + 1);

                        getDeviceService().storeLastKnownLocation();

                        // A first start shows rotating text, records the referrer and first-open
                        // event and stores the version code. A later start with a changed version
                        // code stores the new code.
                        if (isFirstAppStart()) {
                            startLoadingText();

                            getApplicationService().disableMedicalDataCheck();

                            storeReferrer(intent);

                            getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.USER_FIRST_OPEN);

                            storeVersionCode();
                        } else if (isUpdate()) {
                            // Flag the sync layer after an app update
                            SyncFlags.enabled = true;
                            loadingMessage.postValue(R.string.launch_versionupdate);
                            storeVersionCode();
                        }

                        // A first start without an authenticated user creates an account, and
                        // missing legal acceptance leads to a user sync. All three branches reach
                        // trackAppStartup and so post openMainView.
                        if (isFirstAppStart()
                                && !getAuthenticationService().isAuthenticated()) {
                            setupInitialAccount();
                        } else if (!hasAcceptedLegalTerms()) {
                            // Refresh the user so the legal flags are current before continuing
                            syncUser();
                        } else {
                            trackAppStartup();
                        }
                        return Unit.INSTANCE;
                    }
                });

        return task;
    }

    @Override
    protected void onCleared() {
        // Removes the pending Runnable so the self-rescheduling loop stops and the handler no
        // longer keeps referencing this view model after it is cleared.
        this.handler.removeCallbacks(this.loadingTextUpdater);
        
        super.onCleared();
    }

    /**
     * Posts openMainView right away and does not wait for the startup report to finish.
     */
    private final void trackAppStartup() {
        String medicalDataId = getMedicalDataService().getMedicalDataId();
        String gatewayId = getUserService().getEmergencyGatewayId();
        MedicalDataModel medicalDataModel = getMedicalDataService().getMedicalData();

        // Uploads local medical data when either server identifier is missing; with no local data
        // nothing is sent.
        if (medicalDataId == null || gatewayId == null) {
            if (medicalDataModel != null) {
                getMedicalDataSyncService().saveToServer(medicalDataModel);
            }
        }

        // Argument order must match the AppStartInfo constructor: version code, SDK level, device
        // id, OS name, push token, locale, campaign, medium, source, content, last location,
        // manufacturer and model.
        AppStartupTracker.AppStartInfo appStartInfo = new AppStartupTracker.AppStartInfo(
                String.valueOf(getApplicationService().getAppVersionCode()),
                String.valueOf(Build.VERSION.SDK_INT),
                getDeviceService().getDeviceId(),
                getDeviceService().getOsName(),
                getFirebaseMessagingService().getToken(),
                getDeviceService().getLocale(),
                getApplicationService().getCampaign(),
                getApplicationService().getMedium(),
                getApplicationService().getSource(),
                getApplicationService().getContent(),
                getDeviceService().getLastLocation(),
                getDeviceService().getManufacturer(),
                getDeviceService().getModel());

        getApplicationSyncService().trackAppStartup(appStartInfo)
                .addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public final void onComplete(Task task) {
                        // Clears the stored campaign values whether or not the report succeeded,
                        // so a later start does not send them again unless new ones are stored.
                        getApplicationService().clearUtmParameters();

                        if (!task.isSuccessful()) {
                            Logger logger = log;
                            Exception m = task.getException();
                            Intrinsics.checkNotNull(m);
                            logger.error("Error on track app startup: " + m,
                                    task.getException());
                        }
                    }
                });

        openMainView.postValue(new ValueHolder<>(Unit.INSTANCE));
    }

    /**
     * The public constructor taking DefaultConstructorMarker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keeps the Application so the new SplashViewModel can receive it, which the plain
     * NewInstanceFactory creation cannot pass.
     */
    public static final class SplashViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        private Application application;

        public SplashViewModelFactory(@NotNull Application application) {
            super();
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Ignores modelClass and returns a SplashViewModel under an unchecked cast, so this
            // factory must only be asked for SplashViewModel.
            return (T) new SplashViewModel(this.application);
        }
    }
}
