package unnamed;

/** Runs the ask section's questions about the current sentence; its state comes back to render. */
public interface AskHost {
    void submit(TextLabel question, boolean retry);
}
