/*
 * Runs one of several actions on an ImageImportActivity: codes 0 to 7 and a default, chosen by the
 * code given at construction. invoke, reset and show all just call a(). Each branch reads and
 * changes the activity's fields when it runs: the slow-OCR prompt (0) and the OCR dialog (5) look
 * up the source language through prefs, and the page chip (3) reads the controller's page count
 * and index. Other branches finish the activity, show the landing view or open language setup.
 * Most return Unit, but 6 and 7 return the viewer panel's primary and secondary text.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvirix.R;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.ui.LanguageSetupActivity;
import kotlin.Unit;

public final class ImageImportAction implements Supplier {

    /**
     * Selects the branch of a(); 8, or any value outside 0 to 7, reaches the default and stops the
     * session.
     */
    public final int action;
    public final ImageImportActivity activity;

    public ImageImportAction(ImageImportActivity imageImportActivity, int i) {
        this.action = i;
        this.activity = imageImportActivity;
    }

    @Override
    public final Object invoke() {
        return a();
    }

    /** Runs the action, as the viewer calls it when it closes its page. */
    public final Object reset() {
        return a();
    }

    /** Runs the action, as the viewer's click dispatcher calls it. */
    public final Object show() {
        return a();
    }

    /**
     * Nothing is cached between calls, so one instance can be run many times, for example as a
     * button callback, and each run sees current activity state.
     */
    @Override
    public final Object a() {
        // Import mode, passed to pack selection in cases 0 and 5.
        SettingsStore modeForLanguages = SettingsStore.IMPORT;
        Unit unit = tp3.a;
        ImageImportActivity imageImportActivity = this.activity;
        switch (this.action) {
            case 0: {
                // Case 0 shows the slow-OCR prompt only when each check in turn passes: activity
                // alive, no open popup, viewer loaded, flag unanswered, a pack selected and an
                // alternative found. Any failed check returns Unit without showing anything.
                if (!imageImportActivity.isFinishing() && !imageImportActivity.isDestroyed()) {
                    OverlayPopup overlayPopup = imageImportActivity.pendingLoad;
                    // A stored popup whose overlay is null counts as closed, so the prompt may be
                    // shown again.
                    if (overlayPopup == null || overlayPopup.overlay == null) {
                        ViewerScreen viewerScreen = imageImportActivity.controller;
                        if (viewerScreen == null) {
                            tb1.g("controller");
                            throw null;
                        }
                        if (viewerScreen.isLoaded()) {
                            AnkiDeckApi ankiDeckApi = imageImportActivity.prefs;
                            if (ankiDeckApi == null) {
                                tb1.g("prefs");
                                throw null;
                            }
                            Category2 category2 = ankiDeckApi.sourceCategory();
                            String languageCode = category2.code;
                            AnkiDeckApi ankiDeckApi2 = imageImportActivity.prefs;
                            if (ankiDeckApi2 == null) {
                                tb1.g("prefs");
                                throw null;
                            }
                            // The flag key ends with the language code, so answering the prompt
                            // for one source language does not silence it for another; a missing
                            // key reads as false.
                            if (!ankiDeckApi2.preferences.getBoolean("import_slow_ocr_prompt_answered_".concat(languageCode), false)) {
                                Collapsible selected = OcrModelManager.selectPack(imageImportActivity, category2, modeForLanguages);
                                if (selected != null) {
                                    // packToSwitchTo chooses among the packs compatible with this
                                    // language, given the selected pack and the profile's default
                                    // model; null means there is nothing to offer.
                                    Collapsible alternative = OcrModelManager.packToSwitchTo(
                                            OcrModelManager.compatiblePacks(imageImportActivity, category2), selected,
                                            LanguageProfiles.of(category2).defaultModel);
                                    if (alternative != null) {
                                        OverlayAlertBuilder builder = new OverlayAlertBuilder(imageImportActivity);
                                        String title = imageImportActivity.getString(R.string.slow_ocr_prompt_title);
                                        title.getClass();
                                        builder.title = title;
                                        String message = imageImportActivity.getString(R.string.slow_ocr_prompt_message_import);
                                        message.getClass();
                                        builder.message = message;
                                        String positiveText = imageImportActivity.getString(R.string.slow_ocr_prompt_switch);
                                        positiveText.getClass();
                                        // The switch button runs TaskRunnable5 code 6 with the
                                        // language and the alternative pack. The keep button runs
                                        // ImageImportCallback code 0 for the same language.
                                        OverlayAlertBuilder.addButton(builder, positiveText,
                                                ThemeUtilsKt.getThemeColor(imageImportActivity, R.attr.ptAccent), 0, null,
                                                new TaskRunnable5(imageImportActivity, category2, alternative, 6), 12);
                                        String cancelText = imageImportActivity.getString(R.string.slow_ocr_prompt_keep);
                                        cancelText.getClass();
                                        builder.addSecondaryButton(cancelText, new ImageImportCallback(imageImportActivity, category2, 0));
                                        // Storing the shown popup in pendingLoad makes the check
                                        // at the top of this case skip further prompts while this
                                        // one is open.
                                        imageImportActivity.pendingLoad = builder.show();
                                        Log.d("DetectionLog", "import slow-OCR prompt shown for " + languageCode + " (selected="
                                                + ModelNames.idOf(selected) + ")");
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 1: {
                imageImportActivity.finish();
                return unit;
            }
            case 2:
                // Launched from a share or a reopen, the activity finishes; otherwise the landing
                // group is made visible (0 is View.VISIBLE).
                if (imageImportActivity.launchedFromShare || imageImportActivity.launchedFromReopen) {
                    imageImportActivity.finish();
                } else {
                    View view = imageImportActivity.landingGroup;
                    if (view == null) {
                        tb1.g("landingGroup");
                        throw null;
                    }
                    view.setVisibility(0);
                }
                return unit;
            case 3: {
                ViewerScreen viewerScreen2 = imageImportActivity.controller;
                // With no controller yet, case 3 changes nothing.
                if (viewerScreen2 != null) {
                    PageSource pageSource = viewerScreen2.currentPage;
                    // A missing current page counts as zero pages, which keeps the chip hidden.
                    int pageCount = pageSource != null ? pageSource.getPageCount() : 0;
                    ViewerScreen viewerScreen3 = imageImportActivity.controller;
                    if (viewerScreen3 == null) {
                        tb1.g("controller");
                        throw null;
                    }
                    boolean showChip;
                    // The chip shows only when a loaded document has two or more pages and its
                    // viewer is not frozen.
                    if (viewerScreen3.isLoaded() && pageCount > 1) {
                        ViewerScreen viewerScreen4 = imageImportActivity.controller;
                        if (viewerScreen4 == null) {
                            tb1.g("controller");
                            throw null;
                        }
                        showChip = !viewerScreen4.viewer.frozen;
                    } else {
                        showChip = false;
                    }
                    View view2 = imageImportActivity.pageChip;
                    if (view2 == null) {
                        tb1.g("pageChip");
                        throw null;
                    }
                    // 8 is View.GONE.
                    view2.setVisibility(showChip ? 0 : 8);
                    if (!showChip) {
                        PageGridOverlay chipWatcher = imageImportActivity.chipWatcher;
                        // When the chip hides, an open page grid is dismissed as well, judged by
                        // its container being set.
                        if (chipWatcher != null && ((FrameLayout) chipWatcher.container) != null && chipWatcher != null) {
                            chipWatcher.dismiss();
                        }
                    } else {
                        ViewerScreen viewerScreen5 = imageImportActivity.controller;
                        if (viewerScreen5 == null) {
                            tb1.g("controller");
                            throw null;
                        }
                        int index = viewerScreen5.currentIndex;
                        TextView textView = imageImportActivity.pageLabel;
                        if (textView == null) {
                            tb1.g("pageLabel");
                            throw null;
                        }
                        // The label is one-based: index 0 of 3 pages passes 1 and 3 to the format
                        // string.
                        textView.setText(imageImportActivity.getString(R.string.image_import_page_chip, Integer.valueOf(index + 1), Integer.valueOf(pageCount)));
                        View view3 = imageImportActivity.prevPage;
                        if (view3 == null) {
                            tb1.g("prevPage");
                            throw null;
                        }
                        // Example with 3 pages: at index 0 prev is disabled at alpha 0.35 and next
                        // is enabled. At index 1 both are enabled at full alpha. At index 2, which
                        // equals lastIndex, next is disabled and prev enabled.
                        view3.setEnabled(index > 0);
                        View view4 = imageImportActivity.prevPage;
                        if (view4 == null) {
                            tb1.g("prevPage");
                            throw null;
                        }
                        view4.setAlpha(index > 0 ? 1.0f : 0.35f);
                        View view5 = imageImportActivity.nextPage;
                        if (view5 == null) {
                            tb1.g("nextPage");
                            throw null;
                        }
                        int lastIndex = pageCount - 1;
                        view5.setEnabled(index < lastIndex);
                        View view6 = imageImportActivity.nextPage;
                        if (view6 == null) {
                            tb1.g("nextPage");
                            throw null;
                        }
                        view6.setAlpha(index < lastIndex ? 1.0f : 0.35f);
                    }
                }
                return unit;
            }
            case 4: {
                // sourceHolder is reset before the launch so no earlier value is still held when
                // setup opens in source mode.
                LanguageSetupActivity.sourceHolder = null;
                imageImportActivity.startActivity(new Intent(imageImportActivity, LanguageSetupActivity.class).putExtra("mode", "source"));
                return unit;
            }
            case 5: {
                AnkiDeckApi ankiDeckApi3 = imageImportActivity.prefs;
                if (ankiDeckApi3 == null) {
                    tb1.g("prefs");
                    throw null;
                }
                Category2 category22 = ankiDeckApi3.sourceCategory();
                Collapsible current = OcrModelManager.selectPack(imageImportActivity, category22, modeForLanguages);
                // With no selected pack, the current id passed to the dialog is an empty string.
                String currentId = current != null ? ModelNames.idOf(current) : "";
                OverlayAlertBuilder builder2 = new OverlayAlertBuilder(imageImportActivity);
                // The first callback is a new ImageImportAction with code 8, which falls to the
                // default branch and stops the session. The two ImageImportCallbacks use codes 1
                // and 2 for the same language.
                OcrPromptDialogs.fill(builder2, imageImportActivity, category22, currentId, new ImageImportAction(imageImportActivity, 8),
                        new ImageImportCallback(imageImportActivity, category22, 1), new ImageImportCallback(imageImportActivity, category22, 2), 128);
                builder2.show();
                return unit;
            }
            case 6: {
                ViewerScreen viewerScreen6 = imageImportActivity.controller;
                if (viewerScreen6 == null) {
                    tb1.g("controller");
                    throw null;
                }
                // Cases 6 and 7 return text instead of Unit, so callers using these codes read the
                // result.
                return viewerScreen6.viewer.panel.primaryText();
            }
            case 7: {
                ViewerScreen viewerScreen7 = imageImportActivity.controller;
                if (viewerScreen7 == null) {
                    tb1.g("controller");
                    throw null;
                }
                return viewerScreen7.viewer.panel.secondaryText();
            }
            default: {
                // Reached by code 8 from the OCR dialog or by any other code outside 0 to 7.
                imageImportActivity.stopSession(true);
                return unit;
            }
        }
    }

}
