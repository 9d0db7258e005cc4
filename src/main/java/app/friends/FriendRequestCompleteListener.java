/*
 * Handles the end of a send-friend-request call. On failure it shows a long toast. Either way it
 * then starts a friend-request sync whose completion FriendListRefreshListener handles, so the row
 * is redrawn even after a failed send.
 */
package app.friends;

import android.widget.Toast;

import at.dalvinix.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FriendRequestCompleteListener implements OnCompleteListener<Void> {
    final SendRequestClickListener clickListener;

    FriendRequestCompleteListener(final SendRequestClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if(!task.isSuccessful()) {
            Toast.makeText(clickListener.adapter.context, clickListener.adapter.context.getString(R.string.alert_friendrequestfailed_message), Toast.LENGTH_LONG).show();
        }

        clickListener.adapter.syncManager.syncFriendRequests()
                .addOnCompleteListener(new FriendListRefreshListener(this));
    }
}
