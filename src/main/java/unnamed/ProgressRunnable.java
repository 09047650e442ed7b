package unnamed;

import android.content.Context;

import com.lorvirix.R;

/**
 * Shows a download's progress on its progress overlay, on the UI thread. Kind 0 takes the context
 * from a ContextProvider, kind 1 is given the HostActivity itself.
 */
public final class ProgressRunnable implements Runnable {
    public final DispatchTarget progressCallback;
    public final Object host;
    public final long done;
    public final long total;
    public final int kind;

    public ProgressRunnable(DispatchTarget progressCallback, Object host, long done, long total, int kind) {
        this.progressCallback = progressCallback;
        this.host = host;
        this.done = done;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context;
        switch (this.kind) {
            case 0:
                context = (Context) ((ContextProvider) this.host).context;
                break;
            default:
                context = (HostActivity) this.host;
                break;
        }
        DispatchTarget progressCallback = this.progressCallback;
        progressCallback.setProgress((int) ((this.done * 100) / this.total));
        String downloadingMessage = context.getString(R.string.install_downloading_with_bytes, SizeFormatter.format(context, this.done), SizeFormatter.format(context, this.total));
        progressCallback.setMessage(downloadingMessage);
    }
}
