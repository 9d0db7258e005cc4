/*
 * Handles incoming Firebase data messages. When a message carries an "event" entry, the event is
 * logged; for SYNC_TOUR with an "id" entry, the tour sync service is asked to sync that remote
 * tour.
 */
package app.network;

import android.content.Context;

import at.dalvinix.dal.sync.TourSyncService;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PushMessageHandler {
    @NotNull
    private final TourSyncService tourSyncService;
    private final Logger logger;

    @NotNull
    public final TourSyncService getTourSyncService() {
        return this.tourSyncService;
    }

    /**
     * Any other event key is ignored, and a SYNC_TOUR message without an id does nothing.
     */
    private final void handleSyncEvent(String key, Map<String, String> data) {
        if ("SYNC_TOUR".equals(key)) {
            String tourId = data.get("id");
            if (tourId != null) {
                this.getTourSyncService().syncRemoteTour(tourId);
            }

        }
    }

    /**
     * Returns without action when the message or context is null or the data map is empty. The
     * data map is fetched again from the message before dispatching.
     */
    public final void handleRemoteMessage(@Nullable RemoteMessage remoteMessage, @Nullable Context context) {
        if (remoteMessage != null && context != null) {
            Map<String, String> data = remoteMessage.getData();
            if (!data.isEmpty()) {
                String key = remoteMessage.getData().get("event");
                if (key != null) {
                    this.logger.info("Data push with event " + key + " received!");
                    data = remoteMessage.getData();
                    this.handleSyncEvent(key, data);
                }
            }
        }
    }

    @Inject
    public PushMessageHandler(@NotNull TourSyncService tourSyncService) {
        super();
        this.tourSyncService = tourSyncService;
        this.logger = LoggerFactory.getLogger(PushMessageHandler.class);
    }

}
