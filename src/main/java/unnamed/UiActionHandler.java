/*
 * Adapts many different state streams to a single ValueCollector: the integer kind chosen at
 * construction picks the branch of emit that runs, and target is the object that branch acts on.
 * Each branch casts the emitted value and the target to the types it expects, then pushes the
 * value into views, view models, a StringBuilder or state flows. Almost every path returns
 * UnitValue.INSTANCE. View fields that a branch needs are checked first and reported through
 * Checks.throwUninitialized when they are unset. A kind paired with the wrong target type fails
 * with ClassCastException on the first emission.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirix.R;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.ui.AnkiSettingsActivity;
import com.lorvirix.ui.DictionaryLookupActivity;
import com.lorvirix.ui.FlowLayout;
import com.lorvirix.ui.HotkeysSettingsActivity;
import com.lorvirix.ui.IconGesturesSettingsActivity;
import com.lorvirix.ui.PtCloudSettingsActivity;
import com.lorvirix.ui.TranslationServicesActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;

public final class UiActionHandler implements ValueCollector {
    /**
     * Branch selector for emit; 0 through 15 pick a case, and any other value falls into the
     * default branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its runtime type must match what that kind casts it to.
     */
    public final Object target;

    public UiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Refreshes the Anki settings rows from the row state: deck name, card type, and
                // the visibility of the edit-mapping row.
                AnkiRowState it = (AnkiRowState) value;
                AnkiSettingsActivity ankiSettingsActivity = (AnkiSettingsActivity) this.target;
                View deckRow = ankiSettingsActivity.rowAnkiDeck;
                if (deckRow == null) {
                    Checks.throwUninitialized("rowAnkiDeck");
                    // If the helper ever returned, throw null would still raise a
                    // NullPointerException, so the branch cannot go on with a null row.
                    throw null;
                }
                TextView deckValue = (TextView) deckRow.findViewById(R.id.tvRowValue);
                String deckName = it.deckName;
                // An empty deck name gets the placeholder, but a whitespace-only one is shown as
                // is. The card type below uses isBlank instead, so " " is shown for a deck while "
                // " for a card type is replaced.
                if (deckName.length() == 0) {
                    deckName = ankiSettingsActivity.getString(R.string.anki_deck_not_selected_subtitle);
                }
                deckValue.setText(deckName);
                View cardTypeRow = ankiSettingsActivity.rowAnkiCardType;
                if (cardTypeRow == null) {
                    Checks.throwUninitialized("rowAnkiCardType");
                    throw null;
                }
                TextView cardTypeValue = (TextView) cardTypeRow.findViewById(R.id.tvRowValue);
                String cardTypeName = it.cardTypeName;
                if (StringUtils2.isBlank(cardTypeName)) {
                    cardTypeName = ankiSettingsActivity.getString(R.string.anki_card_type_row_empty);
                }
                cardTypeValue.setText(cardTypeName);
                View mappingRow = ankiSettingsActivity.rowAnkiEditMapping;
                if (mappingRow == null) {
                    Checks.throwUninitialized("rowAnkiEditMapping");
                    throw null;
                }
                ((TextView) mappingRow.findViewById(R.id.tvRowValue)).setText("");
                View view = ankiSettingsActivity.rowAnkiEditMapping;
                if (view == null) {
                    Checks.throwUninitialized("rowAnkiEditMapping");
                    throw null;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The row and its divider are toggled from
                // the same flag so that they always appear together.
                view.setVisibility(it.showEditMapping ? 0 : 8);
                View view2 = ankiSettingsActivity.dividerAnkiEditMapping;
                if (view2 == null) {
                    Checks.throwUninitialized("dividerAnkiEditMapping");
                    throw null;
                }
                view2.setVisibility(it.showEditMapping ? 0 : 8);
                return UnitValue.INSTANCE;
            }
            case 1: {
                // The pair carries the previous result in first and the current result in second.
                // Both are used to pick a message, and the current one decides the action.
                IntPair intPair = (IntPair) value;
                BaseResult sceneItem = (BaseResult) intPair.first;
                BaseResult sceneItem2 = (BaseResult) intPair.second;
                TranslationCaptureController sceneController = (TranslationCaptureController) this.target;
                Context context = sceneController.context;
                SceneViewModel sceneViewModel = sceneController.stateHolder;
                String stringResource = SceneMessages.resolve(sceneItem, sceneItem2, sceneController.messageSource);
                // A resolved message is sent at most once per session. If previousSession is A and
                // activeSession is B, the message goes out and previousSession becomes B; a later
                // emission while B is still active sends nothing.
                if (stringResource != null) {
                    OcrHandle sceneRef = sceneController.previousSession;
                    OcrHandle sceneRef2 = sceneController.activeSession;
                    if (sceneRef != sceneRef2) {
                        sceneController.previousSession = sceneRef2;
                        sceneController.resultSink.accept(stringResource);
                    }
                }
                // The current result's type chooses one action; any type not listed, other than
                // DefaultSpec.INSTANCE, is reported as unhandled.
                if (sceneItem2 instanceof InProgressMessage) {
                    InProgressMessage sceneOpenAction = (InProgressMessage) sceneItem2;
                    SceneViewModel.openScene(sceneController.stateHolder, sceneOpenAction.message, false, null, null, null, 30);
                } else if (sceneItem2 instanceof TranslatingState) {
                    TranslatingState sceneLoadAction = (TranslatingState) sceneItem2;
                    // Translation restarts only when the current state differs from the previous
                    // one, so re-emitting an equal TranslatingState does not start a second
                    // translation.
                    if (!Checks.areEqual(sceneLoadAction, sceneItem)) {
                        String text = sceneLoadAction.originalText;
                        List segments = sceneLoadAction.segments;
                        OcrProvenance provenance = sceneLoadAction.ocrProvenance;
                        // The state is submitted with its last field null before start() is called
                        // for the same text.
                        sceneViewModel.submit(new TranslatingState(text, segments, provenance, null));
                        sceneViewModel.start(context, text);
                    }
                } else if (sceneItem2 instanceof SceneErrorAction) {
                    SceneErrorAction sceneErrorAction = (SceneErrorAction) sceneItem2;
                    // The error, no-text, navigation and default branches all clear stateSaved
                    // before acting.
                    sceneController.stateSaved = false;
                    sceneViewModel.showError(sceneErrorAction.result, context, null);
                } else if (sceneItem2 instanceof NoText) {
                    NoText sceneLookupAction = (NoText) sceneItem2;
                    sceneController.stateSaved = false;
                    SceneViewModel.openScene(sceneController.stateHolder, sceneLookupAction.message, false, sceneLookupAction.ocrProvenance, sceneLookupAction.screenshotPath, null, 18);
                } else if (sceneItem2 instanceof FailedResult4) {
                    FailedResult4 sceneNavigateAction = (FailedResult4) sceneItem2;
                    sceneController.stateSaved = false;
                    String target = sceneNavigateAction.message;
                    // The navigator is cleared before the navigation target is submitted, so the
                    // new target is not stacked on earlier ones.
                    sceneViewModel.navigator.clear();
                    sceneViewModel.submit(new SceneNavigation(target));
                } else {
                    if (!sceneItem2.equals(DefaultSpec.INSTANCE)) {
                        ErrorReporter.reportUnhandled();
                        // This is the one path that returns null instead of UnitValue.INSTANCE.
                        return null;
                    }
                    sceneController.stateSaved = false;
                    // In the default case the controller's lastState is handed to errorSink.
                    sceneController.errorSink.accept(sceneController.lastState);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                SettledBase settledBase = (SettledBase) value;
                ((UnaryCallback) this.target).accept(settledBase);
                return UnitValue.INSTANCE;
            }
            case 3: {
                AskingBase askingBase = (AskingBase) value;
                ((AskSectionController) this.target).render(askingBase);
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Updates the dictionary lookup screen: loading indicator, count or status text,
                // the results card and the adapter contents.
                LookupUiState lookupState = (LookupUiState) value;
                DictionaryLookupActivity dictionaryLookupActivity = (DictionaryLookupActivity) this.target;
                View view3 = dictionaryLookupActivity.loadingView;
                if (view3 == null) {
                    Checks.throwUninitialized("loadingView");
                    throw null;
                }
                boolean loading = lookupState.loading;
                List list = lookupState.entries;
                // The loading view and the count text are shown in turn, so exactly one of them is
                // visible.
                view3.setVisibility(loading ? 0 : 8);
                View view4 = dictionaryLookupActivity.countText;
                if (view4 == null) {
                    Checks.throwUninitialized("countView");
                    throw null;
                }
                view4.setVisibility(!loading ? 0 : 8);
                TextView textView = dictionaryLookupActivity.countText;
                if (textView == null) {
                    Checks.throwUninitialized("countView");
                    throw null;
                }
                String stringResource2 = "";
                // Status text priority when not loading: a plural count for a non-empty list, then
                // the error text, then "no results" for a non-blank query, otherwise empty. For
                // example, 3 entries gives the count form for 3, while an empty list with no error
                // and a query of "  " leaves the text empty.
                if (!loading) {
                    if (!list.isEmpty()) {
                        stringResource2 = dictionaryLookupActivity.getResources().getQuantityString(R.plurals.dictionary_entries_count, list.size(), Integer.valueOf(list.size()));
                    } else if (lookupState.error) {
                        stringResource2 = dictionaryLookupActivity.getString(R.string.dictionary_status_error);
                    } else if (!StringUtils2.isBlank(lookupState.query)) {
                        stringResource2 = dictionaryLookupActivity.getString(R.string.dictionary_status_no_results);
                    }
                }
                textView.setText(stringResource2);
                View view5 = dictionaryLookupActivity.resultsCard;
                if (view5 == null) {
                    Checks.throwUninitialized("resultsCard");
                    throw null;
                }
                view5.setVisibility(!list.isEmpty() ? 0 : 8);
                // This is a reference comparison: the adapter is refilled only when a new list
                // instance arrives, and pendingEntries remembers the last one bound.
                if (list != dictionaryLookupActivity.pendingEntries) {
                    dictionaryLookupActivity.pendingEntries = list;
                    ResultsAdapter resultsAdapter = dictionaryLookupActivity.resultList;
                    if (resultsAdapter == null) {
                        Checks.throwUninitialized("list");
                        throw null;
                    }
                    resultsAdapter.update(lookupState.query, null, list);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                // Rebuilds the hotkey settings screen: the quick-tile card, the five
                // always-present hotkey rows and the optional furigana section.
                HotkeysUiState hotkeyState = (HotkeysUiState) value;
                HotkeysSettingsActivity hotkeysSettingsActivity = (HotkeysSettingsActivity) this.target;
                boolean addTileVisible = hotkeyState.addTileVisible;
                boolean showFurigana = hotkeyState.showFuriganaSection;
                boolean tileAdded = hotkeyState.tileAdded;
                View view7 = hotkeysSettingsActivity.quickTileCard;
                if (view7 == null) {
                    Checks.throwUninitialized("cardQuickTile");
                    throw null;
                }
                view7.setVisibility(addTileVisible ? 0 : 8);
                // The add-tile row is set up only while its card is visible; a hidden card keeps
                // whatever state it last had.
                if (addTileVisible) {
                    View view8 = hotkeysSettingsActivity.quickTileAddRow;
                    if (view8 == null) {
                        Checks.throwUninitialized("rowAddQuickTile");
                        throw null;
                    }
                    ((TextView) view8.findViewById(R.id.tvRowTitle)).setText(hotkeysSettingsActivity.getString(R.string.quick_tile_add_row_title));
                    View view9 = hotkeysSettingsActivity.quickTileAddRow;
                    if (view9 == null) {
                        Checks.throwUninitialized("rowAddQuickTile");
                        throw null;
                    }
                    TextView textView2 = (TextView) view9.findViewById(R.id.tvRowSubtitle);
                    View view10 = hotkeysSettingsActivity.quickTileAddRow;
                    if (view10 == null) {
                        Checks.throwUninitialized("rowAddQuickTile");
                        throw null;
                    }
                    ImageView imageView2 = (ImageView) view10.findViewById(R.id.ivRowIcon);
                    // Once the tile is added, the row shows a check tinted with the accent colour
                    // and stops taking clicks or focus. Otherwise it shows an add icon tinted with
                    // the muted colour and gets a click action.
                    if (tileAdded) {
                        textView2.setText(R.string.quick_tile_added_row_subtitle);
                        // findViewById may return null when the row layout has no icon, so each
                        // use of the icon is guarded.
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.ic_check);
                        }
                        if (imageView2 != null) {
                            imageView2.setImageTintList(ColorStateList.valueOf(ThemeAttrs.getThemeColor(hotkeysSettingsActivity, R.attr.ptAccent)));
                        }
                        View view11 = hotkeysSettingsActivity.quickTileAddRow;
                        if (view11 == null) {
                            Checks.throwUninitialized("rowAddQuickTile");
                            throw null;
                        }
                        view11.setOnClickListener(null);
                        View view12 = hotkeysSettingsActivity.quickTileAddRow;
                        if (view12 == null) {
                            Checks.throwUninitialized("rowAddQuickTile");
                            throw null;
                        }
                        view12.setClickable(false);
                        View view13 = hotkeysSettingsActivity.quickTileAddRow;
                        if (view13 == null) {
                            Checks.throwUninitialized("rowAddQuickTile");
                            throw null;
                        }
                        view13.setFocusable(false);
                    } else {
                        textView2.setText(R.string.quick_tile_add_row_subtitle);
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.ic_add);
                        }
                        if (imageView2 != null) {
                            imageView2.setImageTintList(ColorStateList.valueOf(ThemeAttrs.getThemeColor(hotkeysSettingsActivity, R.attr.ptTextMuted)));
                        }
                        View view14 = hotkeysSettingsActivity.quickTileAddRow;
                        if (view14 == null) {
                            Checks.throwUninitialized("rowAddQuickTile");
                            throw null;
                        }
                        view14.setClickable(true);
                        View view15 = hotkeysSettingsActivity.quickTileAddRow;
                        if (view15 == null) {
                            Checks.throwUninitialized("rowAddQuickTile");
                            throw null;
                        }
                        view15.setFocusable(true);
                        View view16 = hotkeysSettingsActivity.quickTileAddRow;
                        if (view16 == null) {
                            Checks.throwUninitialized("rowAddQuickTile");
                            throw null;
                        }
                        view16.setOnClickListener(new ClickAction(15, hotkeysSettingsActivity));
                    }
                    // The subtitle is made visible in both states.
                    textView2.setVisibility(0);
                }
                View view17 = hotkeysSettingsActivity.translationRow;
                if (view17 == null) {
                    Checks.throwUninitialized("rowHotkeyTranslation");
                    throw null;
                }
                String string = hotkeysSettingsActivity.getString(R.string.hotkey_show_translations_title);
                String translationHotkey = hotkeyState.translationHotkey;
                String string2 = hotkeysSettingsActivity.getString(R.string.hotkey_show_translations_dialog_title);
                // Each bindRow call takes the row, its title, the current hotkey text, the dialog
                // title, and two view-model method references, one that sets the hotkey and one
                // that clears it.
                hotkeysSettingsActivity.bindRow(view17, string, translationHotkey, string2, new UnaryMethodReference(1, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "setTranslationHotkey", "setTranslationHotkey(Ljava/lang/String;)V", 0, 0, 21), new NullaryMethodReference(0, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "clearTranslationHotkey", "clearTranslationHotkey()V", 0, 0, 4));
                View view18 = hotkeysSettingsActivity.translationTapRow;
                if (view18 == null) {
                    Checks.throwUninitialized("rowHotkeyTranslationTap");
                    throw null;
                }
                String string3 = hotkeysSettingsActivity.getString(R.string.hotkey_auto_translation_title);
                String translationTapHotkey = hotkeyState.translationTapHotkey;
                String string4 = hotkeysSettingsActivity.getString(R.string.hotkey_auto_translation_dialog_title);
                hotkeysSettingsActivity.bindRow(view18, string3, translationTapHotkey, string4, new UnaryMethodReference(1, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "setTranslationTapHotkey", "setTranslationTapHotkey(Ljava/lang/String;)V", 0, 0, 22), new NullaryMethodReference(0, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "clearTranslationTapHotkey", "clearTranslationTapHotkey()V", 0, 0, 5));
                View view19 = hotkeysSettingsActivity.captureTapRow;
                if (view19 == null) {
                    Checks.throwUninitialized("rowHotkeyCaptureTap");
                    throw null;
                }
                String string5 = hotkeysSettingsActivity.getString(R.string.hotkey_capture_screen_title);
                String captureTapHotkey = hotkeyState.captureTapHotkey;
                String string6 = hotkeysSettingsActivity.getString(R.string.hotkey_capture_screen_dialog_title);
                hotkeysSettingsActivity.bindRow(view19, string5, captureTapHotkey, string6, new UnaryMethodReference(1, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "setCaptureTapHotkey", "setCaptureTapHotkey(Ljava/lang/String;)V", 0, 0, 23), new NullaryMethodReference(0, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "clearCaptureTapHotkey", "clearCaptureTapHotkey()V", 0, 0, 6));
                View view20 = hotkeysSettingsActivity.gameLanguageTapRow;
                if (view20 == null) {
                    Checks.throwUninitialized("rowHotkeyChangeGameLanguageTap");
                    throw null;
                }
                // The change-language and tap-to-lookup rows use the same string for both the row
                // title and the dialog title.
                String string7 = hotkeysSettingsActivity.getString(R.string.icon_action_change_game_language);
                String changeGameLanguageTapHotkey = hotkeyState.changeGameLanguageTapHotkey;
                String string8 = hotkeysSettingsActivity.getString(R.string.icon_action_change_game_language);
                hotkeysSettingsActivity.bindRow(view20, string7, changeGameLanguageTapHotkey, string8, new UnaryMethodReference(1, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "setChangeGameLanguageTapHotkey", "setChangeGameLanguageTapHotkey(Ljava/lang/String;)V", 0, 0, 24), new NullaryMethodReference(0, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "clearChangeGameLanguageTapHotkey", "clearChangeGameLanguageTapHotkey()V", 0, 0, 7));
                View view21 = hotkeysSettingsActivity.tapToLookupRow;
                if (view21 == null) {
                    Checks.throwUninitialized("rowHotkeyTapToLookupTap");
                    throw null;
                }
                String string9 = hotkeysSettingsActivity.getString(R.string.icon_action_tap_to_lookup);
                String tapToLookupTapHotkey = hotkeyState.tapToLookupTapHotkey;
                String string10 = hotkeysSettingsActivity.getString(R.string.icon_action_tap_to_lookup);
                hotkeysSettingsActivity.bindRow(view21, string9, tapToLookupTapHotkey, string10, new UnaryMethodReference(1, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "setTapToLookupTapHotkey", "setTapToLookupTapHotkey(Ljava/lang/String;)V", 0, 0, 25), new NullaryMethodReference(0, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "clearTapToLookupTapHotkey", "clearTapToLookupTapHotkey()V", 0, 0, 1));
                View view22 = hotkeysSettingsActivity.furiganaSection;
                if (view22 == null) {
                    Checks.throwUninitialized("sectionFurigana");
                    throw null;
                }
                // The furigana section is shown or hidden as a whole; its rows are bound only
                // while it is shown.
                view22.setVisibility(showFurigana ? 0 : 8);
                if (showFurigana) {
                    // The furigana label depends on the state's hint kind. It becomes the section
                    // header and the format argument for both furigana row titles and dialog
                    // titles.
                    String string11 = hotkeysSettingsActivity.getString(OverlayMode.FURIGANA.getLabelRes(hotkeyState.hintKind));
                    View view23 = hotkeysSettingsActivity.furiganaHeader;
                    if (view23 == null) {
                        Checks.throwUninitialized("headerFurigana");
                        throw null;
                    }
                    ((TextView) view23.findViewById(R.id.tvGroupTitle)).setText(string11);
                    View view24 = hotkeysSettingsActivity.furiganaRow;
                    if (view24 == null) {
                        Checks.throwUninitialized("rowHotkeyFurigana");
                        throw null;
                    }
                    String string12 = hotkeysSettingsActivity.getString(R.string.hotkey_show_hint_title, string11);
                    String furiganaHotkey = hotkeyState.furiganaHotkey;
                    String string13 = hotkeysSettingsActivity.getString(R.string.hotkey_show_hint_dialog_title, string11);
                    hotkeysSettingsActivity.bindRow(view24, string12, furiganaHotkey, string13, new UnaryMethodReference(1, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "setFuriganaHotkey", "setFuriganaHotkey(Ljava/lang/String;)V", 0, 0, 19), new NullaryMethodReference(0, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "clearFuriganaHotkey", "clearFuriganaHotkey()V", 0, 0, 2));
                    View view25 = hotkeysSettingsActivity.furiganaTapRow;
                    if (view25 == null) {
                        Checks.throwUninitialized("rowHotkeyFuriganaTap");
                        throw null;
                    }
                    String string14 = hotkeysSettingsActivity.getString(R.string.hotkey_auto_hint_title, string11);
                    String furiganaTapHotkey = hotkeyState.furiganaTapHotkey;
                    String string15 = hotkeysSettingsActivity.getString(R.string.hotkey_auto_hint_dialog_title, string11);
                    hotkeysSettingsActivity.bindRow(view25, string14, furiganaTapHotkey, string15, new UnaryMethodReference(1, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "setFuriganaTapHotkey", "setFuriganaTapHotkey(Ljava/lang/String;)V", 0, 0, 20), new NullaryMethodReference(0, hotkeysSettingsActivity.getViewModel(), HotkeyViewModel.class, "clearFuriganaTapHotkey", "clearFuriganaTapHotkey()V", 0, 0, 3));
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Fills the drag, hold and tap option groups in that order. Each group is
                // populated with its action values, the current choice, the hint, and a setter on
                // the repository view model.
                IconGestureBindings gestureState = (IconGestureBindings) value;
                IconGesturesSettingsActivity iconGesturesSettingsActivity = (IconGesturesSettingsActivity) this.target;
                LazyViewModelProvider viewModel = iconGesturesSettingsActivity.viewModel;
                ViewGroup viewGroup = iconGesturesSettingsActivity.dragGroup;
                // The checks are nested, so a missing drag group stops before anything is
                // populated, while a missing hold group fails after drag has already been filled.
                if (viewGroup != null) {
                    iconGesturesSettingsActivity.populateOptions(viewGroup, DragActionValues.values, gestureState.drag, gestureState.hint, new MultiActionHandler(1, (RepositoryViewModel) viewModel.getValue(), RepositoryViewModel.class, "setDragAction", "setDragAction(Lcom/lorvirix/DragAction;)V", 0, 0, 26));
                    ViewGroup viewGroup2 = iconGesturesSettingsActivity.holdGroup;
                    if (viewGroup2 != null) {
                        iconGesturesSettingsActivity.populateOptions(viewGroup2, HoldActionValues.values, gestureState.hold, gestureState.hint, new MultiActionHandler(1, (RepositoryViewModel) viewModel.getValue(), RepositoryViewModel.class, "setHoldAction", "setHoldAction(Lcom/lorvirix/HoldAction;)V", 0, 0, 27));
                        ViewGroup viewGroup3 = iconGesturesSettingsActivity.tapGroup;
                        if (viewGroup3 != null) {
                            iconGesturesSettingsActivity.populateOptions(viewGroup3, TapActionValues.values, gestureState.tap, gestureState.hint, new MultiActionHandler(1, (RepositoryViewModel) viewModel.getValue(), RepositoryViewModel.class, "setTapAction", "setTapAction(Lcom/lorvirix/TapAction;)V", 0, 0, 28));
                            return UnitValue.INSTANCE;
                        }
                        Checks.throwUninitialized("optionsTap");
                        throw null;
                    }
                    Checks.throwUninitialized("optionsHold");
                    throw null;
                }
                Checks.throwUninitialized("optionsDrag");
                throw null;
            }
            case 7: {
                // Accumulates each emitted string into the target StringBuilder, in emission
                // order.
                String text = (String) value;
                ((StringBuilder) this.target).append(text);
                return UnitValue.INSTANCE;
            }
            case 8: {
                Unit ignore = (Unit) value;
                HomeRouteViewModel homeRouteViewModel = (HomeRouteViewModel) this.target;
                // The Unit value only signals a change; the route is recomputed from the view
                // model's own state and written to routeState.
                homeRouteViewModel.routeState.setValue(homeRouteViewModel.deriveRoute());
                return UnitValue.INSTANCE;
            }
            case 9: {
                Map map = (Map) value;
                // The holder must already contain the translation set; an empty holder is reported
                // as uninitialized before any state is read.
                Object obj = ((ObjectRef) this.target).value;
                if (obj == null) {
                    Checks.throwUninitialized("translations");
                    throw null;
                }
                KeyedValueSet translations = (KeyedValueSet) obj;
                MutableStateFlow state = (MutableStateFlow) translations.state.entry;
                Object previous;
                TranslationEntry entry;
                // Retries until the state is swapped; a complete entry is kept unchanged.
                do {
                    previous = state.getValue();
                    entry = (TranslationEntry) previous;
                    // A complete entry is written back as the same object. An incomplete one is
                    // replaced by an entry built from the map after dropBlankValues, and the new
                    // entry is still marked incomplete.
                    if (!entry.complete) {
                        entry = new TranslationEntry(translations.dropBlankValues(map), false);
                    }
                } while (!state.compareAndSet(previous, entry));
                return UnitValue.INSTANCE;
            }
            case 10: {
                int intValue = ((Number) value).intValue();
                PtCloudSettingsActivity ptCloudSettingsActivity = (PtCloudSettingsActivity) this.target;
                // The numeric value itself is unused; any emission triggers a full updateUi
                // refresh.
                ptCloudSettingsActivity.updateUi();
                return UnitValue.INSTANCE;
            }
            case 11: {
                boolean enabled = ((Boolean) value).booleanValue();
                Unit unit = UnitValue.INSTANCE;
                FrameProvider frameProvider = (FrameProvider) ((SessionController) this.target).sourceHolder.get();
                // Nothing happens unless a frame provider exists and reports a cursor.
                if ((frameProvider != null ? frameProvider.getCursor() : null) != null) {
                    if (!enabled) {
                        ((SessionController) this.target).reconciler.cancel();
                        ((SessionController) this.target).wasEmpty = true;
                        // When the session is disabled, the reconciler is cancelled and wasEmpty
                        // is set. The popup controller then comes from the legacy platform if the
                        // forceLegacy flag is on or the API level is below 30, and from the modern
                        // one otherwise, and is attached to the controller's display.
                        PopupController2 handle = (CaptureFlags.forceLegacy || Build.VERSION.SDK_INT < 30 ? LegacyPlatform.INSTANCE : ModernPlatform.INSTANCE).getPopupController();
                        if (handle != null) {
                            handle.attach(((SessionController) this.target).displayId);
                        }
                    } else {
                        SessionStateMachine sessionStateMachine = ((SessionController) this.target).reconciler;
                        // stopRequested is set before cancel and kick, so the restarted state
                        // machine already sees the stop request.
                        sessionStateMachine.stopRequested = true;
                        sessionStateMachine.cancel();
                        SessionStateMachine.kick(((SessionController) this.target).reconciler);
                    }
                }
                return unit;
            }
            case 12: {
                Unit ignore2 = (Unit) value;
                // Recomputes the settings summary on each Unit signal and stores a copy of the
                // current state that carries the fresh language, hotkey, theme, display and cloud
                // summaries and the session activity flag.
                SettingsSummaryViewModel settingsViewModel = (SettingsSummaryViewModel) this.target;
                MutableStateFlow uiState = settingsViewModel.uiState;
                SettingsState current = (SettingsState) uiState.getValue();
                String languageName = settingsViewModel.languageName();
                // The language label is built from the target language tag and variant, with a
                // Locale parsed from that same tag.
                String languageLabel = Category2.displayName(settingsViewModel.settings.targetLanguageTag(), settingsViewModel.settings.targetVariant(), Locale.forLanguageTag(settingsViewModel.settings.targetLanguageTag()));
                String hotkeys = settingsViewModel.hotkeysSummary();
                String theme = settingsViewModel.themeSummary();
                String cloud = settingsViewModel.cloudSummary();
                boolean sessionActive = AppConfig.getSession().isActive();
                uiState.setValue(SettingsState.copy(current, languageName, languageLabel, null, null, hotkeys, theme, settingsViewModel.displaySummary(), null, null, false, cloud, sessionActive, null, 0, 13196));
                return UnitValue.INSTANCE;
            }
            case 13: {
                long generation = ((Number) value).longValue();
                TimerController timerController = (TimerController) this.target;
                // The timer fires only for a generation other than lastStart, while enabled and
                // with a pending timer. With lastStart at 5, an emission of 5 does nothing, and 6
                // fires if the other two conditions hold.
                if (generation != timerController.lastStart && timerController.enabledSource.get() && timerController.pendingTimer != null) {
                    timerController.fire();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                int intValue2 = ((Number) value).intValue();
                if (((TranslationServicesActivity) this.target).onlineController == null) {
                    Checks.throwUninitialized("onlineController");
                    throw null;
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                int ignore3 = ((Number) value).intValue();
                Unit unit2 = UnitValue.INSTANCE;
                WordDetailBinder wordDetailBinder = (WordDetailBinder) this.target;
                FlowLayout box = wordDetailBinder.badgeLayout;
                // The lens is rewired only when the badge layout and the written word are both
                // present and the setting is enabled; otherwise the emission is ignored.
                if (box != null) {
                    String word = wordDetailBinder.written;
                    if (word != null && wordDetailBinder.settings.isEnabled()) {
                        wordDetailBinder.wireLens(box, word);
                    }
                }
                return unit2;
            }
            default: {
                // Values that are not AskingBase throw ClassCastException here.
                // NoOpAction.INSTANCE is ignored, and any other value runs the Supplier held in
                // the target ref's element.
                if (Checks.areEqual((AskingBase) value, NoOpAction.INSTANCE)) {
                    return UnitValue.INSTANCE;
                }
                ((Supplier) ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element).execute();
                return UnitValue.INSTANCE;
            }
        }
    }
}
