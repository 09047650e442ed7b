package unnamed;

import com.lorvirix.R;

/**
 * Runs on the UI thread, by kind. Kind 1 shows a download's byte progress on its progress dialog:
 * the percentage and "downloaded of total", both sizes already formatted.
 */
public final class EdgeToEdgeRunnable implements Runnable {
    public final DispatchTarget dialog;
    public final DownloadDialogHelper helper;
    public final String downloaded;
    public final String total;
    public final DownloadProgress progress;
    public final int kind;

    public EdgeToEdgeRunnable(DispatchTarget dialog, DownloadDialogHelper helper, String downloaded, String total, DownloadProgress progress, int kind) {
        this.dialog = dialog;
        this.helper = helper;
        this.downloaded = downloaded;
        this.total = total;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DownloadBytes bytes = (DownloadBytes) this.progress;
        if (bytes.total > 0) {
            this.dialog.setProgress((int) ((bytes.downloaded * 100) / bytes.total));
        }
        this.dialog.setMessage(this.helper.activity.getString(R.string.install_downloading_with_bytes, this.downloaded, this.total));
    }
}
