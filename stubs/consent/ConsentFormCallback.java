/* Stand-in for the UMP consent SDK's ConsentForm.OnConsentFormDismissedListener as the privacy options form calls it, which no registry here serves. */
package consent;

import app.consent.ConsentError;

public interface ConsentFormCallback {
    void onConsentResult(ConsentError error);
}
