package unnamed;

public interface SessionCallbacks {
    void applyTheme(Category2 themeCategory);

    /** The target language with this code was chosen and saved. */
    void select(String targetCode);

    DispatchTarget createView(String regionKey, ActionHandler2 captureMode);

    void dismiss();

    default void onFocusChanged(boolean hasText) {
    }

    void showDialog(OverlayAlertBuilder args);

    void showError(String errorMsg);

    void showHint(String text);

    void showMessage(String feedbackMessage);

    void showWarning(String warnMsg);

    /** The installed languages changed: the page is shown again. */
    void refresh();
}
