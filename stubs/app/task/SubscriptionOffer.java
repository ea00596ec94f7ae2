/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import java.util.ArrayList;

public final class SubscriptionOffer {
    public String offerId;
    public String offerToken;
    public final Pricing pricing = new Pricing();

    public static final class Pricing {
        public final ArrayList<PricingPhase> phases = new ArrayList<>();
    }
}
