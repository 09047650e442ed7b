package unnamed;

/**
 * The insets listener of the full-screen region dialog; the padding is PaddingSetter2's.
 */
public final class WindowInsetsHandler implements androidx.core.view.OnApplyWindowInsetsListener {
    public final PaddingSetter2 target;

    public WindowInsetsHandler(int kind) {
        this.target = new PaddingSetter2(kind);
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View v, androidx.core.view.WindowInsetsCompat insets) {
        return this.target.onApplyWindowInsets(v, insets);
    }
}
