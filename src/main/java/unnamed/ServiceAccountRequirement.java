/*
 * Account requirement levels for a service, each tied to a string resource; stringRes and
 * messageRes hold the same id.
 */
package unnamed;

import com.lorvirix.R;

public enum ServiceAccountRequirement {
    REQUIRED(R.string.service_account_required),
    REQUIRED_FREE_TIER(R.string.service_account_required_free),
    NONE(R.string.service_no_account_required);

    public final int stringRes;
    /** stringRes, under the name the services list reads it. */
    public final int messageRes;

    ServiceAccountRequirement(int stringRes) {
        this.stringRes = stringRes;
        this.messageRes = stringRes;
    }
}
