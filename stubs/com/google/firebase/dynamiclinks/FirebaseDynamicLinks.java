// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links): short
// links are made here (domain prefix plus a code) and remembered in memory, so that opening one gives
// back its deep link; a long dynamic link gives its "link" parameter; any other link is no dynamic
// link and resolves to null, as in the library.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String CODE_CHARACTERS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** short link -> long dynamic link */
    private final Map<String, Uri> shortLinks = new HashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent != null ? intent.getData() : null);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri uri) {
        if (uri == null) {
            return Tasks.forResult(null);
        }
        Uri longLink;
        synchronized (this) {
            longLink = shortLinks.get(uri.toString());
        }
        if (longLink == null && uri.isHierarchical() && uri.getQueryParameter("link") != null) {
            longLink = uri;
        }
        if (longLink == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(longLink.getQueryParameter("link"))));
    }

    synchronized Task<ShortDynamicLink> shorten(String domainUriPrefix, final Uri longLink) {
        long hash = longLink.toString().hashCode() & 0xffffffffL;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(CODE_CHARACTERS.charAt((int) (hash % CODE_CHARACTERS.length())));
            hash /= CODE_CHARACTERS.length();
        }
        final Uri shortLink = Uri.parse(domainUriPrefix).buildUpon().path(code.toString()).build();
        // The short link is kept only in this process's memory, unlike the service, where it
        // outlives restarts and works on other devices.
        shortLinks.put(shortLink.toString(), longLink);
        final Uri previewLink = shortLink.buildUpon().appendQueryParameter("d", "1").build();
        return Tasks.forResult(new ShortDynamicLink() {
            @Override
            public Uri getShortLink() {
                return shortLink;
            }

            @Override
            public Uri getPreviewLink() {
                return previewLink;
            }
        });
    }
}
