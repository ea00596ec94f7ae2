/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

public final class FlowOptions {
    public int mode;
    public int level;
    public boolean enabled;
}
