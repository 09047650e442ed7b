package unnamed;

import com.lorvirix.R;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;

/**
 * Shows a download's progress event on its progress dialog, on the thread the event is posted to
 * (kind 0: a download started from the capture overlay settings): byte progress as a percentage and
 * "downloaded of total", a preparing step as an indeterminate bar.
 */
public final class OverlayRunnable implements Runnable {
    public final Object event;
    public final DispatchTarget dialog;
    public final CaptureOverlaySettingsActivity activity;
    public final int kind;

    public OverlayRunnable(Event event, DispatchTarget dialog, CaptureOverlaySettingsActivity activity, int kind) {
        this.event = event;
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object progress = this.event;
        DispatchTarget dialog = this.dialog;
        if (progress instanceof DownloadBytes) {
            DownloadBytes bytes = (DownloadBytes) progress;
            dialog.setMessage(this.activity.getString(R.string.install_downloading_with_bytes,
                    android.text.format.Formatter.formatShortFileSize(this.activity, bytes.downloaded),
                    android.text.format.Formatter.formatShortFileSize(this.activity, bytes.total)));
            if (bytes.total > 0L) {
                dialog.setProgress((int) (bytes.downloaded * 100L / bytes.total));
            }
        } else if (progress instanceof DownloadPreparing) {
            dialog.setIndeterminate(true);
        }
    }
}
