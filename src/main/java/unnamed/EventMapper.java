/*
 * Converts an entitlement check result into a PtCloudAccount stamped with the given email and
 * time, and exposes that record's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class EventMapper {
    public final KSerializer serializer() {
        return PtCloudAccountSerializer.INSTANCE;
    }

    /**
     * Accepted results become entitled with source and expiry, failures become unentitled with
     * error and message, and open results become entitled with no detail.
     */
    public static PtCloudAccount toEvent(ObserverLink result, String email, long nowMs) {
        result.getClass();
        if (result instanceof Accepted) {
            Accepted accepted = (Accepted)result;
            return new PtCloudAccount(email, true, accepted.source, accepted.entitledUntilMs, null, null, nowMs, 112);
        }
        if (result instanceof FailedEntitlement) {
            FailedEntitlement failed = (FailedEntitlement)result;
            return new PtCloudAccount(email, false, null, null, failed.error, failed.message, nowMs, 76);
        }
        if (result instanceof OpenEntitlement) {
            return new PtCloudAccount(email, true, null, null, null, null, nowMs, 60);
        }

        // Any other result subtype ends in an assertion error.
        ThrowHelper.throwAssertionError();
        return null;
    }
}
