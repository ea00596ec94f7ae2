/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import java.util.ArrayList;

public final class FlowParams {
    public final FlowOptions options;
    public final ArrayList requests;

    public FlowParams(FlowOptions options, ArrayList requests) {
        this.options = options;
        this.requests = requests;
    }
}
