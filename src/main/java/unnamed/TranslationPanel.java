/*
 * Drives the two result cards, original text and translation, binding views found under a root
 * view plus the overflow actions of each card header. Preferences in settings decide which cards,
 * actions and labels show; the refresh methods read them and end in updateOverflowActions, which
 * gates the font-size and on-screen actions on pinyinData and pinyinEnabled. The original goes
 * through setOriginalSegments and refreshFurigana, which may launch a coroutine tagged with
 * requestId, and through highlightSpan, whose range is kept so plain re-renders can restore it.
 * Translation and note arrive via showTranslation, submit or showTranslating, which with ready and
 * pendingTextCallback decide the service button. bindActions creates the TranslationController
 * that read-aloud and autoPlayOriginal use, and fitTextSize with the measure methods sizes both
 * texts to the height left over.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;
import com.lorvirix.R;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.ClickableTextView;
import com.lorvirix.ui.SectionHeaderRow;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TranslationPanel {

    public final Context context;
    public final AnkiDeckApi settings;
    public final CoroutineScope scope;
    public final ContextProvider3 ttsPlayer;
    public final PopupController ocrFetcher;

    public final ClickableTextView originalText;
    public final TextView translationText;
    public final TextView translationNoteText;
    public final TextView labelOriginal;
    public final TextView labelTranslation;
    public final SectionHeaderRow sourceHeader;
    public final SectionHeaderRow targetHeader;

    public final MaterialCardView originalCard;
    public final MaterialCardView translationCard;

    public final View originalContent;
    public final View translationContent;
    public final View sourceNoteRow;
    public final TextView sourceNoteText;
    public final ImageView sourceOcrButton;
    public final View translationNoteRow;
    public final ImageView translationServiceButton;

    public final ActionButton furiganaAction;
    public final ActionButton readAloudAction;
    public final ActionButton editAction;
    public final ActionButton toggleOriginalAction;
    public final ActionButton showOnScreenAction;
    public final ActionButton showOnScreenOriginalAction;
    public final ActionButton fontSizeOriginalAction;
    public final ActionButton fontSizeAction;
    public final ActionButton toggleTranslationAction;

    /**
     * Created by bindActions; null until then, so autoPlayOriginal does nothing before it.
     */
    public TranslationController translationController;

    public Transformer furiganaData;
    /**
     * pinyinEnabled gates the show-on-screen actions and a non-null pinyinData gates the font-size
     * actions in updateOverflowActions.
     */
    public boolean pinyinEnabled;
    public Transformer pinyinData;

    /**
     * Last range given to highlightSpan, null when cleared; refreshFurigana reapplies it after
     * resetting the original to plain text.
     */
    public TextRange highlight;
    /**
     * Bumped by each refreshFurigana call; the coroutine it launches receives the value current at
     * launch, so each launch carries a distinct id.
     */
    public int requestId;

    public UiCallback textCallback;
    public UiCallback textCallbackOriginal;
    /**
     * Must be non-null for the translation service button to show.
     */
    public UiCallback pendingTextCallback;
    /**
     * Dismissed by refreshFurigana when it finishes without launching a coroutine.
     */
    public Dismissable completionCallback;

    /**
     * Set by showTranslation when a note or source label is shown and no translation is pending;
     * submit and showTranslating clear it.
     */
    public boolean translationShown;
    public boolean originalExpanded;
    /**
     * Set true by the constructor before its first updateTranslationServiceButton call; one of the
     * conditions for the service button.
     */
    public boolean ready;
    /**
     * Starts true; when false the service button stays hidden whatever else holds.
     */
    public boolean serviceButtonVisible = true;
    /** Set when the translation service changed while the panel was away; the next show refreshes the service button. */
    public boolean serviceChanged;
    /**
     * Set true by the constructor; refreshOriginalSection shows the edit action only while this is
     * true and the original is not hidden.
     */
    public boolean editable;

    // Hooks of the capture sheet that holds these cards: the translation blur, its position, the
    // editor of the original and content size changes.
    public boolean blurEnabled;
    public Supplier onBlurTapped;
    public Supplier onEffPositionChanged;
    public Supplier onBlurToggled;
    public Supplier onBlurCycled;
    public Transformer onBlurHiddenToggled;
    public Supplier onOpenEditor;
    public Supplier onContentChanged;

    // Set by ResultsController: whether its host is visible, the compact layout used while busy,
    // and the listener of the original's pages.
    public boolean visible;
    public boolean compactMode;
    public Transformer pageListener;

    public final void setOnContentChanged(Supplier listener) {
        this.onContentChanged = listener;
    }

    /**
     * Recomputes which overflow actions show; updateInlineActions routes here too.
     */
    public final void refreshActions() {
        updateOverflowActions();
    }

    // The names the result fragment reads.
    public final ActionButton getShowOnScreenButton() {
        return this.showOnScreenAction;
    }

    public final ActionButton getShowOnScreenOriginalButton() {
        return this.showOnScreenOriginalAction;
    }

    /**
     * Only reads and writes the visible field; nothing here changes a view.
     */
    public final boolean getInlineActionsVisible() {
        return this.visible;
    }

    public final void setInlineActionsVisible(boolean visible) {
        this.visible = visible;
    }

    public final void updateInlineActions() {
        refreshActions();
    }

    /**
     * Passes null to highlightSpan, which strips every background highlight and forgets the stored
     * range while other spans stay.
     */
    public final void clearPinyinSpans() {
        highlightSpan(null);
    }

    /**
     * Each view is looked up by id under root, then the overflow actions are built, listeners
     * wired and the service button left hidden; bindActions still has to run for copy, edit, the
     * toggles and read-aloud.
     */
    public TranslationPanel(View root, Context context, AnkiDeckApi settings,
                            CoroutineScope scope, ContextProvider3 ttsPlayer,
                            PopupController ocrFetcher) {
        this.context = context;
        this.settings = settings;
        this.scope = scope;
        this.ttsPlayer = ttsPlayer;
        this.ocrFetcher = ocrFetcher;

        this.originalText = (ClickableTextView) root.findViewById(R.id.tvOriginal);
        this.translationText = (TextView) root.findViewById(R.id.tvTranslation);
        this.translationNoteText = (TextView) root.findViewById(R.id.tvTranslationNote);
        this.labelOriginal = (TextView) root.findViewById(R.id.labelOriginal);
        this.labelTranslation = (TextView) root.findViewById(R.id.labelTranslation);
        this.sourceHeader = (SectionHeaderRow) root.findViewById(R.id.sourceHeaderRow);
        this.targetHeader = (SectionHeaderRow) root.findViewById(R.id.targetHeaderRow);

        this.originalCard = (MaterialCardView) root.findViewById(R.id.cardOriginal);
        this.translationCard = (MaterialCardView) root.findViewById(R.id.cardTranslation);
        this.originalContent = root.findViewById(R.id.originalContent);
        this.translationContent = root.findViewById(R.id.translationContent);
        this.sourceNoteRow = root.findViewById(R.id.sourceNoteRow);
        this.sourceNoteText = (TextView) root.findViewById(R.id.tvSourceNote);
        this.sourceOcrButton = (ImageView) root.findViewById(R.id.btnSourceOcr);
        this.translationNoteRow = root.findViewById(R.id.translationNoteRow);
        this.translationServiceButton = (ImageView) root.findViewById(R.id.btnTranslationService);

        String headerActionFurigana = Objects.requireNonNull(context.getString(R.string.header_action_furigana));
        String cdToggleInlineFurigana = Objects.requireNonNull(context.getString(R.string.cd_toggle_inline_furigana));
        this.furiganaAction = new ActionButton(headerActionFurigana, R.id.btnToggleFurigana,
                cdToggleInlineFurigana, R.drawable.ic_furigana, 48);

        String headerActionReadAloud = Objects.requireNonNull(context.getString(R.string.header_action_read_aloud));
        String cdReadOriginalAloud = Objects.requireNonNull(context.getString(R.string.cd_read_original_aloud));
        this.readAloudAction = new ActionButton(headerActionReadAloud, R.id.btnSpeakOriginal,
                cdReadOriginalAloud, R.drawable.ic_lens_speak, 48);

        String headerActionEdit = Objects.requireNonNull(context.getString(R.string.header_action_edit));
        String cdEditOriginal = Objects.requireNonNull(context.getString(R.string.cd_edit_original));
        this.editAction = new ActionButton(headerActionEdit, R.id.btnEditOriginal,
                cdEditOriginal, R.drawable.ic_edit, 48);

        // The visibility toggles pass no separate content description, unlike the first three
        // actions.
        String cdToggleOriginalVisibility = Objects.requireNonNull(context.getString(R.string.cd_toggle_original_visibility));
        this.toggleOriginalAction = new ActionButton(cdToggleOriginalVisibility, R.id.btnToggleOriginal,
                null, R.drawable.ic_visibility, 24);

        String headerActionShowOnScreen = Objects.requireNonNull(context.getString(R.string.capture_show_on_screen));
        this.showOnScreenAction = new ActionButton(headerActionShowOnScreen, R.id.btnShowOnScreen,
                null, R.drawable.ic_subtitles, 40);

        // The two show-on-screen actions, like the two text-size actions below, share a label and
        // icon and differ only by view id.
        String originalShowOnScreen = Objects.requireNonNull(context.getString(R.string.capture_show_on_screen));
        this.showOnScreenOriginalAction = new ActionButton(originalShowOnScreen,
                R.id.btnShowOnScreenOriginal, null, R.drawable.ic_subtitles, 40);

        String cdTextSize = Objects.requireNonNull(context.getString(R.string.cd_text_size));
        this.fontSizeOriginalAction = new ActionButton(cdTextSize, R.id.btnFontSizeOriginal,
                null, R.drawable.ic_format_size, 56);

        String cdTextSize1 = Objects.requireNonNull(context.getString(R.string.cd_text_size));
        this.fontSizeAction = new ActionButton(cdTextSize1, R.id.btnFontSize, null,
                R.drawable.ic_format_size, 56);

        String cdToggleTranslationVisibility = Objects.requireNonNull(context.getString(R.string.cd_toggle_translation_visibility));
        this.toggleTranslationAction = new ActionButton(cdToggleTranslationVisibility,
                R.id.btnToggleTranslation, null, R.drawable.ic_visibility, 24);

        // Both note-row buttons are tinted with the theme's hint color.
        this.sourceOcrButton.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptTextHint)));
        this.translationServiceButton.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptTextHint)));

        // Screen and text-size actions start hidden until their features become available
        for (ActionButton action : (List<ActionButton>) ListFactory.asList(new ActionButton[]{this.showOnScreenAction, this.showOnScreenOriginalAction, this.fontSizeAction, this.fontSizeOriginalAction})) {
            action.setVisible(false);
        }

        // The original's menu lists six actions in this order and the translation's three; which
        // of them show is set later through setVisible calls.
        this.sourceHeader.setMoreActions(R.id.btnMoreOriginal, (List<ActionButton>)
                ListFactory.asList(new ActionButton[]{
                        this.furiganaAction, this.readAloudAction, this.editAction,
                        this.showOnScreenOriginalAction,
                        this.fontSizeOriginalAction, this.toggleOriginalAction}));
        this.targetHeader.setMoreActions(R.id.btnMoreTranslation, (List<ActionButton>)
                ListFactory.asList(new ActionButton[]{
                        this.showOnScreenAction, this.fontSizeAction, this.toggleTranslationAction}));
        // Both headers route their more button to the same callback type on this panel; only the
        // last argument differs between them.
        this.sourceHeader.setOnMoreClick(new MultiActionCallback(1, this, TranslationPanel.class, "toggleOverflow", "toggleOverflow(Lcom/lorvirix/ui/SectionHeaderRow;)V", 0, 0, 15));
        this.targetHeader.setOnMoreClick(new MultiActionCallback(1, this, TranslationPanel.class, "toggleOverflow", "toggleOverflow(Lcom/lorvirix/ui/SectionHeaderRow;)V", 0, 0, 16));

        // Set before updateTranslationServiceButton runs below; translationShown is still false
        // then, so that call hides the service button and makes the note row unclickable.
        this.ready = true;

        // Each ViewClickListener gets this panel and an index: 0 and 1 for the two note rows, 2
        // and 3 for the two labels.
        this.sourceNoteRow.setOnClickListener(new ViewClickListener(this, 0));
        this.translationNoteRow.setOnClickListener(new ViewClickListener(this, 1));

        updateTranslationServiceButton();
        this.labelOriginal.setOnClickListener(new ViewClickListener(this, 2));
        this.labelTranslation.setOnClickListener(new ViewClickListener(this, 3));

        // Both text-size actions get a handler of the same type and index, so they react alike.
        for (ActionButton fontButton : (List<ActionButton>) ListFactory.asList(new ActionButton[]{this.fontSizeAction, this.fontSizeOriginalAction})) {
            fontButton.listener = new SettingsToggleHandler(this, 2);
        }

        this.editable = true;
    }

    /**
     * Sizes a view for the text it currently holds, spans included.
     */
    public static float fitTextSizeOf(TranslationPanel panel, TextView textView, int maxHeight) {
        CharSequence text = textView.getText();
        return panel.fitTextSize(textView, maxHeight, text);
    }

    /**
     * Syncs the furigana action with the show_furigana_inline preference, redrawing it only when
     * its state really changes, then either re-renders the original as plain text or hands it to a
     * coroutine.
     */
    public final void refreshFurigana() {
        boolean shouldShowFurigana = settings.preferences.getBoolean("show_furigana_inline", false);
        if (furiganaAction.active != shouldShowFurigana) {
            furiganaAction.active = shouldShowFurigana;
            furiganaAction.refresh(false);
        }
        // Every call takes a new id, even when no coroutine is launched, so an id handed to an
        // earlier launch no longer matches requestId.
        int currentRequestId = ++requestId;
        String originalText = this.originalText.getText().toString();
        // Furigana switched off and an empty original both take the plain path.
        if (!shouldShowFurigana || originalText.length() == 0) {
            // Setting the plain string drops every span, so the stored highlight is put back next.
            this.originalText.setText((CharSequence) originalText);
            TextRange textRange = highlight;
            if (textRange != null) {
                highlightSpan(textRange);
            }
            // completionCallback is dismissed only on this plain path; the coroutine path does not
            // touch it here.
            Dismissable dismissable = completionCallback;
            if (dismissable != null) {
                dismissable.dismiss();
                return;
            }
            return;
        }
        // The coroutine gets the text as read now and the id of this call.
        CoroutineLauncher.launch(this.scope, null, null,
                new SessionCoroutine(this, originalText, currentRequestId, null, 5), 3);
    }

    /**
     * Applies hide_original_section: the card goes GONE (8) or VISIBLE (0), and the edit,
     * read-aloud and furigana actions follow.
     */
    public final void refreshOriginalSection() {
        SharedPreferences preferences = this.settings.preferences;
        boolean hideOriginal = preferences.getBoolean("hide_original_section", false);
        this.originalCard.setVisibility(hideOriginal ? 8 : 0);
        this.editAction.setVisible(this.editable && !hideOriginal);
        this.readAloudAction.setVisible(!hideOriginal);
        // The current language's reading type decides the reading action: a PINYIN profile
        // switches it to the pinyin icon, label and description, while NONE hides it.
        ScriptInfo profile = LanguageProfiles.getProfile(this.settings.getCurrentLanguage());
        ReadingType readingType = profile.readingType;
        boolean hasReading = readingType != ReadingType.NONE;
        this.furiganaAction.setVisible(!hideOriginal && hasReading);
        if (hasReading) {
            boolean pinyin = readingType == ReadingType.PINYIN;
            this.furiganaAction.setIconResource(pinyin ? R.drawable.ic_pinyin : R.drawable.ic_furigana);
            String labelText = context.getString(pinyin ? R.string.header_action_pinyin : R.string.header_action_furigana);
            this.furiganaAction.setLabel(labelText);
            String cdText = context.getString(pinyin ? R.string.cd_toggle_inline_pinyin : R.string.cd_toggle_inline_furigana);
            this.furiganaAction.setContentDescription(cdText);
        }
        // While the original is hidden the toggle shows the crossed-out eye and a show label,
        // otherwise the open eye and a hide label.
        this.toggleOriginalAction.setIconResource(hideOriginal ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        String text = context.getString(hideOriginal ? R.string.header_action_show_original : R.string.header_action_hide_original);
        this.toggleOriginalAction.setLabel(text);
        this.sourceHeader.setLabelDimmed(hideOriginal);
        // Needed because the original's visibility feeds originalVisible there.
        updateOverflowActions();
    }

    public final void updateTranslationServiceButton() {
        // Shown only after a real note is on screen, the panel is ready, a pending callback
        // exists, and the service button is not switched off.
        boolean visible = this.translationShown && this.ready && this.pendingTextCallback != null && this.serviceButtonVisible;
        // 8 is GONE; the note row only takes clicks while the button shows.
        this.translationServiceButton.setVisibility(visible ? 0 : 8);
        this.translationNoteRow.setClickable(visible);
    }

    /**
     * Same pattern as refreshOriginalSection, driven by isTranslationHidden instead of a
     * preference key read here.
     */
    public final void refreshTranslationSection() {
        boolean hideTranslation = this.settings.isTranslationHidden();
        this.translationCard.setVisibility(hideTranslation ? 8 : 0);
        this.toggleTranslationAction.setIconResource(hideTranslation ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        String text = context.getString(hideTranslation ? R.string.header_action_show_translation : R.string.header_action_hide_translation);
        this.toggleTranslationAction.setLabel(text);
        this.targetHeader.setLabelDimmed(hideTranslation);
        updateOverflowActions();
    }

    /**
     * Starts reading the original aloud only when auto_play_original is on, the original card is
     * not hidden and the text is not blank.
     */
    public final void autoPlayOriginal(String originalText) {
        SharedPreferences preferences = this.settings.preferences;
        if (!preferences.getBoolean("auto_play_original", false)) return;
        if (preferences.getBoolean("hide_original_section", false)) return;
        if (TextChecks.isBlank(originalText)) return;
        // Without bindActions no controller exists and nothing plays.
        TranslationController controller = this.translationController;
        if (controller != null) {
            // The request pairs the current language with the text.
            controller.startLazyTask(new TranslationRequest(this.settings.getCurrentLanguage(), originalText), false);
        }
    }

    /**
     * Sets the original from segments, skipping all work when their joined text equals what is
     * already shown.
     */
    public final void setOriginalSegments(List segments) {
        String joined = CollectionUtils.joinToString(segments, "", null, null, new IdPlaceholderMapper(7), 30);
        CharSequence text = this.originalText.getText();
        // A null current text never matches, so the segments are applied; equal text returns early
        // and avoids rerunning refreshFurigana, which would reset the text or launch another
        // coroutine.
        if (joined.equals(text != null ? text.toString() : null)) return;
        this.originalText.setSegments(segments);
        // setSegments comes first so refreshFurigana reads the new text.
        refreshFurigana();
    }

    /**
     * A null provenance hides the OCR note row; otherwise the row shows the engine label in
     * italics (style 2).
     */
    public final void showOcrSource(OcrProvenance ocrProvenance, boolean isLive) {
        if (ocrProvenance == null) {
            this.sourceNoteRow.setVisibility(8);
            return;
        }
        String engineLabel = ocrProvenance.getEngineLabel();
        String ocrSourceText = context.getString(R.string.ocr_source_label, engineLabel);
        this.sourceNoteText.setText(ocrSourceText);
        this.sourceNoteText.setTypeface(null, 2);
        this.sourceNoteRow.setVisibility(0);
        // The OCR button and row clicks are offered only for live results whose source language
        // has more than one compatible pack; two packs with isLive false still hide it.
        boolean hasAlternatePacks = isLive && OcrModelManager.compatiblePacks(context, ocrProvenance.getSourceLangId()).size() > 1;
        this.sourceOcrButton.setVisibility(hasAlternatePacks ? 0 : 8);
        this.sourceNoteRow.setClickable(hasAlternatePacks);
    }

    /**
     * Fills the translation and its note row from a result; showTranslating marks a newer
     * translation as pending.
     */
    public final void showTranslation(TranslationResult translationResponse, boolean showTranslating) {
        // A blank translation shows the translating status instead of empty text.
        boolean isBlank = TextChecks.isBlank(translationResponse.getTranslatedText());
        String text = isBlank
                ? context.getString(R.string.status_translating)
                : translationResponse.getTranslatedText();
        this.translationText.setText((CharSequence) text);
        // Old text stays readable but dimmed to 0.4 while a new one is pending; the status
        // placeholder keeps full opacity.
        this.translationText.setAlpha(showTranslating && !isBlank ? 0.4f : 1.0f);

        String note = translationResponse.getNote();
        String backendName = translationResponse.getBackendDisplayName();
        String sourceLabel = backendName != null
                ? context.getString(R.string.translation_source_label, backendName)
                : null;
        // The note wins over the backend label, and a blank translation shows no note row at all.
        // Example: text Hello, note null, a backend name and showTranslating false give the source
        // label in italics and translationShown true.
        String displayText = isBlank ? null : (note != null ? note : sourceLabel);
        // While pending, whatever note would show is replaced by the status text.
        if (showTranslating && displayText != null) {
            displayText = context.getString(R.string.status_translating);
        }

        this.translationNoteText.setText((CharSequence) (displayText != null ? displayText : ""));
        this.translationNoteRow.setVisibility(displayText != null ? 0 : 8);
        // Italic (2) only for the plain backend label; a note or the status stays normal.
        this.translationNoteText.setTypeface(
                null, (!showTranslating && note == null && sourceLabel != null) ? 2 : 0);

        // The service button may show only for a finished result with a visible note row.
        this.translationShown = displayText != null && !showTranslating;
        updateTranslationServiceButton();
    }

    /**
     * Puts text on the clipboard as plain text and shows a short toast (0 is LENGTH_SHORT).
     */
    public final void copyToClipboard(String text) {
        Object systemService = context.getSystemService("clipboard");
        ClipboardManager clipboardManager = (ClipboardManager) systemService;
        ClipData clip = ClipData.newPlainText("LorviRix", text);
        clipboardManager.setPrimaryClip(clip);
        String toast = context.getString(R.string.toast_copied);
        Toast.makeText(context, (CharSequence) toast, 0).show();
    }

    /**
     * Never returns null; an absent text gives an empty string.
     */
    public final String getOriginalText() {
        String text;
        CharSequence text2 = originalText.getText();
        return (text2 == null || (text = text2.toString()) == null) ? "" : text;
    }

    /**
     * Returns the largest text size in sp, between the settings' min and max, at which text fits
     * in maxHeightPx.
     */
    public final float fitTextSize(TextView textView, int maxHeightPx, CharSequence text) {
        float minTextSize = settings.getMinTextSize();
        float maxTextSize = settings.getMaxTextSize();
        // A view with no width yet cannot be measured, so it gets the max size; measureTextHeight
        // would return 0 for it anyway.
        if (textView.getWidth() <= 0 || measureTextHeight(textView, maxTextSize, text) <= maxHeightPx) {
            return maxTextSize;
        }
        // When even the min size overflows, min is returned and the text may not fit.
        if (measureTextHeight(textView, minTextSize, text) > maxHeightPx) {
            return minTextSize;
        }
        // Binary search for the largest size between min and max that still fits
        float min = minTextSize;
        float max = maxTextSize;
        // Invariant: min always fits and max never does. Eight halvings narrow the range to 1/256
        // of its width; with min 12 and max 28 the final gap is 16/256 = 0.0625 sp.
        for (int i = 0; i < 8; i++) {
            float mid = (min + max) / 2.0f;
            if (measureTextHeight(textView, mid, text) <= maxHeightPx) {
                min = mid;
            } else {
                max = mid;
            }
        }
        // min is the size last proven to fit.
        return min;
    }

    /**
     * Sets both texts in sp (unit 2) to the size that fits their available heights.
     */
    public final void applyTextSizes(int translationAvailableHeight, int originalAvailableHeight, boolean highlighted) {
        this.translationText.setTextSize(2, fitTextSizeOf(this, translationText, translationAvailableHeight));
        ClickableTextView originalView = this.originalText;
        // When highlighted is false the plain string is measured, so spans do not affect the
        // result.
        CharSequence originalMeasureText = highlighted
                ? originalView.getText()
                : originalView.getText().toString();
        originalView.setTextSize(2, fitTextSize(originalView, originalAvailableHeight, originalMeasureText));
    }

    /** Shows a message the capture session reports in the translation section, as showTranslating shows its status. */
    public final void submit(String message) {
        this.translationText.setText((CharSequence) message);
        this.translationText.setAlpha(1.0f);
        this.translationNoteText.setText("");
        this.translationNoteRow.setVisibility(8);
        // Clearing translationShown makes the next call hide the service button, as
        // showTranslating does.
        this.translationShown = false;
        updateTranslationServiceButton();
    }

    /**
     * Replaces the translation with the status text and hides the note row and service button;
     * unlike showTranslation it keeps no old text.
     */
    public final void showTranslating() {
        this.translationText.setText((CharSequence) context.getString(R.string.status_translating));
        this.translationText.setAlpha(1.0f);
        this.translationNoteText.setText("");
        this.translationNoteRow.setVisibility(8);
        this.translationShown = false;
        updateTranslationServiceButton();
    }

    /**
     * Rebuilds the original's text with at most one background highlight for phraseRange; null
     * only removes the old ones.
     */
    public final void highlightSpan(TextRange phraseRange) {
        CharSequence text = this.originalText.getText();
        if (text == null) return;
        // The copy keeps the current text's other spans; only BackgroundColorSpans are removed
        // below.
        SpannableString spannableString = new SpannableString(text);
        for (Object span : spannableString.getSpans(0, spannableString.length(), BackgroundColorSpan.class)) {
            spannableString.removeSpan((BackgroundColorSpan) span);
        }
        // Stored even when null, so refreshFurigana knows whether to restore a highlight.
        this.highlight = phraseRange;
        if (phraseRange != null) {
            // The range end is inclusive; clamp both ends to the text
            int end = Math.min(phraseRange.end + 1, spannableString.length());
            // Example: text length 5 and range 2..10 give end min(11,5)=5 and start 2; range 7..9
            // gives start = end = 5, so nothing is highlighted.
            int start = Math.min(Math.max(phraseRange.start, 0), end);
            if (start < end) {
                int accentColor = ThemeUtilsKt.getThemeColor(this.context, R.attr.ptAccent);
                // Accent color at 30% alpha: 0.3 × 255 = 76.5, cast to 76.
                int accentColorAlpha = Color.argb(
                        (int) (MathUtil.clamp(0.3f, 0.0f, 1.0f) * 255.0f),
                        Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor));
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the highlight.
                spannableString.setSpan(new BackgroundColorSpan(accentColorAlpha), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        this.originalText.setText(spannableString);
    }

    /**
     * Wires long-press copy and the edit, toggle, furigana and read-aloud actions, and creates the
     * TranslationController that autoPlayOriginal needs.
     */
    public final void bindActions(UiCallback onRetranslate) {
        this.originalText.setOnLongClickListener(new CopyTextLongClickListener(this, 0));
        this.translationText.setOnLongClickListener(new CopyTextLongClickListener(this, 1));
        // Editing hands the retranslate callback to the action.
        this.editAction.listener = new ActionConsumer(4, onRetranslate);
        this.toggleTranslationAction.listener = new SettingsToggleHandler(this, 3);
        this.toggleOriginalAction.listener = new SettingsToggleHandler(this, 4);
        this.furiganaAction.listener = new SettingsToggleHandler(this, 0);

        SettingsToggleHandler settingsToggleHandler = new SettingsToggleHandler(this, 1);
        Callback4 callback4 = new Callback4(this, 1);
        CoroutineScope scopeProvider = this.scope;
        ContextProvider3 contextProvider3 = this.ttsPlayer;
        // The controller gets the scope, the text-to-speech player and two callbacks bound to this
        // panel.
        TranslationController controller = new TranslationController();
        controller.host = scopeProvider;
        controller.context = contextProvider3;
        controller.lifecycleGroups = settingsToggleHandler;
        controller.pendingQueue = callback4;
        this.translationController = controller;
        // Read-aloud dispatches to this controller, the same one autoPlayOriginal uses.
        this.readAloudAction.listener = new ActionDispatcher(16, controller);
    }

    /** How many of the two cards (original, translation) are shown. */
    public final int getCount() {
        return (this.originalCard.getVisibility() == View.VISIBLE ? 1 : 0) + (this.translationCard.getVisibility() == View.VISIBLE ? 1 : 0);
    }

    /**
     * Returns the height inside originalContent not taken by the text view, adding the OCR note
     * row by hand when it is visible but not yet laid out.
     */
    public final int measureOriginalHeight() {
        View view = this.originalContent;
        int height = view.getHeight() - this.originalText.getHeight();
        View view2 = this.sourceNoteRow;
        // A visible row that has not been laid out yet is measured by hand
        if (view2.getVisibility() == 0 && view2.getHeight() == 0) {
            int contentWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (contentWidth < 0) {
                contentWidth = 0;
            }
            // Width is AT_MOST (Integer.MIN_VALUE) the content width minus padding, height
            // UNSPECIFIED (0); margins are added since measure leaves them out.
            view2.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            height += view2.getMeasuredHeight() + (marginLayoutParams != null ? marginLayoutParams.topMargin : 0) +
                    (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0);
        }
        return height;
    }

    /**
     * Decides the font-size and show-on-screen actions of both menus.
     */
    public final void updateOverflowActions() {
        boolean translationHidden = this.settings.isTranslationHidden();
        // True only when the translation is hidden and the original is not, so the original is the
        // only card shown.
        boolean originalVisible = translationHidden && !this.settings.preferences.getBoolean("hide_original_section", false);
        boolean hasPinyin = this.pinyinData != null;
        // With pinyinData set and only the original shown, originalExpanded picks which font-size
        // action shows: expanded gives the translation header's, collapsed the original's. With
        // the translation shown, only the translation's shows.
        this.fontSizeAction.setVisible(hasPinyin && (!translationHidden || (this.originalExpanded && originalVisible)));
        this.fontSizeOriginalAction.setVisible(hasPinyin && originalVisible && !this.originalExpanded);
        // The show-on-screen actions follow pinyinEnabled instead, one per visible header.
        this.showOnScreenAction.setVisible(this.pinyinEnabled && !translationHidden);
        this.showOnScreenOriginalAction.setVisible(this.pinyinEnabled && originalVisible);
    }

    /**
     * Same as measureOriginalHeight for the translation card and its note row.
     */
    public final int measureTranslationHeight() {
        View view = this.translationContent;
        int height = view.getHeight() - this.translationText.getHeight();
        View view2 = this.translationNoteRow;
        // A visible row that has not been laid out yet is measured by hand
        if (view2.getVisibility() == 0 && view2.getHeight() == 0) {
            int contentWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (contentWidth < 0) {
                contentWidth = 0;
            }
            view2.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            height += view2.getMeasuredHeight() + (marginLayoutParams != null ? marginLayoutParams.topMargin : 0) +
                    (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0);
        }
        return height;
    }

    /**
     * Height in px of text laid out at textSizeSp within the view's inner width, plus vertical
     * padding; 0 when the view has no usable width.
     */
    public final int measureTextHeight(TextView textView, float textSizeSp, CharSequence text) {
        Integer num = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();

        if (num.intValue() <= 0) num = null;
        if (num == null) return 0;
        int textWidth = num.intValue();

        // A copy of the paint, so changing its size leaves the view untouched.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        // Unit 2 is sp, converted to px with the display metrics.
        textPaint.setTextSize(TypedValue.applyDimension(2, textSizeSp, context.getResources().getDisplayMetrics()));

        // Line spacing copies the view's own so the estimate matches what it draws.
        return textView.getCompoundPaddingTop()
                + StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textWidth)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setUseLineSpacingFromFallbacks(true)
                .build()
                .getHeight()
                + textView.getCompoundPaddingBottom();
    }

    /**
     * Both labels are rendered in the locale of settings.getLanguageTag(); the translation label
     * names that same tag, capitalized.
     */
    public final void updateLabels() {
        Category2 sourceLang = settings.getCurrentLanguage();
        Locale uiLocale = Locale.forLanguageTag(settings.getLanguageTag());
        String sourceName = sourceLang.getDisplayName(uiLocale);
        this.labelOriginal.setText((CharSequence) sourceName);

        String languageTag = settings.getLanguageTag();
        Locale uiLocale2 = Locale.forLanguageTag(languageTag);
        String targetName = LanguageListBuilder.capitalizedDisplayName(languageTag, uiLocale2);
        this.labelTranslation.setText((CharSequence) targetName);
    }
}
