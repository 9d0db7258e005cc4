/*
 * Drives the wrong-way warning feature on the app side: it starts and stops the monitoring client,
 * relays collected data to the server, and turns warnings into notifications and a spoken warning
 * service. The constructor registers callbackReceiver for the local broadcasts sent by
 * WdwClientCallbackService, so creating the object is enough to start receiving them. Data
 * callbacks go to sendPosition on a background executor, warning callbacks go to showWarning, and
 * error callbacks go to stopMonitoring. Every notification here uses id 99, so each one replaces
 * the last and stopMonitoring removes whichever is showing.
 */
package app.device;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.net.AsyncTaskExecutor;

import at.dalvinix.R;
import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.WrongWayDriverControllerApi;
import at.dalvinix.api.dto.BoschDataDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.services.WWDWarningService;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import app.model3.WwdStatus;

import app.util2.NotificationHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.remote.AbstractRemoteRepository;

import auth.AuthenticationService;
import app.core.RemoteConfigService;

import app.service.AppSettingsManager;

import push.Client;

public class WrongWayWarningManager {
    private static final Logger LOG = LoggerFactory.getLogger(WrongWayWarningManager.class);
    private final AppSettingsManager appVersionProvider;
    private final Context context;
    private final ApiController syncRepository;
    private final WrongWayDriverControllerApi wrongWayDriverApi;
    private final NotificationHelper notificationFactory;
    private final NotificationManager notificationManager;
    private final RemoteConfigService remoteConfig;
    private final Client wwdMonitor;
    private final AuthenticationService locationProvider;
    /**
     * Dispatches on the callbackAction extra, whose names must match those written by
     * WdwClientCallbackService. An unknown or missing action is ignored. callbackValue is null
     * when the sender had an empty value.
     */
    private final BroadcastReceiver callbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("callbackAction");
            String value = intent.getStringExtra("callbackValue");

            if ("onDataCollected".equals(action)) {
                if (value != null && !value.equals("")) {
                    WrongWayWarningManager.this.sendPositionAsync(value);
                }
            } else if ("onWarningReceived".equals(action)) {
                // The value is the constant name set by the sender, so valueOf restores the same
                // WwdStatus.
                WrongWayWarningManager.this.showWarning(WwdStatus.valueOf(value));
            } else if ("onErrorOccured".equals(action)) {
                WrongWayWarningManager.this.stopMonitoring();
            }

        }
    };

    public WrongWayWarningManager(AppSettingsManager appVersionProvider, Context context, Client wwdMonitor, ApiController syncRepository, WrongWayDriverControllerApi wrongWayDriverApi, AuthenticationService locationProvider, NotificationHelper notificationFactory, RemoteConfigService remoteConfig) {
        this.appVersionProvider = appVersionProvider;
        this.context = context;
        this.wwdMonitor = wwdMonitor;
        this.syncRepository = syncRepository;
        this.wrongWayDriverApi = wrongWayDriverApi;
        this.locationProvider = locationProvider;
        this.notificationFactory = notificationFactory;
        this.remoteConfig = remoteConfig;
        // Only intents with the action used by WdwClientCallbackService.sendCallbackBroadcast
        // reach callbackReceiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.callbackReceiver, new IntentFilter("at.dalvinix.WdwClientCallback.received"));
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
    }

    /**
     * Wraps the collected string unchanged as the JSON payload, without parsing it.
     */
    private BoschDataDTO buildDto(String json) {
        BoschDataDTO boschData = new BoschDataDTO();
        boschData.setJsonPayload(json);
        return boschData;
    }

    /**
     * Makes blocking calls, and Tasks.await must not run on the main thread, so this is called
     * only through sendPositionAsync. The token refresh is awaited first so that the check goes
     * out after it completes. Both failure paths are rethrown as SyncException, and API errors
     * keep their code.
     */
    private void sendPosition(String json) {
        LOG.debug("send position for bosch wdw check ...");
        // The user's id goes in the DalviNix-UserId header of the check.
        String token = this.locationProvider.getUserId();
        BoschDataDTO boschData = this.buildDto(json);

        try {
            Tasks.await(syncRepository.updateApiToken());
            // apiVersion is sent as its decimal string.
            this.wrongWayDriverApi.checkPositionWithBoschApiUsingPOST(String.valueOf(AbstractRemoteRepository.apiVersion), token, boschData);
        } catch (InterruptedException  | ExecutionException | TimeoutException e) {
            throw new SyncException(e.getMessage());
        } catch (ApiException e) {
            throw new SyncException(e.getMessage(), e.getCode());
        }
    }

    /**
     * Each call builds a new AsyncTaskExecutor and runs sendPosition on it. A SyncException thrown
     * there fails the returned Task instead of reaching the receiver, and the receiver ignores the
     * Task.
     */
    private Task<Void> sendPositionAsync(final String json) {
        AsyncTaskExecutor executor = new AsyncTaskExecutor();
        return Tasks.call(executor, new Callable<Void>() {
            @Override
            public Void call() {
                WrongWayWarningManager.this.sendPosition(json);
                return null;
            }
        });
    }

    /**
     * The warning type is passed as its constant name so it fits a string extra. The only caller
     * stops any running instance first, so each start carries only the latest warning.
     */
    private void startWarningService(WwdStatus warningType, String message, int repeatCnt, boolean displayDialog) {
        Intent intent = new Intent(this.context, WWDWarningService.class);
        intent.putExtra("warningType", warningType.name());
        intent.putExtra("message", message);
        intent.putExtra("repeatCnt", repeatCnt);
        intent.putExtra("displayDialog", displayDialog);
        this.context.startService(intent);
    }

    /**
     * Stops the previous warning service first, so a new status replaces the old one rather than
     * overlapping it.
     */
    public void showWarning(WwdStatus warningType) {
        this.stopWarningService();
        switch (warningType) {
            case NoWWD:
                // NoWWD only restores the plain monitoring notification, the same one
                // startMonitoring posts, and starts no service.
                this.notificationManager.notify(99, this.notificationFactory.buildWrongWayNotification());
                break;
            case IAmWWD:
                this.notificationManager.notify(99, this.notificationFactory.buildIamWwdNotification());
                // Repeat counts come from remote config and are narrowed from long to int. When
                // the key is missing, IAmWWD gets -1 and WWDInFront gets 3.
                this.startWarningService(warningType, this.context.getString(R.string.wrongwaywarning_iamwdw_voicetext), (int)this.remoteConfig.getLong("wwdw_iamwwd_repeat_count", -1L), true);
                break;
            case WWDInFront:
                this.notificationManager.notify(99, this.notificationFactory.buildWwdInFrontNotification());
                this.startWarningService(warningType, this.context.getString(R.string.wrongwaywarning_thereiswdw_voicetext), (int)this.remoteConfig.getLong("wwdw_wwdinfront_repeat_count", 3L), true);
        }

    }

    /**
     * Enabled when the minimum version code from remote config is at most the installed one, and a
     * missing key means a minimum of 0. With a minimum of 120, installed 118 gives false and
     * installed 120 gives true.
     */
    public boolean isAppVersionEnabled() {
        return this.remoteConfig.getLong("wwdw_enabled_app_version", 0L) <= this.appVersionProvider.getAppVersionCode();
    }

    /**
     * When the version gate fails, nothing is started or shown and the refusal is only logged.
     */
    public void startMonitoring() {
        if (this.isAppVersionEnabled()) {
            this.wwdMonitor.startMonitoring();
            Notification notification = this.notificationFactory.buildWrongWayNotification();
            this.notificationManager.notify(99, notification);
        } else {
            LOG.info("Can't start wdw monitoring because feature isn't enabled for this app version!");
        }

    }

    /**
     * Uses an explicit intent to the service class, and calling it when the service is not running
     * has no effect.
     */
    public void stopWarningService() {
        Intent intent = new Intent(this.context, WWDWarningService.class);
        this.context.stopService(intent);
    }

    /**
     * Also reached from the error callback. The order is: the spoken warning stops, then the
     * client stops, then notification 99 is removed, whichever variant is showing.
     */
    public void stopMonitoring() {
        this.stopWarningService();
        this.wwdMonitor.stopMonitoring();
        this.notificationManager.cancel(99);
    }
}
