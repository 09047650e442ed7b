package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The process-wide handler of uncaught exceptions: notes the crash (time, thread, stack trace)
 * in the app's crash log, then hands it to the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File dir = new File(this.context.getFilesDir(), "logs");
            dir.mkdirs();
            String time;
            synchronized (timestampFormat) {
                time = timestampFormat.format(new Date());
            }
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash.log"), true))) {
                writer.println(time + " uncaught exception in thread " + thread.getName());
                throwable.printStackTrace(writer);
            }
        } catch (Throwable e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        Thread.UncaughtExceptionHandler handler = this.previous;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
