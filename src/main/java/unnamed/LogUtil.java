/*
 * Static logging helpers. The first writes an OkHttp task-queue event at FINE level. The second
 * renders a nanosecond duration rounded into µs, ms or s. The third passes an error and its
 * throwable to the Android log.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class LogUtil {
    public static final void logMessage(Logger logger, Task task, TaskQueue queue, String message) {
        // The message is padded to 22 characters so that the task names after the colon line up
        // across log lines.
        logger.fine(queue.getName$okhttp() + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.getName());
    }

    public static final String formatDuration(long nanos) {
        StringBuilder sb;
        long amount;
        String str;
        // Rounds half away from zero into the largest unit whose rounded value stays below 1000.
        // For example, 1,499,999 ns gives 1 ms, 999,400 ns gives 999 µs, -2,600,000 ns gives -3
        // ms, and 0 gives 0 µs.
        if (nanos <= -999500000) {
            sb = new StringBuilder();
            amount = (nanos - 500000000) / 1000000000;
            str = " s ";
        } else if (nanos <= -999500) {
            sb = new StringBuilder();
            amount = (nanos - 500000) / 1000000;
            str = " ms";
        } else if (nanos <= 0) {
            sb = new StringBuilder();
            amount = (nanos - 500) / 1000;
            str = " µs";
        } else if (nanos < 999500) {
            sb = new StringBuilder();
            amount = (nanos + 500) / 1000;
            str = " µs";
        } else if (nanos < 999500000) {
            sb = new StringBuilder();
            amount = (nanos + 500000) / 1000000;
            str = " ms";
        } else {
            sb = new StringBuilder();
            amount = (nanos + 500000000) / 1000000000;
            str = " s ";
        }
        // The number with its unit suffix is right-aligned to a width of six characters.
        return String.format("%6s", Arrays.copyOf(new Object[]{SessionStateNames.appendLong(sb, amount, str)}, 1));
    }

    /** Logs an error with its throwable under the tag. */
    public static final void logError(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
