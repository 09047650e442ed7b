/*
 * Runnable that pushes one download update to a ProgressReporter: it sets the numeric progress,
 * then builds a localized message from bytes done and bytes total. The kind given at construction
 * decides how target is cast and which string and size formatter are used, so kind and target type
 * must agree.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.lorvirix.R;

public final class DownloadProgressTask implements Runnable {

    public final int kind;
    public final ProgressReporter progressCallback;
    public final int progress;
    public final Object target;
    public final DownloadSizes state;

    public DownloadProgressTask(ProgressReporter progressCallback, int progress, Object target, DownloadSizes state, int kind) {
        this.kind = kind;
        this.progressCallback = progressCallback;
        this.progress = progress;
        this.target = target;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 expects a LanguageListBuilder, kind 1 a TranslationModelInstaller, and any other
        // value an UpdateDownloader; a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0: {
                LanguageListBuilder builder = (LanguageListBuilder) this.target;
                ProgressReporter progressCallback = this.progressCallback;
                // Progress is set first, so it is already applied even if building the message
                // then throws.
                progressCallback.setProgress(this.progress);
                Context context = builder.context;
                ByteRange sizes = (ByteRange) this.state;
                String downloadingMessage = context.getString(R.string.install_downloading_with_bytes, SizeFormatter.format(context, sizes.bytesDone), SizeFormatter.format(context, sizes.bytesTotal));
                // getClass() here is an implicit null check: a null string throws
                // NullPointerException before setMessage is reached.
                downloadingMessage.getClass();
                progressCallback.setMessage(downloadingMessage);
                break;
            }
            case 1: {
                TranslationModelInstaller installer = (TranslationModelInstaller) this.target;
                ProgressReporter progressCallback = this.progressCallback;
                progressCallback.setProgress(this.progress);
                Context context = installer.context;
                ByteRange sizes = (ByteRange) this.state;
                String downloadingMessage = context.getString(R.string.install_downloading_definitions_with_bytes, SizeFormatter.format(context, sizes.bytesDone), SizeFormatter.format(context, sizes.bytesTotal));
                downloadingMessage.getClass();
                progressCallback.setMessage(downloadingMessage);
                break;
            }
            // Unlike the first two cases, sizes go through the platform's
            // Formatter.formatShortFileSize, and the two strings are handed to getString as one
            // argument array.
            default: {
                UpdateDownloader source = (UpdateDownloader) this.target;
                ByteRange sizes = (ByteRange) this.state;
                ProgressReporter progressCallback = this.progressCallback;
                progressCallback.setProgress(this.progress);
                Context context = source.context;
                String downloaded = Formatter.formatShortFileSize(context, sizes.bytesDone);
                downloaded.getClass();
                String total = Formatter.formatShortFileSize(context, sizes.bytesTotal);
                total.getClass();
                Object[] args = {downloaded, total};
                String downloadingMessage = context.getString(R.string.update_progress_downloading, args);
                downloadingMessage.getClass();
                progressCallback.setMessage(downloadingMessage);
                break;
            }
        }
    }
}
