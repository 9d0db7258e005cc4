/*
 * Wraps Firebase Dynamic Links behind the interface it implements: it resolves incoming links from
 * an intent or a URI and builds short invite links. Each public method starts a Firebase task and
 * attaches one of two continuations, which turn the task result into a plain Uri or String. When
 * the task fails or has no result, the continuation yields null instead of failing. The only state
 * is the context, which supplies the link description string.
 */
package app.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.Database;

import at.dalvinix.R;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseDynamicLinkService implements Database {

    private final static Logger logger = LoggerFactory.getLogger(FirebaseDynamicLinkService.class);

    private final Context context;

    public FirebaseDynamicLinkService(Context context) {
        this.context = context;
    }

    /**
     * A new continuation is built on each call; a failed task is logged and resolves to null, as
     * does a successful one with no pending link, so callers get a null Uri rather than a failed
     * task.
     */
    private Continuation<PendingDynamicLinkData, Uri> createDynamicLinkUriContinuation() {
        return new Continuation<PendingDynamicLinkData, Uri>() {

            @Override
            public Uri then(Task<PendingDynamicLinkData> task) {
                Uri pendingLinkUri = null;

                if (task.isSuccessful()) {
                    if (task.getResult() != null) {
                        pendingLinkUri = task.getResult().getLink();
                    }
                } else {
                    logger.error("Error on getPendingDynamicLinkData!", task.getException());
                }

                return pendingLinkUri;
            }
        };
    }

    /**
     * The short link text is null when the build fails or the result has no short link; errors are
     * logged, not rethrown.
     */
    private Continuation<ShortDynamicLink, String> createShortLinkTextContinuation() {
        return new Continuation<ShortDynamicLink, String>() {

            @Override
            public String then(Task<ShortDynamicLink> task) {
                String shortUrl = null;

                if (task.isSuccessful()) {
                    if (task.getResult() != null && task.getResult().getShortLink() != null) {
                        shortUrl = task.getResult().getShortLink().toString();
                    }
                } else {
                    logger.error("Error on buildShortDynamicLink! ", task.getException());
                }

                return shortUrl;
            }
        };
    }

    @Override
    public Task<Uri> fetchPendingLink(Intent intent) {
        return FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .continueWith(createDynamicLinkUriContinuation());
    }

    @Override
    public Task<String> createInviteLink(String invitedBy) {
        return FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setDomainUriPrefix("https://invite.example")
                .setLink(Uri.parse("https://share.example/?invitedby=" + invitedBy))
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.app")
                        .setMinimumVersion(110)
                        .build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios")
                        .setAppStoreId("APP_STORE_ID")
                        .setMinimumVersion("2.0.4")
                        .build())
                .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                        .setSource("and_app")
                        .setMedium("referral")
                        .setCampaign("btnInviteView")
                        .build())
                .setItunesConnectAnalyticsParameters(new DynamicLink.ItunesConnectAnalyticsParameters.Builder()
                        .setProviderToken("com.example.app")
                        .setCampaignToken("referral")
                        .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("RideSafe")
                        .setDescription(context.getString(R.string.about_visiontitle))
                        .setImageUrl(Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/referrer_icon.png?alt=media&token=YOUR_TOKEN"))
                        .build())
                .buildShortDynamicLink().continueWith(createShortLinkTextContinuation());
    }

    @Override
    public Task<Uri> fetchPendingLinkFromUri(Uri uri) {
        return FirebaseDynamicLinks.getInstance().getDynamicLink(uri)
                .continueWith(createDynamicLinkUriContinuation());
    }
}
