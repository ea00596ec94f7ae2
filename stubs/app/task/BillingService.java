/* Stand-in for Google Play Billing (under the names this code gives it), which no registry here serves: billing is unavailable, so nothing is ever paid. */
package app.task;

import android.os.Bundle;

/** The billing service's "is this billing type supported at this API level" calls (0 = yes). */
public interface BillingService {
    int zzv(int apiLevel, String packageName, String type);

    int zzc(int apiLevel, String packageName, String type, Bundle extraParams);
}
