package unnamed;

/**
 * A frame reader that counts the frames it handed out: a close asked for while frames are open
 * (closed) is done when the last one is closed.
 */
public final class CountingReaderProxy {
    public final Object lock = new Object();
    public final AutoCloseable reader;
    public int openCount;
    public boolean closed;
    /** Told of each closed frame after the count went down. */
    public Object closeListener;

    public CountingReaderProxy(AutoCloseable reader) {
        this.reader = reader;
    }

    public final void close() throws Exception {
        synchronized (this.lock) {
            this.closed = true;
            if (this.openCount != 0) {
                return;
            }
            this.reader.close();
        }
    }
}
