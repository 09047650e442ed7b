package unnamed;

/**
 * The box of a word marked in a definitions page, as PTBridge.onMark reported it, handed to the
 * main thread: the mark's id and its first line's box in page pixels (no width when the mark's run
 * is gone).
 */
public final class MarkTask implements Runnable {
    public final WebViewHolder host;
    public final int markId;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public MarkTask(WebViewHolder host, int markId, int left, int top, int width, int height) {
        this.host = host;
        this.markId = markId;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        DefinitionWordTaps.onMark(this.host, this.markId, this.left, this.top, this.width, this.height);
    }
}
