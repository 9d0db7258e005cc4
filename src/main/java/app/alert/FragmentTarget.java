package app.alert;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.injection.Injectable;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.service.UserSearchService;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import auth.AuthenticationService;

import javax.inject.Inject;

/**
 * The friend search, the first tab of the friends screen. Injected when created (see
 * SyncFragmentInjector) with the services that search users and send friend requests.
 */
public class FragmentTarget extends Fragment implements Injectable {

    @Inject
    public AuthenticationService authenticationService;

    @Inject
    public FriendRequestManager friendRequestManager;

    @Inject
    public FriendRequestSyncService friendRequestSyncService;

    @Inject
    public UserSearchService userSearchService;

    @Inject
    public Synchronizer synchronizer;

    @Inject
    public FriendsRepository friendsRepository;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
}
