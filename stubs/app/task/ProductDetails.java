/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import java.util.List;

public final class ProductDetails {
    public String productId;
    public String title;
    public String description;
    public List<SubscriptionOffer> subscriptionOffers;
    public OneTimeOffer oneTimeOffer;

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public static final class OneTimeOffer {
        public String formattedPrice;
        public String price;
        public double priceValue;
        public String offerToken;
    }
}
