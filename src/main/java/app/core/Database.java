package app.core;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * The dynamic link service: resolves the link an app start was opened with and makes invitation
 * links. Implemented by app.service.FirebaseDynamicLinkService.
 */
public interface Database {

    Task<Uri> fetchPendingLink(Intent intent);

    /**
     * createReferralLink forwards its uid here as invitedBy.
     */
    Task<String> createInviteLink(String invitedBy);

    Task<Uri> fetchPendingLinkFromUri(Uri uri);

    // The other forms the callers use.

    default Task<Uri> getDynamicLink(Intent intent) {
        return fetchPendingLink(intent);
    }

    /**
     * Each default only forwards to an abstract method, so behavior changes belong in the
     * implementation of those methods.
     */
    default Task<Uri> resolveLink(Uri uri) {
        return fetchPendingLinkFromUri(uri);
    }

    default Task<String> createReferralLink(String uid) {
        return createInviteLink(uid);
    }
}
