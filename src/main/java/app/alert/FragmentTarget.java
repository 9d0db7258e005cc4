/*
 * Shows a search field and the list of found users. Submitting a query calls userSearchService. On
 * success, a new PublicUserAdapter is built from the results and the injected friend services and
 * set on the list. Typing alone starts no search. The injected fields must be filled before
 * onCreateView runs, and the binding lives only between onCreateView and onDestroyView.
 */
package app.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentFriendSearchListBinding;
import app.friends.PublicUserAdapter;
import app.service.UserProfileService;
import at.dalvinix.R;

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

    @Inject
    public UserProfileService userProfileService;

    private FragmentFriendSearchListBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_search_list, container, false);
        binding.setLifecycleOwner(this);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                // Returning true marks the submit as handled, so the SearchView does not run its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the SearchView's default handling, so
                // nothing is searched while typing.
                return false;
            }
        });
        return binding.getRoot();
    }

    /** Lists the users the backend finds for the query, each with the friend action that fits it. */
    private void search(String query) {
        userSearchService.searchUsers(query, 0).addOnSuccessListener(users -> {
            // The result can arrive after the view was destroyed or the fragment detached. In that
            // case the binding or context is null and the result is dropped.
            if (binding == null || getContext() == null) return;
            binding.friendsList.setAdapter(new PublicUserAdapter(getContext(), users, friendRequestSyncService,
                    friendRequestManager, authenticationService, userProfileService, friendsRepository));
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be collected while the fragment lives on. It also
        // tells a late search result not to touch the view.
        binding = null;
    }
}
