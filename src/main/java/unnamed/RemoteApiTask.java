/*
 * A FeatureApiCall built with the value 4 whose outcome goes to taskSource: execute removes the
 * registration stored under the null key and completes the task with false, remote failures become
 * a StatusException built from a status, and runtime failures are set on the task as they are.
 * isApplicable always answers false, getRequiredFeatures returns null and track does nothing.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteApiTask extends FeatureApiCall {
    public final TaskCompletion taskSource;

    public RemoteApiTask(RegistrationKey key, TaskCompletion taskSource) {
        super(4);
        this.taskSource = taskSource;
    }

    @Override
    public final boolean isApplicable(ResultContext context) {
        ListenerRegistration registration = (ListenerRegistration) context.registrations.get(null);
        return false;
    }

    @Override
    public final TelemetryFeature[] getRequiredFeatures(ResultContext context) {
        ListenerRegistration registration = (ListenerRegistration) context.registrations.get(null);
        return null;
    }

    @Override
    public final void failWithStatus(Status status) {
        StatusException exception = new StatusException(status);
        taskSource.trySetException(exception);
    }

    @Override
    public final void failWithException(Exception e) {
        taskSource.trySetException(e);
    }

    @Override
    public final void execute(ResultContext context) throws DeadObjectException {
        try {
            // Never runs; lets the compiler accept the DeadObjectException catch below.
            if (false) {
                throw (DeadObjectException) null;
            }
            finishWithFalse(context);
        } catch (DeadObjectException e) {
            failWithStatus(FeatureApiCall.statusFromRemoteException(e));
            // DeadObjectException extends RemoteException, so it must be caught first; it fails
            // the task and is also rethrown to the caller, whereas other RemoteExceptions are only
            // reported through the task.
            throw e;
        } catch (RemoteException e) {
            failWithStatus(FeatureApiCall.statusFromRemoteException(e));
        } catch (RuntimeException e) {
            taskSource.trySetException(e);
        }
    }

    @Override
    public final void track(CallTracker tracker, boolean flag) {}

    public final void finishWithFalse(ResultContext context) {
        ListenerRegistration registration = (ListenerRegistration) context.registrations.remove(null);
        Boolean result = Boolean.FALSE;
        // The result is set on the task itself rather than through a try method like the failure
        // paths use.
        taskSource.task.setResult(result);
    }
}
