package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import com.lorvirix.model.OcrProvenance;
import kotlin.Unit;

public interface OverlayController3 {

    void dismiss();

    void show2();

    void showResult(MagnifierController magnifierController, ResolvedLookup resolvedLookup);

    void showText(String str, String str2, String str3, String str4, String str5, Explanation2 explanation2);

    void hide();

    void refresh();

    void update();

    void release();

    boolean isShowing();

    /** isShowing under the name the layout and render callbacks read it. */
    default boolean isActive() {
        return isShowing();
    }

    default boolean isEnabled() {
        return false;
    }

    default boolean isReady() {
        return false;
    }

    boolean isVisible();

    void setListener(Transformer listener);

    void setInteractive(boolean z);

    /** setInteractive, under the name the results toggle calls it. */
    default void setActive(boolean active) {
        setInteractive(active);
    }

    int getOrientation();

    WindowManager getWindowManager();

    OverlayHost3 getBinding();

    ContextProvider3 getOverlayScope();

    Point getPosition();

    CoroutineScope getLifecycleOwner();

    default boolean isAttached() {
        return false;
    }

    default boolean isLoading() {
        return false;
    }

    default void recordProvenance(OcrProvenance provenance) {
    }

    default boolean isViewAccepted(ViewFactory factory, View view) {
        return false;
    }

    default Object getDefaultResult(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default void onHidden() {
    }

    default void onEvent(OverlayEvent event) {
    }

    default void onDismiss() {
    }

    default void onReset() {
    }

    default boolean isBusy() {
        return false;
    }

    default void onStop() {
    }

    default void onStart() {
    }

    default TranslationStage getOverlayInfo() {
        return null;
    }

    // The results panel's actions (ResultsController, ScreenAction) read these members under
    // their own names.

    /** isAttached, as the results panel hands it to its section renderer. */
    default boolean isInteractive() {
        return isAttached();
    }

    /** recordProvenance: the OCR source line of the shown result was tapped. */
    default void showProvenance(OcrProvenance provenance) {
        recordProvenance(provenance);
    }

    /** setListener: an alert whose builder the given callback fills. */
    default void postToUi(Transformer fill) {
        setListener(fill);
    }

    /** onReset: the show-on-screen action of the result cards. */
    default void clearTranslation() {
        onReset();
    }

    /** isLoading, as the results panel's coordinator reads it. */
    default Object getStatus() {
        return isLoading();
    }

    /** getOverlayInfo, as the results panel's coordinator reads it. */
    default Object getResult() {
        return getOverlayInfo();
    }

    /** hide: the more-services button of the translation settings alert. */
    default void reset() {
        hide();
    }

    /** setInteractive. */
    default void setLoading(boolean loading) {
        setInteractive(loading);
    }

    /** refresh, after the result cards' actions cleared the section renderer. */
    default void refreshLayout() {
        refresh();
    }

    /** show2: the Anki pill was tapped. */
    default void notifyDataChanged() {
        show2();
    }

}
