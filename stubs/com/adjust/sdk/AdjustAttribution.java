// Stand-in for com.adjust.sdk.AdjustAttribution (Adjust SDK).
package com.adjust.sdk;

/**
 * Lacks the SDK's clickLabel and adid fields.
 */
public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;

    @Override
    public String toString() {
        return "tt:" + trackerToken + " tn:" + trackerName + " net:" + network + " cam:" + campaign + " adg:" + adgroup + " cre:" + creative;
    }
}
