/*
 * Handles the add-friend button of one PublicUserAdapter row. Guests get a toast and nothing is
 * sent. If the own profile has a picture, first name or last name, a send-request call starts, and
 * its completion is chained through FriendRequestCompleteListener and FriendListRefreshListener.
 * Otherwise a dialog asks the user to complete their profile, and NoNameDialogOkListener handles
 * its OK button.
 */
package app.friends;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import at.dalvinix.R;
import at.dalvinix.model.PublicUserModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

class SendRequestClickListener implements View.OnClickListener {
    /**
     * These fields are shared with the completion listeners, which reach the adapter, the row and
     * the user through them.
     */
    final PublicUserAdapter adapter;
    final PublicUserAdapter.PublicUserViewHolder holder;
    final PublicUserModel user;

    SendRequestClickListener(final PublicUserAdapter adapter, final PublicUserAdapter.PublicUserViewHolder holder, final PublicUserModel user) {
        this.adapter = adapter;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // The own profile; it is used only once the guest check has passed.
        PublicUserModel pubUser = adapter.userProvider.getUser();
        if(adapter.authState.isGuest()) {
            Toast.makeText(adapter.context, adapter.context.getString(R.string.alert_friends_registerrequirement_title), Toast.LENGTH_LONG).show();
            return;
        }

        // a request is only sent when the own profile has a picture or a name
        if((pubUser.getPicture() != null && !pubUser.getPicture().equals(""))
                || (pubUser.getFirstName() != null && !pubUser.getFirstName().equals(""))
                || (pubUser.getLastName() != null && !pubUser.getLastName().equals(""))) {
            // The add button stays hidden and the spinner shown until FriendListRefreshListener
            // hides the spinner and redraws the row's panels.
            holder.addFriendButton.setVisibility(View.INVISIBLE);
            if (holder.loadingBar != null) holder.loadingBar.setVisibility(View.VISIBLE);
            adapter.friendRepository.sendFriendRequest(user.getRemoteId())
                    .addOnCompleteListener(new FriendRequestCompleteListener(this));
        }
        else {
            // The dialog is not cancelable, so the user must choose OK or not-now; not-now only
            // dismisses it.
            new MaterialAlertDialogBuilder(adapter.context)
                    .setCancelable(false)
                    .setTitle(adapter.context.getString(R.string.alert_friendrequestnoname_message))

                    .setMessage(adapter.context.getString(R.string.alert_friendrequestnoname_description))
                    .setPositiveButton(adapter.context.getString(R.string.general_ok), new NoNameDialogOkListener(this))
                    .setNegativeButton(R.string.general_notnow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }
}
