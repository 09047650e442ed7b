/*
 * One class covers both file jobs, and mode selects which. invoke casts its arguments and builds a
 * fresh copy bound to the caller's continuation through create. It then runs invokeSuspend on that
 * copy with UnitValue. invokeSuspend first rethrows any failure carried by its argument before
 * touching the file.
 */
package unnamed;

import java.io.File;

/**
 * Suspend lambda over a single file: mode 0 returns the value measured by
 * AudioClipUtils.getDurationMillis, any other mode deletes the file.
 */
public final class FileTask extends SuspendLambdaBase implements SuspendFunction2 {
    public final int mode;
    public final File file;

    public FileTask(File file, Continuation2 completion, int mode) {
        // The 2 passed up matches the two arguments that invoke accepts.
        super(2, completion);
        this.mode = mode;
        this.file = file;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Any mode other than 0 becomes 1 in the copy, keeping the two-way split that
        // invokeSuspend tests.
        switch (this.mode) {
            case 0: return new FileTask(this.file, completion, 0);
            default: return new FileTask(this.file, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        UnitValue unit = UnitValue.INSTANCE;
        // The scope is only passed on to create, which ignores it and keeps this instance's file.
        TaskScope scope = (TaskScope) value;
        Continuation2 continuation = (Continuation2) completion;
        switch (this.mode) {
            case 0:
                return ((FileTask) this.create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((FileTask) this.create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object object2) {
        switch (this.mode) {
            case 0: {
                ResultChecks.throwOnFailure(object2);
                long durationMillis = AudioClipUtils.getDurationMillis(this.file);
                // Boxed so the Object-returning body can carry the primitive duration.
                return new Long(durationMillis);
            }
            default:
                ResultChecks.throwOnFailure(object2);
                // Returns File.delete's result autoboxed, false when the file was not removed.
                return this.file.delete();
        }
    }
}
