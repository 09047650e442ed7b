// Stands in for Room's RoomDatabase.runInTransaction (Room is not served): runs the task and returns its result.
package unnamed;

import java.util.concurrent.Callable;

public class TransactionRunner {
    public Object runInTransaction(Callable<?> task) {
        try {
            return task.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
