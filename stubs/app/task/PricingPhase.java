/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

public final class PricingPhase {
    public String formattedPrice;
    public String price;
    public double priceValue;
}
