// Stand-in for com.facebook.AccessToken (Facebook SDK core): the token of the signed-in Facebook user,
// set by the Facebook login stand-in.
package com.facebook;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    /**
     * Keeps only the token, user id and permissions and ignores the other arguments without
     * checking them; the Facebook SDK rejects an empty token, application id or user id.
     */
    public AccessToken(String accessToken, String applicationId, String userId, java.util.Collection<String> permissions,
            java.util.Collection<String> declinedPermissions, java.util.Collection<String> expiredPermissions,
            AccessTokenSource accessTokenSource, Date expirationTime, Date lastRefreshTime, Date dataAccessExpirationTime) {
        this.token = accessToken;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions) : new HashSet<String>());
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

}
