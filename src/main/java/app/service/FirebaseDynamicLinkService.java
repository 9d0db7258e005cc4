package app.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.contract.Database;

import at.dalvinix.R;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds and resolves dynamic links with the Firebase Dynamic Links library, exposed through the
 * Database contract.
 */
public class FirebaseDynamicLinkService implements Database {

    private final static Logger logger = LoggerFactory.getLogger(FirebaseDynamicLinkService.class);

    private final Context context;

    public FirebaseDynamicLinkService(Context context) {
        this.context = context;
    }

    /**
     * Maps a pending-link task to its link Uri. The result is null when the task did not succeed
     * or carried no data; failures are logged, not rethrown.
     */
    private Continuation<PendingDynamicLinkData, Uri> createDynamicLinkUriContinuation() {
        return new Continuation<PendingDynamicLinkData, Uri>() {

            @Override
            public Uri then(Task<PendingDynamicLinkData> task) {
                Uri pendingLinkUri = null;

                if (task.r()) {
                    if (task.n() != null) {
                        pendingLinkUri = task.n().a();
                    }
                } else {
                    logger.error("Error on getPendingDynamicLinkData!", task.m());
                }

                return pendingLinkUri;
            }
        };
    }

    /**
     * Maps a short-link task to its URL text. The result is null when the task failed or no short
     * link was returned.
     */
    private Continuation<ShortDynamicLink, String> createShortLinkTextContinuation() {
        return new Continuation<ShortDynamicLink, String>() {

            @Override
            public String then(Task<ShortDynamicLink> task) {
                String shortUrl = null;

                if (task.r()) {
                    if (task.n() != null && task.n().t1() != null) {
                        shortUrl = task.n().t1().toString();
                    }
                } else {
                    logger.error("Error on buildShortDynamicLink! ", task.m());
                }

                return shortUrl;
            }
        };
    }

    @Override
    public Task<Uri> fetchPendingLink(Intent intent) {
        return FirebaseDynamicLinks.d().getDynamicLink(intent)
                .i(createDynamicLinkUriContinuation());
    }

    /**
     * invitedBy is appended unencoded as the "invitedby" query value of the deep link. The
     * returned task yields the short link text, or null on failure.
     */
    @Override
    public Task<String> createInviteLink(String invitedBy) {
        return FirebaseDynamicLinks.d()
                .a()
                .c("https://invite.example")
                .g(Uri.parse("https://share.example/?invitedby=" + invitedBy))
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.app")
                        .setMinimumVersion(110)
                        .a())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios")
                        .b("APP_STORE_ID")
                        .c("2.0.4")
                        .a())
                .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                        .d("and_app")
                        .b("referral")
                        .c("btnInviteView")
                        .a())
                .setItunesConnectAnalyticsParameters(new DynamicLink.ItunesConnectAnalyticsParameters.Builder()
                        .c("com.example.app")
                        .b("referral")
                        .a())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .d("RideSafe")
                        .b(context.getString(R.string.about_visiontitle))
                        .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/referrer_icon.png?alt=media&token=YOUR_TOKEN"))
                        .a())
                .a().i(createShortLinkTextContinuation());
    }

    /**
     * Same resolution as fetchPendingLink, but starting from a Uri instead of an Intent.
     */
    @Override
    public Task<Uri> fetchPendingLinkFromUri(Uri uri) {
        return FirebaseDynamicLinks.d().getDynamicLink(uri)
                .i(createDynamicLinkUriContinuation());
    }
}
