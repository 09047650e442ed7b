// Stand-in for okhttp3.internal.concurrent.TaskLoggerKt under the name the code uses: log writes one line about
// a task of a queue, formatDuration renders nanoseconds as OkHttp does.
package unnamed;

import java.util.logging.Logger;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;

public final class TaskLogging {
    public static void log(Logger logger, Task task, TaskQueue queue, String message) {
        TaskLoggerKt.taskLog(logger, task, queue, () -> message);
    }

    public static String formatDuration(long nanos) {
        return TaskLoggerKt.formatDuration(nanos);
    }
}
