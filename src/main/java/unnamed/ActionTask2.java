/*
 * Runs one of two deferred actions chosen by kind, reading its inputs from six untyped slots that
 * the caller must fill in a fixed order. Kind 0 casts the slots to a translation controller, two
 * link nodes, two closable entries and a map entry, and hands them to linkConsumers. Any other
 * kind completes a download: it releases the dispatch target, reacts to the boxed result, and
 * finishes the session's progress.
 */
package unnamed;

import android.widget.Toast;

import com.lorvirix.R;

import java.util.Map;

public final class ActionTask2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third; 
    public final Object fourth;
    public final Object fifth; // Captured object at index 4 (packName)
    public final Object sixth; // Captured object at index 5 (libName)
    /**
     * Chooses the branch in run: 0 links consumers and every other value takes the download
     * branch; a slot holding the wrong type fails with ClassCastException at its cast.
     */
    public final int kind;

    public ActionTask2(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
        this.sixth = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TranslationController controller = (TranslationController) this.first;
                LinkNode linkNode = (LinkNode) this.second;
                LinkNode otherNode = (LinkNode) this.third;
                ClosableEntry requestEntry = (ClosableEntry) this.fourth;
                ClosableEntry supplyEntry = (ClosableEntry) this.fifth;
                Map.Entry mapEntry = (Map.Entry) this.sixth;
                controller.linkConsumers(linkNode, otherNode, requestEntry, supplyEntry, mapEntry);
                return;
            default:
                DispatchTarget manager = (DispatchTarget) this.first;
                BoxedValue boxedResult = (BoxedValue) this.second;
                PackRegistry catalog = (PackRegistry) this.third;
                // In this branch fourth is the pack name, fifth the library name and sixth the
                // download session.
                String packName = (String) this.fourth;
                String libName = (String) this.fifth;
                DownloadSession progressSession = (DownloadSession) this.sixth;
                
                // The release comes before the result is examined, so it happens for success,
                // cancellation and failure alike.
                manager.release();
                
                DownloadResult result = (DownloadResult) boxedResult.value;
                if (result instanceof DownloadSuccess) {
                    // The installed flag in AppSettings is set only when markInstalled returns
                    // true.
                    if (catalog.markInstalled(packName, libName)) {
                        new AppSettings(progressSession.context).setBergamotInstalled(true);
                    }
                } else if (!(result instanceof DownloadCancelled)) {
                    Toast toast = Toast.makeText(
                        progressSession.context, 
                        R.string.bergamot_download_failed, 
                        Toast.LENGTH_LONG
                    );
                    toast.show();
                }
                // Reached on every path of the download branch.
                progressSession.progress.finish();
        }
    }
}
