/* Stand-in for the UMP consent SDK's ConsentInformation.PrivacyOptionsRequirementStatus, which no registry here serves. */
package privacy;

public enum PrivacyRequirement {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}
