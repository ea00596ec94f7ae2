/* Stand-in for the UMP consent SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener, which no registry here serves. */
package app.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdateSuccess();
}
