/*
 * Packs four captured objects and an integer kind into one no-argument callback. invoke casts the
 * four objects to the types that kind expects, then runs one of four actions. Kind 0 applies an
 * OCR mode chosen from the slow-OCR prompt and refreshes the capture overlays. Kind 1 saves a
 * target language and resets the translation caches. Any other kind finishes a hold gesture by
 * running the pending hold action and then clearing the shared hold state. Callers must pass the
 * objects in the order the chosen kind casts them, or a ClassCastException follows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.lorvirix.CaptureService;
import kotlin.Unit;

public final class ActionTask3 implements NoArgFunction {
    /**
     * Selects the branch in invoke: 0, 1 and 2 each have their own branch, and any other value
     * runs the popup hold-release branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionTask3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        Unit result = null;
        switch (this.kind) {
            case 0:
                CaptureService captureService = (CaptureService) this.first;
                AnkiDeckApi settings = (AnkiDeckApi) this.second;
                Category2 lang = (Category2) this.third;
                Collapsible mode = (Collapsible) this.fourth;
                // Drops the stored capture task before the mode changes, then clears the prompt
                // for this language and stores the label of the chosen mode.
                captureService.captureTask = null;
                settings.clearSlowOcrPrompt(lang);
                settings.setOcrMode(lang, OcrModeLabels.labelOf(mode));
                DetectionLogger detectionLogger = DetectionLogger.INSTANCE;
                Log.d("DetectionLog", "slow-OCR prompt: " + lang.code + " switched to " + OcrModeLabels.labelOf(mode));
                Controller overlayController2TryGetTracker = captureService.overlayTracker;
                // The tracker may be absent; when it is present it is made visible again before
                // the live overlays are redrawn.
                if (overlayController2TryGetTracker != null) {
                    overlayController2TryGetTracker.setVisibleState(true);
                }
                captureService.refreshLiveOverlays();
                return tp3.a;
            case 1:
                LanguageListBuilder localeManager = (LanguageListBuilder) this.first;
                String chosenCode = (String) this.second;
                ChineseVariant chosenLang = (ChineseVariant) this.third;
                String previousSourceCode = (String) this.fourth;
                AnkiDeckApi settings2 = new AnkiDeckApi(localeManager.context);
                // Calling getClass throws NullPointerException for a null variant, so in that case
                // nothing is written to preferences.
                chosenLang.getClass();
                SharedPreferences.Editor editorEdit = settings2.prefs.edit();
                editorEdit.putString("target_lang", chosenCode);
                editorEdit.putString("target_chinese_variant", chosenLang.code);
                editorEdit.apply();
                // Evicts the cached translation context only when a previous code exists and
                // differs from the new one, so choosing the same language again keeps the cache.
                if (!StringUtils.isNullOrBlank(previousSourceCode) && !previousSourceCode.equals(chosenCode)) {
                    MlKitTranslationContext removedEntry = (MlKitTranslationContext) ContextFactory.cache.remove(previousSourceCode);
                }
                SentenceCache sentenceCache = SentenceCache.INSTANCE;
                // The sentence cache is cleared on every language change, even when the previous
                // code was blank.
                SentenceCache.clear();
                localeManager.navigator.select(chosenCode);
                return tp3.a;
            case 2:
                BoxedValue boxedValue = (BoxedValue) this.first;
                AnkiDeckApi settingsB = (AnkiDeckApi) this.second;
                SerializableFlag holdDismissedCard = (SerializableFlag) this.third;
                SerializableFlag holdUsedForSwipe = (SerializableFlag) this.fourth;
                // A hold action stored in the box takes precedence; when none is pending, the
                // configured default hold action is used.
                HoldActionValues hoT = (HoldActionValues) boxedValue.value;
                if (hoT == null) {
                    hoT = settingsB.gestureConfig().holdAction;
                }
                switch (hoT.ordinal()) {
                    // Ordinal 1 pauses live capture if a service instance exists, then falls
                    // through to the same reset as the other listed ordinals: the box is emptied
                    // and both flags are cleared.
                    case 1:
                        CaptureService captureService2 = CaptureService.instance;
                        CaptureService captureService5 = CaptureService.instance;
                        if (captureService5 != null) {
                            captureService5.pauseLive();
                        }
                        // falls through to the reset below
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        boxedValue.value = null;
                        holdDismissedCard.flag = false;
                        holdUsedForSwipe.flag = false;
                        result = tp3.a;
                        break;
                    default:
                        Unreachable.fail();
                        break;
                }
                return result;
            default:
                BoxedValue boxedValue2 = (BoxedValue) this.first;
                AnkiDeckApi settings3 = (AnkiDeckApi) this.second;
                PopupController2 popupController2 = (PopupController2) this.third;
                SerializableFlag holdUsedForSwipe2 = (SerializableFlag) this.fourth;
                // Uses the same fallback as the previous branch, but here the action works on the
                // popup before the shared state is cleared.
                HoldActionValues hoT2 = (HoldActionValues) boxedValue2.value;
                if (hoT2 == null) {
                    hoT2 = settings3.gestureConfig().holdAction;
                }
                switch (hoT2.ordinal()) {
                    case 0:
                    case 6:
                        // Ordinals 0 and 6 turn the hold into a drag of the popup with the
                        // HOLD_INTO_DRAG cause.
                        PopupController2.startDrag(popupController2, DragCause.HOLD_INTO_DRAG, null, 6);
                        break;
                    case 1:
                        CaptureService captureService3 = CaptureService.instance;
                        CaptureService captureService4 = CaptureService.instance;
                        if (captureService4 != null) {
                            captureService4.pauseLive();
                        }
                        break;
                    case 2:
                        popupController2.dismiss(true);
                        break;
                    case 3:
                    case 4:
                        break;
                    case 5:
                        // Ordinal 5 completes a swipe only when the hold was actually used for
                        // swiping; otherwise it just resets.
                        if (holdUsedForSwipe2.flag) {
                            popupController2.finishSwipe();
                        }
                        break;
                    default:
                        Unreachable.fail();
                        return result;
                }
                // Reached by every listed ordinal. This branch has no dismissed-card flag, so only
                // the box and the swipe flag are reset.
                boxedValue2.value = null;
                holdUsedForSwipe2.flag = false;
                result = tp3.a;
                return result;
        }
    }
}
