/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.collect;

/** Names the billing library's list factory. */
public final class ApiMethod {
}
