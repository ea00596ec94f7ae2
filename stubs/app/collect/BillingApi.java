/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.collect;

public final class BillingApi {
    public static final ApiMethod method = new ApiMethod();

    private BillingApi() {
    }

    /** A list of the first count items. */
    public static RequestList createRequests(int count, Object[] items) {
        return new RequestList(java.util.Arrays.copyOf(items, count));
    }
}
