// Stand-in for com.adjust.sdk.OnSessionTrackingFailedListener (Adjust SDK).
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure failureResponseData);
}
