/*
 * Wraps one remote feature call whose outcome goes into a TaskCompletion. execute takes the
 * acceptor held in the registration's data and calls it with the context's connection and the
 * task. It turns remote and runtime failures into task exceptions. Applicability and required
 * features come straight from the registration. notifyResult records the task with a flag in the
 * holder's map and posts a follow-up holder through the task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class TaskFeatureCall extends FeatureApiCall {
    public final TaskCompletion taskSource;
    public final HunyuanMtModelEngine featureList;
    public final OcrOverlayHolder registration;

    public TaskFeatureCall(int i, OcrOverlayHolder ocrOverlayHolder, TaskCompletion taskCompletion, HunyuanMtModelEngine hunyuanMtModelEngine) {
        super(i);
        this.taskSource = taskCompletion;
        this.registration = ocrOverlayHolder;
        this.featureList = hunyuanMtModelEngine;
        // A call type of 2 may not be combined with a set registration flag; in that case the
        // constructor throws.
        if (i == 2 && ocrOverlayHolder.flag) {
            OperationHelper.throwIllegalArgument("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override // unnamed.FeatureApiCall
    public final boolean isApplicable(ResultContext resultContext) {
        return this.registration.flag;
    }

    @Override // unnamed.FeatureApiCall
    public final TelemetryFeature[] getRequiredFeatures(ResultContext resultContext) {
        return (TelemetryFeature[]) this.registration.target;
    }

    @Override // unnamed.FeatureApiCall
    public final void failWithStatus(Status status) {
        this.featureList.getClass();
        // A status whose c field is set becomes a ResolvableStatusError; any other status becomes
        // a StatusError.
        this.taskSource.trySetException(status.c != null ? new ResolvableStatusError(status) : new StatusError(status));
    }

    @Override // unnamed.FeatureApiCall
    public final void failWithException(Exception exc) {
        this.taskSource.trySetException(exc);
    }

    @Override // unnamed.FeatureApiCall
    public final void execute(ResultContext resultContext) {
        try {
            final TaskCompletion taskCompletion = this.taskSource;
            try {
                // lets the checked DeadObjectException be caught and rethrown below
                if (false) {
                    throw (DeadObjectException) null;
                }
                OcrOverlayHolder ocrOverlayHolder = this.registration;
                TransportConnection connection = resultContext.b;
                ((Acceptor) ((OcrOverlayHolder) ocrOverlayHolder.data).target).accept(connection, taskCompletion);
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e2) {
                failWithStatus(FeatureApiCall.statusFromRemoteException(e2));
            } catch (RuntimeException e3) {
                taskCompletion.trySetException(e3);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // unnamed.FeatureApiCall
    public final void notifyResult(MultiTypeHolder multiTypeHolder, boolean z) {
        Boolean flag = Boolean.valueOf(z);
        ((Map) multiTypeHolder.second).put(this.taskSource, flag);
        TaskCompletion taskCompletion = this.taskSource;
        taskCompletion.taskSource.post(new MultiTypeHolder(13, multiTypeHolder, taskCompletion));
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
