/*
 * Suspend function bound to a CapturePillController, with kind selecting one of two reactions.
 * Kind 0 receives a pair of previous and current results and updates the host's capture, result
 * panel, collapse state and speech according to the current result's type. The handled types are
 * an in-progress message, a translating state, an error action, no text, a failure and
 * cancellation. Any other type reaches ThrowHelper.throwAssertionError. Every other kind receives
 * Unit and shows or hides both edge indicators from the edge_indicator_enabled preference, which
 * defaults to true.
 */
package unnamed;

import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationLangContext;
import com.lorvirix.model.TranslationResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ViewModelAction implements SuspendFunction {
    public final int kind;
    public final CapturePillController host;

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ValuePair pair = (ValuePair) obj;
                // previous is used only for the scene comparison and for choosing speech text; the
                // current result decides which branch runs.
                BaseResult previous = (BaseResult) pair.first;
                BaseResult current = (BaseResult) pair.second;
                if (current instanceof InProgressMessage) {
                    CapturePillController.showMessage(this.host, ((InProgressMessage) current).message, null, null, 6);
                } else if (current instanceof TranslatingState) {
                    TranslatingState translatingState = (TranslatingState) current;
                    OneShotOverlayData overlayData = translatingState.overlayData;
                    // When the scene matches the previous one, only the stored and forwarded
                    // capture change, so the panel, collapse state and speech stay as they are.
                    if (SceneCompare.sameScene(translatingState, previous)) {
                        this.host.lastCapture = overlayData;
                        if (overlayData != null) {
                            CapturePillController.forwardCapture(this.host, overlayData);
                        }
                    } else {
                        this.host.lastCapture = overlayData;
                        String text = translatingState.originalText;
                        List lines = translatingState.segments;
                        OcrProvenance ocrProvenance = translatingState.ocrProvenance;
                        AppSettings settings = this.host.settings;
                        String[] entries = SettingsStore.ENTRIES;
                        TranslationLangContext langContext = settings.langContext(null);
                        // Built from the original text, segments, provenance and language context,
                        // with empty strings and nulls for the remaining fields.
                        this.host.showResult(new TranslationResult(text, lines, "", "", null, null, null, ocrProvenance, null, langContext, 0L, null, 3440, null));
                        if (overlayData != null) {
                            this.host.applyCapture(overlayData);
                        }
                        // Branch order matters: a negative scroll fraction with active content and
                        // keepOpen off resumes the host, and only otherwise does an expanded host
                        // with no active content collapse; for example, a fraction of -0.5 with
                        // content resumes without collapsing.
                        if (this.host.getScrollFraction() < 0.0f && CapturePillController.hasActiveContent(this.host) && !this.host.keepOpen) {
                            CapturePillController.resumeIfIdle(this.host);
                        } else if (!this.host.collapsed && !CapturePillController.hasActiveContent(this.host)) {
                            this.host.collapseIfIdle();
                        }
                        // Called after the capture and collapse changes above, so the overlay
                        // state update sees both.
                        this.host.updateOverlayState();
                        // A null result from textToSpeak, or a missing resultCards panel, skips
                        // auto-play.
                        String spoken = SceneTextResolver.textToSpeak(previous, current, this.host.speechOptions);
                        if (spoken != null) {
                            TranslationPanel translationPanel = this.host.resultCards;
                            if (translationPanel != null) {
                                translationPanel.autoPlayOriginal(spoken);
                            }
                        }
                    }
                } else if (current instanceof SceneErrorAction) {
                    SceneErrorAction errorAction = (SceneErrorAction) current;
                    TranslationResult translationResult = errorAction.result;
                    OneShotOverlayData overlayData2 = errorAction.overlay;
                    this.host.lastCapture = overlayData2;
                    // Without overlay data, the capture is reset and an expanded host collapses
                    // unless the mode store reports OverlayMode.NONE; with overlay data, the
                    // capture is applied and the host collapses only when no content is active.
                    if (overlayData2 == null) {
                        this.host.resetCapture();
                        if (!this.host.collapsed && this.host.modeStore.currentMode() != OverlayMode.NONE) {
                            this.host.collapseIfIdle();
                        }
                    } else {
                        this.host.applyCapture(overlayData2);
                        if (!this.host.collapsed && !CapturePillController.hasActiveContent(this.host)) {
                            this.host.collapseIfIdle();
                        }
                    }
                    this.host.showResult(translationResult);
                    {
                        // The page boxes, and the highlight session when present, receive the same
                        // screenshot path and creation time taken from the result.
                        BoxOverlayView boxOverlayView = this.host.pageBoxes;
                        String screenshotPath = translationResult.getScreenshotPath();
                        long createdAtMs = translationResult.getCreatedAtMs();
                        boxOverlayView.sourceId = screenshotPath;
                        boxOverlayView.timestamp = createdAtMs;
                        DefinitionBoxesController highlightController = boxOverlayView.highlightController;
                        if (highlightController != null) {
                            HighlightSession session = highlightController.session;
                            session.screenshotPath = screenshotPath;
                            session.createdAtMs = createdAtMs;
                        }
                    }
                    String spoken2 = SceneTextResolver.textToSpeak(previous, current, this.host.speechOptions);
                    if (spoken2 != null) {
                        TranslationPanel translationPanel2 = this.host.resultCards;
                        if (translationPanel2 != null) {
                            translationPanel2.autoPlayOriginal(spoken2);
                        }
                    }
                } else if (current instanceof NoText) {
                    // NoText and FailedResult4 both reset the capture and collapse an expanded
                    // host to peek before showing their message; only NoText also passes its
                    // provenance and screenshot path.
                    this.host.resetCapture();
                    if (!this.host.collapsed) {
                        this.host.collapseToPeek();
                    }
                    NoText noText = (NoText) current;
                    CapturePillController.showMessage(this.host, noText.message, noText.ocrProvenance, noText.screenshotPath, 8);
                } else if (current instanceof FailedResult4) {
                    this.host.resetCapture();
                    if (!this.host.collapsed) {
                        this.host.collapseToPeek();
                    }
                    CapturePillController.showMessage(this.host, ((FailedResult4) current).message, null, null, 14);
                } else if (Intrinsics.areEqual(current, DefaultSpec.INSTANCE)) {
                    // Cancellation marks the host as cancelled and releases it, and no message is
                    // shown.
                    this.host.status = CaptureStatus.CANCELLED;
                    this.host.release();
                } else {
                    ThrowHelper.throwAssertionError();
                    unit = null;
                }
                return unit;
            default:
                Unit signal = (Unit) obj;
                FadeAnimator fadeAnimator = this.host.highlight.animator;
                boolean enabled = this.host.settings.prefs.getBoolean("edge_indicator_enabled", true);
                // 0 and 8 are the values of View.VISIBLE and View.GONE, so turning the preference
                // off removes both indicators from layout.
                fadeAnimator.primaryHelper.setVisibility(enabled ? 0 : 8);
                fadeAnimator.secondaryHelper.setVisibility(enabled ? 0 : 8);
                return unit;
        }
    }

    public ViewModelAction(CapturePillController host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
