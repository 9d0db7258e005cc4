// Stand-in for com.facebook.AccessTokenSource (Facebook SDK core).
package com.facebook;

public enum AccessTokenSource {
    WEB_VIEW,
    FACEBOOK_APPLICATION_WEB
}
