/* Stand-in for the Adjust attribution SDK, which no registry here serves: nothing is sent. */
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;
    public Double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
