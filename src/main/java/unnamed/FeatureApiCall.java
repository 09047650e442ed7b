/*
 * Abstract base for a call tied to one integer feature id. Subclasses decide whether the call
 * applies to a ResultContext, list the ApiFeature values it needs, run it (execute may throw
 * DeadObjectException), report failure as a Status or an exception, and deliver the result to a
 * DictionaryEngine.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class FeatureApiCall {
    public final int featureId;

    public FeatureApiCall(int featureId) {
        this.featureId = featureId;
    }

    /**
     * Wraps a RemoteException as status code 19 with the message "SimpleName: localized message";
     * a DeadObjectException with no message gives "DeadObjectException: null".
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        String message = remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage();
        return new Status(19, message, null, null);
    }

    public abstract boolean isApplicable(ResultContext context);

    public abstract ApiFeature[] getRequiredFeatures(ResultContext context);

    public abstract void execute(ResultContext context) throws DeadObjectException;

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception exception);

    public abstract void notifyResult(DictionaryEngine engine, boolean flag);
}
