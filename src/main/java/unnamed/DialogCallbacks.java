package unnamed;

public interface DialogCallbacks {
    DispatchTarget showDialog(String str, ActionDispatcher actionDispatcher);
    void onAccepted(String str);
    void onRejected(String str);

    /** onRejected under the name TaggedDelegate writes: a long toast. */
    default void showToast(String str) {
        onRejected(str);
    }

    /** onAccepted under the name TaggedDelegate writes: the download error dialog. */
    default void showDownloadError(String str) {
        onAccepted(str);
    }
}
