// Stand-in for com.adjust.sdk.AdjustEvent (Adjust SDK).
package com.adjust.sdk;

/**
 * The SDK event's callback and partner parameters are absent here.
 */
public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;
    String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "AdjustEvent{" + eventToken + (revenue != null ? ", revenue=" + revenue + " " + currency : "")
                + (orderId != null ? ", orderId=" + orderId : "") + "}";
    }
}
