/*
 * Backs the two choices offered when initial authentication fails: contact support or close the
 * app. Contacting support builds an e-mail intent from two string resources through
 * AppSettingsManager and emits it on the inherited intent stream. It then fires the close event as
 * well. A screen observing getEvents() therefore gets a close signal on both paths.
 */
package app.viewmodel;

import android.content.Intent;

import app.livedata.SingleLiveEvent;
import permission.PermissionState;
import app.service.AppSettingsManager;
import app.ui.ResourceProvider;

import at.dalvinix.R;

import kotlin.Unit;

import java.util.HashMap;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SupportViewModel extends PermissionViewModel {

    public final SingleLiveEvent<Unit> getEvents() {
        return events;
    }

    /**
     * Returned as-is by getPermissionStatuses(), so callers share this mutable map. It starts
     * empty.
     */
    private final HashMap<Integer, HashMap<String, PermissionState>> cache = new HashMap<Integer, HashMap<String, PermissionState>>();

    private final AppSettingsManager applicationService;

    private final Logger logger = LoggerFactory.getLogger(SupportViewModel.class);

    /**
     * Carries only Unit. Each emission is the close signal raised by closeApp().
     */
    private final SingleLiveEvent<Unit> events = new SingleLiveEvent<Unit>();

    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return cache;
    }

    @Inject
    public SupportViewModel(AppSettingsManager applicationService) {
        super();

        this.applicationService = applicationService;
    }

    /**
     * The first resource is passed as createEmailIntent's first argument and the second as its
     * subject. The third argument is null.
     */
    private void contactSupport() {
        String title = ResourceProvider.INSTANCE.getString(R.string.general_supportmail);
        String subject = ResourceProvider.INSTANCE.getString(R.string.general_supportsubject_android);
        Intent intent = this.applicationService.createEmailIntent(title, subject, null);
        // The intent is emitted before the close event, so it is queued ahead of the close signal.
        getAppSettingsIntents().emit(intent);

        closeApp();
    }

    /**
     * Emits Unit on the events stream and changes no other state.
     */
    private void closeApp() { events.emit(Unit.INSTANCE);
    }

    public void onAuthFailedContactSupport() {
        logger.info("User wants to contact support after initial authentication failed!");
        contactSupport();
    }

    public void onAuthFailedClose() {
        logger.info("User wants to close app due to failed initial authentication!");
        closeApp();
    }
}
