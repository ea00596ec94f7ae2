/* Stand-in for the UMP consent SDK's ConsentForm.OnConsentFormDismissedListener, which no registry here serves. */
package app.consent;

public interface ConsentFormCallback {
    void onConsentFormDismissed(ConsentError error);
}
