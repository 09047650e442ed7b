/*
 * Suspend lambda with two behaviours, picked by variant. Variant 0 takes an ImageImportSession and
 * a BoxedValue: unless the session is cancelled, it launches a task in the session's scope and
 * stores the launched job in the box. Variant 1 moves the subject file onto the extra file
 * atomically, replacing any file already there. invoke makes a fresh copy through create and runs
 * its body at once.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileMoveCoroutine extends SuspendLambda implements Transformer {
    /**
     * 0 selects the import launch; every other value selects the file move, both in create and in
     * invokeSuspend.
     */
    public final int variant;
    public final Object subject;
    public final Serializable extra;

    public FileMoveCoroutine(Object obj, Serializable serializable, Continuation continuation, int i) {
        super(1, continuation);
        this.variant = i;
        this.subject = obj;
        this.extra = serializable;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same thing: copy this lambda with the new continuation, run its
        // body to completion, and return Unit.
        int index = this.variant;
        Unit unit = Unit.INSTANCE;
        Continuation continuation = (Continuation) obj;
        switch (index) {
            case 0:
                ((FileMoveCoroutine) create(continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((FileMoveCoroutine) create(continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int index = this.variant;
        Serializable serializable = this.extra;
        Object obj = this.subject;
        switch (index) {
            case 0:
                // The casts require subject and extra to match the variant. A variant-0 lambda
                // built with files fails here with ClassCastException.
                return new FileMoveCoroutine((ImageImportSession) obj, (BoxedValue) serializable, continuation, 0);
            default:
                return new FileMoveCoroutine((File) obj, (File) serializable, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0 :
                    // A failed resume value is thrown before any work is done.
                    ResultKt.throwOnFailure(obj);
                    // When the session is cancelled, nothing is launched and holder.value keeps
                    // its old content.
                    if (!((ImageImportSession) this.subject).isCancelled) {
                        BoxedValue holder = (BoxedValue) this.extra;
                        ImageImportSession session = (ImageImportSession) this.subject;
                        // The job is kept in the shared box, so the caller that owns the box can
                        // reach or cancel the launched task.
                        holder.value = CoroutineBuilders.launch(session.scope, null, null, new MultiTaskSuspendLambda(session, null, 8), 3);
                    }
                    return Unit.INSTANCE;
                default :
                    ResultKt.throwOnFailure(obj);
                    File file = (File) this.subject;
                    File file2 = (File) this.extra;
                    // Throws NullPointerException on a null destination before the move.
                    file2.getClass();
                    // ATOMIC_MOVE makes the move all-or-nothing. Where the file system cannot do
                    // it, for example across file stores, Files.move throws
                    // AtomicMoveNotSupportedException.
                    Files.move(file.toPath(), file2.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Every throwable leaves unwrapped, checked ones included, because rethrow's cast to T
            // is erased.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as the IOException from Files.move) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
