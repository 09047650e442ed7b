/*
 * Thread factory whose kind picks a fixed thread name; every kind other than 0 also marks its
 * thread as daemon.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Kind 0 leaves the daemon flag as inherited from the creating thread, which is
                // Thread's default.
                return new Thread(runnable, "bergamot-engine");
            case 1:
                Thread thread = new Thread(runnable, "HiddenWordsStore");
                thread.setDaemon(true);
                return thread;
            case 2:
                Thread imageThread = new Thread(runnable, "HistoryImageStore");
                imageThread.setDaemon(true);
                return imageThread;
            // Every unmatched kind falls through to here, including negative values.
            default:
                Thread historyThread = new Thread(runnable, "TranslationHistoryStore");
                historyThread.setDaemon(true);
                return historyThread;
        }
    }
}
