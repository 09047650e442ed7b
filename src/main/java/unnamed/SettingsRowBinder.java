/*
 * Collects flow emissions for a settings sheet and does one of three jobs picked by kind: 0
 * rebinds every hub row of the settings screen from a SettingsState, 1 asks the screen to refresh
 * its state, and any other value refreshes only the update row. Each job reads the screen from the
 * owner at emit time and does nothing when it is null, so emissions that arrive with no screen
 * attached have no effect. The normal end of every branch returns tp3.a, typed as kotlin Unit. Row
 * binding always goes through settingsScreen.bindHubRow with a HubRowModel built here.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.lorvirix.R;

public final class SettingsRowBinder implements FlowCollector {
    /**
     * Picks the job emit runs; set once in the constructor, with 0 and 1 having their own branches
     * and every other value sharing the default.
     */
    public final int kind;
    /**
     * Holder whose settingsScreen field is read afresh on each emission rather than captured once.
     */
    public final SheetOwner owner;

    public SettingsRowBinder(SheetOwner sheetOwner, int i) {
        this.kind = i;
        this.owner = sheetOwner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SettingsState settingsState = (SettingsState) obj;
                SettingsScreen settingsScreen = this.owner.settingsScreen;
                // A null screen skips all binding but still returns tp3.a.
                if (settingsScreen != null) {
                    // Context used below for every string, plural and icon lookup.
                    Context context = settingsScreen.context;
                    ((TextView) settingsScreen.rowSourceLang.findViewById(R.id.tvSourceLangValue)).setText(settingsState.sourceLanguage);
                    ((TextView) settingsScreen.rowTargetLang.findViewById(R.id.tvTargetLangValue)).setText(settingsState.targetLanguage);
                    View view = settingsScreen.rootView;
                    View cloudRow = view.findViewById(R.id.rowConfigCloud);
                    cloudRow.getClass();
                    // 8 is View.GONE: the cloud configuration row is hidden on every bind,
                    // whatever the state holds.
                    cloudRow.setVisibility(8);
                    View captureOverlayRow = view.findViewById(R.id.rowConfigCaptureOverlay);
                    captureOverlayRow.getClass();
                    String string = context.getString(R.string.settings_cell_capture_overlay);
                    string.getClass();
                    String str = settingsState.captureOverlaySummary;
                    // Read here but used only by the Yomitan row below, where a positive count
                    // replaces the normal summary.
                    int i = settingsState.outdatedDictionaryCount;
                    // Each row gets its own SettingsScreenAction on the same screen, with a
                    // distinct integer code per row.
                    SettingsScreenAction action = new SettingsScreenAction(settingsScreen, 20);
                    // Capture overlay row: icon, localized title and the state's summary text,
                    // with the remaining arguments at the same values the Hotkeys and Yomitan rows
                    // use.
                    settingsScreen.bindHubRow(captureOverlayRow, new HubRowModel(R.drawable.ic_capture, 0, string, null, str, null, false, action, null, null, 1898));
                    View translationServicesRow = view.findViewById(R.id.rowConfigTranslationServices);
                    translationServicesRow.getClass();
                    String string2 = context.getString(R.string.settings_cell_translation_services);
                    string2.getClass();
                    // Builds the services summary as icon, online list, separator, icon, offline
                    // list. With both icons found and states "A" and "B" it reads [cloud] A ·
                    // [cloud-off] B; with no icons it becomes " A ·  B".
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    TintedIconSpan cloudIcon = IconSpans.create(context, R.drawable.ic_cloud, R.attr.ptTextMuted);
                    if (cloudIcon != null) {
                        // The span covers exactly the one placeholder space appended next, so the
                        // icon is drawn in place of that character; 33 is
                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not join
                        // the span.
                        int length = spannableStringBuilder.length();
                        spannableStringBuilder.append(" ");
                        spannableStringBuilder.setSpan(cloudIcon, length, spannableStringBuilder.length(), 33);
                    }
                    // This leading space is appended whether or not the cloud icon span was added.
                    spannableStringBuilder.append(" ").append((CharSequence) settingsState.onlineServices).append(" · ");
                    TintedIconSpan cloudOffIcon = IconSpans.create(context, R.drawable.ic_cloud_off, R.attr.ptTextMuted);
                    // Same one-character placeholder pattern as the cloud icon; a null span just
                    // leaves the icon out.
                    if (cloudOffIcon != null) {
                        int length2 = spannableStringBuilder.length();
                        spannableStringBuilder.append(" ");
                        spannableStringBuilder.setSpan(cloudOffIcon, length2, spannableStringBuilder.length(), 33);
                    }
                    spannableStringBuilder.append(" ").append((CharSequence) settingsState.offlineServices);
                    SettingsScreenAction action2 = new SettingsScreenAction(settingsScreen, 21);
                    settingsScreen.bindHubRow(translationServicesRow, new HubRowModel(R.drawable.ic_translate, 0, string2, null, spannableStringBuilder, null, false, action2, null, null, 1898));
                    View hotkeysRow = view.findViewById(R.id.rowConfigHotkeys);
                    hotkeysRow.getClass();
                    String string3 = context.getString(R.string.settings_cell_hotkeys);
                    string3.getClass();
                    String str2 = settingsState.hotkeySummary;
                    SettingsScreenAction action3 = new SettingsScreenAction(settingsScreen, 0);
                    settingsScreen.bindHubRow(hotkeysRow, new HubRowModel(R.drawable.ic_game_controller, 0, string3, null, str2, null, false, action3, null, null, 1898));
                    // Each of the three known Anki states builds its own row model, and all three
                    // bind into the same rowConfigAnki view.
                    AnkiStatus ankiStatus = settingsState.ankiStatus;
                    // Not installed: the summary invites getting the app, the row shows the
                    // EXTERNAL trailing icon, and 1866 replaces 1898 as the final argument.
                    if (ankiStatus.equals(AnkiStatus.NotInstalled.INSTANCE)) {
                        String string4 = context.getString(R.string.settings_cell_anki);
                        string4.getClass();
                        String string5 = context.getString(R.string.settings_anki_get_app_summary);
                        SettingsScreenAction action4 = new SettingsScreenAction(settingsScreen, 11);
                        TrailingIcon accessory = TrailingIcon.EXTERNAL;
                        HubRowModel hubRowModel = new HubRowModel(R.drawable.ic_card_stack, 0, string4, null, string5, accessory, false, action4, null, null, 1866);
                        View ankiRow = view.findViewById(R.id.rowConfigAnki);
                        ankiRow.getClass();
                        settingsScreen.bindHubRow(ankiRow, hubRowModel);
                    } else if (ankiStatus.equals(AnkiStatus.NoPermission.INSTANCE)) {
                        String string6 = context.getString(R.string.settings_cell_anki);
                        string6.getClass();
                        String string7 = context.getString(R.string.settings_anki_grant_summary);
                        SettingsScreenAction action5 = new SettingsScreenAction(settingsScreen, 13);
                        TrailingIcon accessory2 = TrailingIcon.LOCK;
                        HubRowModel hubRowModel2 = new HubRowModel(R.drawable.ic_card_stack, 0, string6, null, string7, accessory2, false, action5, null, null, 1866);
                        View ankiRow = view.findViewById(R.id.rowConfigAnki);
                        ankiRow.getClass();
                        settingsScreen.bindHubRow(ankiRow, hubRowModel2);
                    } else {
                        // Any other AnkiStatus subtype reaches the assertion helper and returns
                        // null, so the Yomitan, TTS and Appearance rows stay unbound for that
                        // emission.
                        if (!(ankiStatus instanceof AnkiConnectedStatus)) {
                            ThrowHelper.throwAssertionError();
                            return null;
                        }
                        String string8 = context.getString(R.string.settings_cell_anki);
                        string8.getClass();
                        AnkiConnectedStatus connectedStatus = (AnkiConnectedStatus) ankiStatus;
                        // Connected: the digest string is formatted with the status's primary and
                        // secondary labels, and no trailing icon is passed.
                        String string9 = context.getString(R.string.settings_anki_digest, connectedStatus.primaryLabel, connectedStatus.secondaryLabel);
                        SettingsScreenAction action6 = new SettingsScreenAction(settingsScreen, 14);
                        HubRowModel hubRowModel3 = new HubRowModel(R.drawable.ic_card_stack, 0, string8, null, string9, null, false, action6, null, null, 1898);
                        View ankiRow = view.findViewById(R.id.rowConfigAnki);
                        ankiRow.getClass();
                        settingsScreen.bindHubRow(ankiRow, hubRowModel3);
                    }
                    View yomitanRow = view.findViewById(R.id.rowConfigYomitan);
                    yomitanRow.getClass();
                    String string10 = context.getString(R.string.settings_cell_yomitan);
                    string10.getClass();
                    // A positive outdated count wins over the plain summary: with 3 outdated
                    // dictionaries the plural string is picked for quantity 3, formatted with 3
                    // and styled through StyledText.from; with 0 the state's yomitanSummary is
                    // used as is.
                    CharSequence yomitanSummary = i > 0 ? StyledText.from(context, context.getResources().getQuantityString(R.plurals.settings_yomitan_outdated_summary, i, Integer.valueOf(i))) : settingsState.yomitanSummary;
                    SettingsScreenAction action7 = new SettingsScreenAction(settingsScreen, 1);
                    settingsScreen.bindHubRow(yomitanRow, new HubRowModel(R.drawable.ic_yomitan, 0, string10, null, yomitanSummary, null, false, action7, null, null, 1898));
                    // The TTS subtitle starts as the no-engine text, and the local-audio digest
                    // exists only when local audio is loaded.
                    SpeechRow ttsStatus = settingsState.ttsStatus;
                    boolean localAudioLoaded = settingsState.localAudioLoaded;
                    String string11 = context.getString(R.string.tts_no_engine_row_subtitle);
                    string11.getClass();
                    String string12 = localAudioLoaded ? context.getString(R.string.local_audio_loaded_digest) : null;
                    // Loading clears the no-engine subtitle. An engine status shows "engine ·
                    // voice", or only the voice when there is no engine label. Unavailable keeps the
                    // no-engine subtitle, and anything else fails the assertion.
                    if (ttsStatus.equals(SpeechRow.Loading.INSTANCE)) {
                        string11 = null;
                    } else if (ttsStatus instanceof SpeechRow.Ready) {
                        SpeechRow.Ready engineStatus = (SpeechRow.Ready) ttsStatus;
                        String engineLabel = engineStatus.getEngineName();
                        String voiceLabel = engineStatus.getVoiceLabel();
                        if (engineLabel != null) {
                            string11 = CommonHelpers.concatThree(engineLabel, " · ", voiceLabel);
                        } else {
                            string11 = voiceLabel;
                        }
                    } else if (!ttsStatus.equals(SpeechRow.Unavailable.INSTANCE)) {
                        ThrowHelper.throwAssertionError();
                        return null;
                    }
                    // Joins the local-audio digest and the TTS text with " · ". With local audio
                    // loaded and Loading, only the digest remains.
                    String joined = x30.I(me.j(new String[]{string12, string11}), " · ", null, null, null, 62);
                    // An empty join becomes null rather than an empty string, for example Loading
                    // without local audio leaves nothing to join.
                    String str3 = joined.length() == 0 ? null : joined;
                    View ttsRow = view.findViewById(R.id.rowConfigTts);
                    ttsRow.getClass();
                    String string13 = context.getString(R.string.settings_cell_tts);
                    string13.getClass();
                    SettingsScreenAction action8 = new SettingsScreenAction(settingsScreen, 9);
                    settingsScreen.bindHubRow(ttsRow, new HubRowModel(R.drawable.ic_text_to_speech, 0, string13, null, str3, null, false, action8, null, null, 1898));
                    View appearanceRow = view.findViewById(R.id.rowConfigAppearance);
                    appearanceRow.getClass();
                    String string14 = context.getString(R.string.settings_cell_appearance);
                    string14.getClass();
                    String str4 = settingsState.appearanceSummary;
                    SettingsScreenAction action9 = new SettingsScreenAction(settingsScreen, 2);
                    // Appearance differs from the other rows: it passes true where they pass
                    // false, and 1834 as the last argument.
                    settingsScreen.bindHubRow(appearanceRow, new HubRowModel(R.drawable.ic_palette, 0, string14, null, str4, null, true, action9, null, null, 1834));
                }
                return tp3.a;
            case 1:
                Unit unit = tp3.a;
                SettingsScreen settingsScreen2 = this.owner.settingsScreen;
                if (settingsScreen2 != null) {
                    // Kind 1 ignores the emitted value; the emission only triggers a state refresh
                    // on the screen.
                    settingsScreen2.refreshState();
                }
                return unit;
            default:
                Unit unit2 = tp3.a;
                SettingsScreen settingsScreen3 = this.owner.settingsScreen;
                if (settingsScreen3 != null) {
                    // Every kind other than 0 and 1 lands here and refreshes only the update row.
                    settingsScreen3.refreshUpdateRow();
                }
                return unit2;
        }
    }
}
