package app.ocr;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;

/**
 * Work that MainActivity.runWhenReady holds until the capture service runs; the kind picks the
 * service call.
 */
public final class MainTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        CaptureService service = activity.captureService;
        if (service == null) {
            return;
        }
        switch (this.kind) {
            case 12:
                service.startTranslation();
                return;
            case 13:
                service.refreshCapture();
                return;
            case 20:
                service.restartLive();
                return;
            case 22:
                service.startCapture();
                return;
            default:
                activity.refreshUi();
                return;
        }
    }
}
