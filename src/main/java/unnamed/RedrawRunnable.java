package unnamed;

public final class RedrawRunnable implements Runnable {
    public final ImageImportSession session;
    public final int kind;

    public RedrawRunnable(ImageImportSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.session.redraw();
    }
}
