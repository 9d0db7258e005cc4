package app.alert;

import javax.inject.Inject;

import app.service.AppSettingsManager;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.service.UserProfileService;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserFriendSyncService;
import auth.AuthenticationService;

/**
 * The target of the friends deep links (DeepLinkManager registers it under the "friends" and
 * "friends_unresolved" keys): it holds what answering a friend invitation needs, filled in by the
 * DI graph (AppComponent.injectReceiverTarget through SyncFieldInjector).
 */
public class ReceiverTarget {

    /**
     * The fields stay non-private because Dagger cannot inject private fields. They are null until
     * the injector has run.
     */
    @Inject
    AppSettingsManager shareSettings;

    @Inject
    AuthenticationService imageLoader;

    @Inject
    FriendRequestManager friendRequestManager;

    @Inject
    FriendRequestSyncService friendRequestSyncService;

    @Inject
    Synchronizer synchronizer;

    @Inject
    FriendsRepository friendsRepository;

    @Inject
    UserFriendSyncService userFriendSyncService;

    @Inject
    UserProfileService userProfileService;
}
