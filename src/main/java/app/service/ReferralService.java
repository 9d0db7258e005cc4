/*
 * Handles referrals. It reads an inviter id from an incoming deep link and keeps the inviter id,
 * the user's referral code and a cached referral link in the "ReferralSettings" preferences.
 * getReferralLink returns the cached link when there is one and otherwise asks the remote Database
 * to create one. Storing a newly created link through setCurrentReferralLink is left to the
 * caller. Open referral records come from the local repository.
 */
package app.service;

import android.content.SharedPreferences;
import android.net.Uri;

import app.core.Database;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import org.slf4j.LoggerFactory;

public class ReferralService {
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(ReferralService.class);
    private final android.content.Context context;
    private final app.core.Database remoteSource;
    private final app.service.DeepLinkManager dynamicLinks;
    private final app.model.ReferralRepository referralRepository;

    public ReferralService(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    app.model.ReferralRepository referralRepository, @org.jetbrains.annotations.NotNull()
    Database remoteSource, @org.jetbrains.annotations.NotNull()
    app.service.DeepLinkManager dynamicLinks) {
        super();
        this.context = context;
        this.remoteSource = remoteSource;
        this.dynamicLinks = dynamicLinks;
        this.referralRepository = referralRepository;
    }

    public void handleIntent(@org.jetbrains.annotations.NotNull()
    android.content.Intent intent) {
        // Only a successful resolution with a non-null Uri is handled, and exceptions while
        // storing the inviter are logged and swallowed.
        dynamicLinks.getDeeplink(intent).addOnSuccessListener(new OnSuccessListener<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                if (uri != null) {
                    try {
                        ReferralService.this.handleInvitationUri(uri);
                    } catch (Exception e) {
                        logger.error("Error on set referrerId", e);
                    }
                }
            }
        });
    }

    private void handleInvitationUri(@org.jetbrains.annotations.Nullable()
    android.net.Uri uri) {
        // getBooleanQueryParameter is false when the parameter is absent or its value is "false"
        // or "0". So "?invitedby=abc" stores "abc", while "?invitedby=0" stores nothing.
        if (uri != null && uri.getBooleanQueryParameter("invitedby", false)) {
            setReferrerId(uri.getQueryParameter("invitedby"));
        }
    }

    public boolean hasReferralCode() {
        // A missing key reads as the empty default, so both an absent code and a stored blank code
        // count as no code.
        return !context.getSharedPreferences("ReferralSettings", 0).getString("referralCode", "").equals("");
    }

    @org.jetbrains.annotations.Nullable()
    public at.dalvinix.model.ReferralModel getReferral() {
        return referralRepository.findOpen();
    }

    @org.jetbrains.annotations.NotNull()
    public com.google.android.gms.tasks.Task<java.lang.String> getReferralLink(@org.jetbrains.annotations.NotNull()
    java.lang.String uid) {
        String currentLink = getCurrentReferralLink();
        // Reuse the stored link before asking the backend for a new one
        if (currentLink == null) {
            // The created link is not saved here, so each request creates a new one until
            // setCurrentReferralLink is called.
            return remoteSource.createReferralLink(uid);
        }
        // Wraps the cached link in a task that completes on the main thread, so both branches
        // return the same type.
        return Tasks.call(new Callable<String>() {
            @Override
            public String call() {
                return currentLink;
            }
        });
    }

    @org.jetbrains.annotations.Nullable()
    public java.lang.String getReferrerId() {
        // Null until an invitation link or an explicit call has stored an inviter.
        return context.getSharedPreferences("ReferralSettings", 0).getString("referrerId", null);
    }

    public void setReferrerId(@org.jetbrains.annotations.NotNull()
    java.lang.String referrerId) {
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // and a later call overwrites the previous inviter.
        SharedPreferences.Editor editor = context.getSharedPreferences("ReferralSettings", 0).edit();
        editor.putString("referrerId", referrerId);
        editor.apply();
    }

    public void setReferralCode(@org.jetbrains.annotations.NotNull()
    java.lang.String code) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ReferralSettings", 0).edit();
        // The stored code is what hasReferralCode checks.
        editor.putString("referralCode", code);
        editor.apply();
    }

    @org.jetbrains.annotations.Nullable()
    private java.lang.String getCurrentReferralLink() {
        return context.getSharedPreferences("ReferralSettings", 0).getString("currentReferralLink", null);
    }

    public void setCurrentReferralLink(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ReferralSettings", 0).edit();
        // Once stored, getReferralLink returns this link instead of contacting the backend.
        editor.putString("currentReferralLink", url);
        editor.apply();
    }
}
