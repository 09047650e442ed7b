package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import kotlin.Unit;

/**
 * Merged lambdas of CapturePillController, MagnifierController and AskSectionController; the
 * owner's type and the case id pick the body. Header actions receive the tapped view, the others
 * take no argument.
 */
public final class ControllerAction implements Supplier, Transformer, TouchCallback {
    public final int caseId;
    public final Object owner;

    public ControllerAction(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return transform(null);
    }

    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.owner;
        if (target instanceof AskSectionController) {
            AskSectionController ask = (AskSectionController) target;
            SharedPreferences prefs = ask.prefs.sharedPreferences;
            switch (this.caseId) {
                case 2: {
                    ((View) obj).getClass();
                    // Steps the answer text by 2 sp within the 12..28 range that render applies.
                    int size = Math.max(12, Math.min(28, prefs.getInt("", 16))) + 2;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("", size > 28 ? 12 : size);
                    editor.apply();
                    ask.render(ask.state);
                    return unit;
                }
                default: {
                    boolean hidden = !prefs.getBoolean("hide_ask_section", false);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("hide_ask_section", hidden);
                    editor.apply();
                    ask.updateAskVisibility();
                    return unit;
                }
            }
        }
        if (target instanceof MagnifierController) {
            MagnifierController magnifier = (MagnifierController) target;
            switch (this.caseId) {
                case 0: {
                    Supplier callback = magnifier.onCreateCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
                case 1:
                    magnifier.dismiss();
                    return unit;
                default: {
                    Supplier callback = magnifier.onCloseCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
            }
        }
        CapturePillController controller = (CapturePillController) target;
        switch (this.caseId) {
            case 0:
                controller.updateOverlayState();
                break;
            case 1:
            case 3:
            case 4:
            case 7:
            case 11:
            case 14:
                // Content of the cards, the words or the bridge changed size.
                controller.recalcHeight();
                break;
            case 2:
            case 6:
            case 16:
                controller.updateInputState();
                break;
            case 5:
                controller.popupStack.dismiss();
                break;
            case 8: {
                TranslationPanel cards = controller.resultCards;
                if (cards != null) {
                    cards.updateOverflowActions();
                }
                break;
            }
            case 9:
                controller.exportToAnki();
                break;
            case 10:
                AnkiSetup.start(controller.context, controller.overlayHost, controller.windowManager,
                        controller.displayId);
                break;
            case 12:
            case 20:
                controller.updateHintPosition();
                break;
            case 13: {
                // The panel owns the toggle; the controller keeps its state for the next layout.
                TranslationPanel cards = controller.resultCards;
                if (cards != null) {
                    controller.blurEnabled = cards.blurEnabled;
                }
                break;
            }
            case 15:
                return new TtsPlayer(controller.context, controller.overlayHost, controller.windowManager, controller.displayId);
            case 17:
                controller.windowHost.removeOverlay(controller.rootView);
                break;
            case 18:
                controller.openSourceOrTarget(true);
                break;
            default:
                // A finished box session with nothing captured clears the page.
                if (controller.lastCapture == null) {
                    controller.resetCapture();
                    break;
                }
                controller.updateOverlayState();
                break;
        }
        return unit;
    }
}
