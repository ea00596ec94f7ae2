/* Stand-in for Google Play Billing's purchases query parameters (under the name this code gives it), which no
 * registry here serves: only the product type that ValueObserver sets before billingClient's purchases query. */
package common;

public final class QueryParams {
    /** "inapp" or "subs". */
    public String skuType;

    public QueryParams(int unused) {
    }
}
