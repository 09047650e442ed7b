/*
 * Logs a String message under the DetectionLog tag, after a prefix that FormatUtils.buildNumbered
 * builds from the session's display id and frame count. The variant only changes the last argument
 * to that call: a space for 0, empty for any other value. Both paths return tp3.a.
 */
package unnamed;

import android.util.Log;

public final class MatchLogger implements gy0 {
public final int variant;
public final SessionController sessionController;

public MatchLogger(SessionController sessionController, int i) {
    this.variant = i;
    this.sessionController = sessionController;
}

/**
 * The argument is cast to String, so any other type throws ClassCastException before anything is
 * logged.
 */
@Override
public final Object c(Object obj) {
    int i = this.variant;
    kotlin.Unit unit = tp3.a;
    SessionController sessionController = this.sessionController;
    switch (i) {
        case 0:
            String message = (String) obj;
            DetectionLogger detectionLogger = DetectionLogger.INSTANCE;
            StringBuilder buildNumbered = FormatUtils.buildNumbered(sessionController.displayId, sessionController.frameCount, "", "", " ");
            buildNumbered.append(message);
            Log.d("DetectionLog", buildNumbered.toString());
            return unit;
        default:
            String message2 = (String) obj;
            DetectionLogger detectionLogger2 = DetectionLogger.INSTANCE;
            StringBuilder buildNumbered2 = FormatUtils.buildNumbered(sessionController.displayId, sessionController.frameCount, "", "", "");
            buildNumbered2.append(message2);
            Log.d("DetectionLog", buildNumbered2.toString());
            return unit;
    }
}
}
