/* Stand-in for the UMP consent SDK's ConsentInformation.OnConsentInfoUpdateFailureListener, which no registry here serves. */
package app.consent;

public interface ConsentInfoFailureListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
