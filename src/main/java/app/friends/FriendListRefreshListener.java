/*
 * When the friend-request sync started after a send completes, this reloads the adapter's cached
 * requests. It then redraws the clicked row's action panels, hides its loading bar and reports the
 * requested user's remote id to the adapter's listener. The adapter, row holder and user are
 * reached only through the listeners it was built from.
 */
package app.friends;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FriendListRefreshListener implements OnCompleteListener<Void> {
    final FriendRequestCompleteListener requestCompleteListener;

    FriendListRefreshListener(final FriendRequestCompleteListener requestCompleteListener) {
        this.requestCompleteListener = requestCompleteListener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // This runs whether or not the sync succeeded, so the row is redrawn from whatever
        // requests the repository holds now.
        requestCompleteListener.clickListener.adapter.friendRequests = requestCompleteListener.clickListener.adapter.friendRepository.getFriendRequests();

        requestCompleteListener.clickListener.adapter.updateActionButtons(requestCompleteListener.clickListener.holder,
                requestCompleteListener.clickListener.user);
        if (requestCompleteListener.clickListener.holder.loadingBar != null) {
            requestCompleteListener.clickListener.holder.loadingBar.setVisibility(View.GONE);
        }
        if(requestCompleteListener.clickListener.adapter.listener != null) {
            requestCompleteListener.clickListener.adapter.listener.onFriendRequested(requestCompleteListener.clickListener.user.getRemoteId());
        }
    }
}
