/*
 * Six named license states; no data or behavior is attached to them.
 */
package unnamed;

public enum LicenseStatus {
    TRIAL,
    MEMBER,
    NO_DETAILS,
    TRIAL_ENDED,
    INACTIVE,
    TERMS_REQUIRED;

}
