/*
 * Shows public users in a RecyclerView, each row with a name, a country, a round picture and one
 * of several action panels: send request, requested, request sent, friend, or no action. The
 * adapter caches the friend list and the friend-request list when it is built and on refresh, and
 * updateActionButtons picks each row's panel from those caches. Accept and decline run the
 * repository call, then a friend-request sync, then reload the requests, drop the user from the
 * backing list and notify the FriendActionListener. Sending a request goes to
 * SendRequestClickListener, whose helper listeners reach back into this adapter's package-visible
 * fields.
 */
package app.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.model.FriendRequestModel;
import at.dalvinix.model.FriendUserModel;
import at.dalvinix.model.PublicUserModel;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import auth.AuthenticationService;
import com.bumptech.glide.Glide;
import app.model3.ShareRole;
import app.network.TextDrawable;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.service.UserProfileService;

import java.util.List;
import java.util.Locale;

public class PublicUserAdapter extends RecyclerView.Adapter<PublicUserAdapter.PublicUserViewHolder> {

    final UserProfileService userProvider;
    final AuthenticationService authState;
    final FriendRequestSyncService syncManager;
    final FriendRequestManager friendRepository;
    final Context context;
    /**
     * Optional: every place that calls it checks for null first. It is set through setListener.
     */
    FriendActionListener listener;
    /**
     * Snapshot of the friend requests. It is reloaded by refresh and after each sync, and it is
     * package-visible so FriendListRefreshListener can replace it.
     */
    List<FriendRequestModel> friendRequests;
    /**
     * Snapshot of the local friends, assigned only in the constructor and in refresh, so isFriend
     * sees new friends only after refresh.
     */
    private List<FriendUserModel> friends;
    private final FriendsRepository friendCache;
    /**
     * The same list object the caller passed in, shown row by row; accept and decline remove
     * entries from it directly, so the caller's list shrinks too.
     */
    private final List<PublicUserModel> users;
    private UserClickListener clickListener;
    /**
     * Read once at construction; the row for this id keeps the default panel state.
     */
    private String currentUserId;

    /**
     * Requests, local friends and the current user's id are read eagerly, so
     * userProfileService.getUser() must return a user when the adapter is built.
     */
    public PublicUserAdapter(Context context, List<PublicUserModel> users, FriendRequestSyncService syncManager, FriendRequestManager friendRequestManager, AuthenticationService authState, UserProfileService userProfileService,  FriendsRepository friendCache) {
        this.context = context;
        this.users = users;
        this.syncManager = syncManager;
        this.friendRepository = friendRequestManager;
        this.authState = authState;
        this.friendRequests = friendRequestManager.getFriendRequests();
        this.friends = friendCache.getLocalFriends();
        this.userProvider = userProfileService;
        this.friendCache = friendCache;
        this.currentUserId = userProfileService.getUser().getRemoteId();
    }

    /**
     * Linear scan over the cached friends, comparing remote ids; an empty list makes everyone a
     * non-friend.
     */
    private boolean isFriend(String rUser) {
        for(FriendUserModel u : friends) {
            if(u.getRemoteId().equals(rUser)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls equals on rUser, so a null rUser throws, while a null currentUserId simply gives
     * false.
     */
    private boolean isCurrentUser(String rUser) {
        return rUser.equals(currentUserId);
    }

    /**
     * First resets every panel to the default: only the no-action panel and the add button are
     * visible. This is needed because a recycled holder keeps the visibility of the row it showed
     * before. Then one case overwrites the default: friend, pending request by role, or no
     * request. Each view is null-checked because findViewById gives null for ids the row layout
     * lacks.
     */
    void updateActionButtons(PublicUserViewHolder holder, PublicUserModel user) {
        if(holder.sendRequestLayout != null) holder.sendRequestLayout.setVisibility(View.GONE);
        if(holder.requestedLayout != null) holder.requestedLayout.setVisibility(View.GONE);
        if(holder.requestSentLayout != null) holder.requestSentLayout.setVisibility(View.GONE);
        if(holder.concertedFriendLayout != null) holder.concertedFriendLayout.setVisibility(View.GONE);
        if(holder.noActionLayout != null) holder.noActionLayout.setVisibility(View.VISIBLE);
        if(holder.addFriendButton != null) holder.addFriendButton.setVisibility(View.VISIBLE);

        // The own row stops here, so it shows only the no-action panel and the add button.
        if(isCurrentUser(user.getRemoteId())) {
            return;
        }

        // A friend shows only the friend panel, whatever requests are cached for that user.
        if(isFriend(user.getRemoteId())) {
            if(holder.sendRequestLayout != null) holder.sendRequestLayout.setVisibility(View.GONE);
            if(holder.requestedLayout != null) holder.requestedLayout.setVisibility(View.GONE);
            if(holder.requestSentLayout != null) holder.requestSentLayout.setVisibility(View.GONE);
            if(holder.concertedFriendLayout != null) holder.concertedFriendLayout.setVisibility(View.VISIBLE);
            if(holder.noActionLayout != null) holder.noActionLayout.setVisibility(View.GONE);
        }
        else {
            // not friend, check for pending or unhandled friend requests for this user
            ShareRole compRole = friendRepository.findRequesterType(user.getRemoteId(), friendRequests);
            // A null role means no cached request involves this user. A role matching neither case
            // below leaves the reset default in place.
            if(compRole != null) {
                switch (compRole) {
                    // REQUESTER shows only the requested panel.
                    case REQUESTER: {
                        if (holder.sendRequestLayout != null)
                            holder.sendRequestLayout.setVisibility(View.GONE);
                        if (holder.requestedLayout != null)
                            holder.requestedLayout.setVisibility(View.VISIBLE);
                        if (holder.requestSentLayout != null)
                            holder.requestSentLayout.setVisibility(View.GONE);
                        if (holder.concertedFriendLayout != null)
                            holder.concertedFriendLayout.setVisibility(View.GONE);
                        if (holder.noActionLayout != null)
                            holder.noActionLayout.setVisibility(View.GONE);
                        break;
                    }
                    // ACCEPTOR shows only the request-sent panel.
                    case ACCEPTOR: {
                        if(holder.sendRequestLayout != null) holder.sendRequestLayout.setVisibility(View.GONE);
                        if(holder.requestedLayout != null) holder.requestedLayout.setVisibility(View.GONE);
                        if(holder.requestSentLayout != null) holder.requestSentLayout.setVisibility(View.VISIBLE);
                        if(holder.concertedFriendLayout != null) holder.concertedFriendLayout.setVisibility(View.GONE);
                        if(holder.noActionLayout != null) holder.noActionLayout.setVisibility(View.GONE);
                        break;
                    }
                }
            }
            else {
                // Neither a friend nor part of a request, so only the send-request panel is shown.
                if(holder.sendRequestLayout != null) holder.sendRequestLayout.setVisibility(View.VISIBLE);
                if(holder.requestedLayout != null) holder.requestedLayout.setVisibility(View.GONE);
                if(holder.requestSentLayout != null) holder.requestSentLayout.setVisibility(View.GONE);
                if(holder.concertedFriendLayout != null) holder.concertedFriendLayout.setVisibility(View.GONE);
                if(holder.noActionLayout != null) holder.noActionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from the no-name dialog's OK button; it does nothing when no listener is set.
     */
    void notifyProfileIncomplete() {
        if(listener != null) {
            listener.onProfileIncomplete();
        }
    }

    /**
     * Reloads both cached lists and redraws every row. Use it after friends or requests change
     * outside this adapter.
     */
    public void refresh() {
        friendRequests = friendRepository.getFriendRequests();
        friends = friendCache.getLocalFriends();
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PublicUserViewHolder holder, int i) {
        // The user is captured as final in every handler made below, so a handler acts on the user
        // bound at that time; a rebind attaches new handlers.
        final PublicUserModel user = users.get(i);
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) {
                    clickListener.onUserClicked(user);
                }
            }
        });

        // Adds a space only after a present first name. For example, first null and last "Doe"
        // give "Doe", while first "Ann" and last null give "Ann " with a trailing space.
        holder.nameView.setText(((user.getFirstName() == null) ? "" : user.getFirstName() + " ") + ((user.getLastName() == null) ? "" : user.getLastName()));
        // The country value is used as the region of a Locale with an empty language and is shown
        // in the default locale's language. For example, "AT" shows as "Austria" on an English
        // device.
        if(holder.countryView != null && user.getCountry() != null && !user.getCountry().equals("")) {
            Locale loc = new Locale("", user.getCountry());
            holder.countryView.setText(loc.getDisplayCountry());
        }
        updateActionButtons(holder, user);

        if(holder.addFriendButton != null) {
            // A new SendRequestClickListener on each bind ties the add button to this holder and
            // this user.
            holder.addFriendButton.setOnClickListener(new SendRequestClickListener(this, holder, user));
        }

        if(holder.acceptButton != null) {
            // Guests get the accept button disabled; the click handler is still attached.
            if(authState.isGuest()) {
                holder.acceptButton.setEnabled(false);
            }
            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the add button and shows the spinner while the accept call and the
                    // sync run.
                    holder.addFriendButton.setVisibility(View.INVISIBLE);
                    if (holder.loadingBar != null) holder.loadingBar.setVisibility(View.VISIBLE);
                    friendRepository.acceptFriendRequest(user.getRemoteId())
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (!task.isSuccessful()) {
                                        Toast.makeText(context, context.getString(R.string.alert_friendrequest_acceptfailed), Toast.LENGTH_LONG).show();
                                    }

                                    // The sync runs after a failed accept too, so the row is
                                    // always redrawn from the synced requests.
                                    syncManager.syncFriendRequests()
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(Task<Void> task) {
                                                    // Only the requests are reloaded here; the friend
                                                    // list stays as cached until refresh.
                                                    friendRequests = friendRepository.getFriendRequests();
                                                    if (holder.loadingBar != null) holder.loadingBar.setVisibility(View.GONE);
                                                    // The user leaves the backing list, and the rows
                                                    // are redrawn.
                                                    users.remove(user);
                                                    notifyDataSetChanged();
                                                    if(listener != null) {
                                                        // This runs after every sync, so the listener is
                                                        // told even when the accept call or the sync failed.
                                                        listener.onRequestAccepted(user.getRemoteId());
                                                    }
                                                }
                                            });
                                }
                            });
                }
            });
        }

        if(holder.declineButton != null) {
            // Guests get the decline button disabled, as with accept.
            if(authState.isGuest()) {
                holder.declineButton.setEnabled(false);
            }
            holder.declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same flow as accept: spinner, deny call, toast on failure, sync, reload of
                    // requests, then removal of the user.
                    holder.addFriendButton.setVisibility(View.INVISIBLE);
                    if (holder.loadingBar != null) holder.loadingBar.setVisibility(View.VISIBLE);
                    friendRepository.denyFriendRequest(user.getRemoteId())
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (!task.isSuccessful()) {
                                        Toast.makeText(context, context.getString(R.string.alert_friendrequest_declinefailed), Toast.LENGTH_LONG).show();
                                    }
                                    syncManager.syncFriendRequests()
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(Task<Void> task) {
                                                    friendRequests = friendRepository.getFriendRequests();
                                                    if (holder.loadingBar != null) holder.loadingBar.setVisibility(View.GONE);
                                                    // As on accept, the user leaves the list and the
                                                    // rows are redrawn.
                                                    users.remove(user);
                                                    notifyDataSetChanged();
                                                    if(listener != null) {
                                                        // As with accept, this is sent whether or not the
                                                        // deny call or the sync succeeded.
                                                        listener.onRequestDeclined(user.getRemoteId());
                                                    }
                                                }
                                            });
                                }
                            });
                }
            });

        }

        if(holder.pictureView != null) {
            // Stays null when there is no first name, so Glide then gets no placeholder and no
            // error image.
            TextDrawable defaultImage = null;
            if(user.getFirstName() != null && !user.getFirstName().equals("")) {
                // The letter image uses the first character of the first name. It serves as both
                // the placeholder and the error image below.
                defaultImage = new TextDrawable(user.getFirstName().substring(0, 1), (Float)60f, this.context.getResources().getColor(R.color.white));
                // The separate fallback picture view is hidden only when a letter image exists;
                // otherwise its visibility is left as it is.
                if(holder.fallbackPictureView != null) {
                    holder.fallbackPictureView.setVisibility(View.GONE);
                }
            }

            // Loads the user's picture at high priority into the round image view, with animations
            // off and the letter image shown while loading or on error.
            Glide.with(context)
                    .load(user.getPicture())
                    .apply((new RequestOptions().error(defaultImage).centerCrop()).dontAnimate())
                    .placeholder(defaultImage)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.pictureView);
        }
    }

    @Override
    public PublicUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_public_user_item, viewGroup, false);
        return new PublicUserViewHolder(view);
    }

    public void setListener(FriendActionListener listener) {
        this.listener = listener;
    }
    public void setClickListener(UserClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Follows the live users list, which shrinks after each accept or decline.
        return users.size();
    }

    /**
     * Looks up every row view once per holder. Any id missing from the layout leaves its field
     * null, which is why the adapter null-checks many of them before use.
     */
    static class PublicUserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countryView;
        public ImageView pictureView;
        public ImageView fallbackPictureView;
        public Button addFriendButton;
        public RelativeLayout contentLayout;
        public RelativeLayout sendRequestLayout;
        public RelativeLayout requestedLayout;
        public AppCompatImageButton acceptButton;
        public AppCompatImageButton declineButton;
        public RelativeLayout requestSentLayout;
        public RelativeLayout concertedFriendLayout;
        public ProgressBar loadingBar;
        public RelativeLayout noActionLayout;

        public PublicUserViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txtName);
            countryView = (TextView)itemView.findViewById(R.id.txtCountry);
            pictureView = (ImageView)itemView.findViewById(R.id.ivProfileImage);
            fallbackPictureView = (ImageView)itemView.findViewById(R.id.ivProfileImageFallback);
            acceptButton = (AppCompatImageButton)itemView.findViewById(R.id.btnAccept);
            declineButton = (AppCompatImageButton)itemView.findViewById(R.id.btnDecline);
            addFriendButton = (Button)itemView.findViewById(R.id.btnAddFriend);
            contentLayout = (RelativeLayout)itemView.findViewById(R.id.layoutContent);
            requestedLayout = (RelativeLayout)itemView.findViewById(R.id.layoutRequested);
            requestSentLayout = (RelativeLayout)itemView.findViewById(R.id.layoutRequestSent);
            sendRequestLayout = (RelativeLayout)itemView.findViewById(R.id.layoutSendRequest);
            concertedFriendLayout = (RelativeLayout)itemView.findViewById(R.id.layoutConcertedFriend);
            noActionLayout = (RelativeLayout)itemView.findViewById(R.id.layoutNoActionItem);
            loadingBar = (ProgressBar)itemView.findViewById(R.id.prgLoading);
        }
    }

    /**
     * Each callback gets the remote id of the user acted on. onFriendRequested follows the
     * send-request sync, and onProfileIncomplete follows the no-name dialog's OK.
     */
    public interface FriendActionListener {
        void onRequestAccepted(String rUserId);
        void onRequestDeclined(String rUserId);
        void onFriendRequested(String rUserId);
        void onProfileIncomplete();
    }

    /**
     * Fired when a row's content area is tapped, with the user bound to that row.
     */
    public interface UserClickListener {
        void onUserClicked(PublicUserModel user);
    }
}
