// Stand-in for com.adjust.sdk.OnEventTrackingFailedListener (Adjust SDK).
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData);
}
