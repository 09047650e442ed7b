/*
 * Routes clicks from many unrelated screens through one listener: the constructor stores three
 * context objects and a kind, and onClick casts those objects to the types that kind expects and
 * runs that action. Kinds 0 to 11 each have their own case, and any other kind runs the default
 * case, which toggles a dictionary switch. The actions include picking a deck, editing a field
 * mapping, clearing a search box, choosing an audio candidate, cycling an overlay mode, confirming
 * deletion of an OCR pack, saving an API key, accepting terms and choosing a capture region.
 * Because each object's type depends on kind, a listener built with objects that don't match its
 * kind fails with ClassCastException on its first click. Every case returns after its own work, so
 * no case falls through into another.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Job;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.DeepLSettingsActivity;
import com.lorvirix.ui.PtCloudTermsActivity;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClickHandler2 implements View.OnClickListener {
    // Selects which of the merged click actions this listener runs.
    public final int kind;
    /**
     * These hold context objects whose types depend on kind; for kind 9, for example, they are the
     * terms activity, the terms version and the locale.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last in the argument list, and each case in onClick reads first, second and third
     * in that order.
     */
    public ClickHandler2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public final void onClick(View view) {
        // Only case 10 assigns and uses host; it is declared here, outside the switch.
        final PopupController2 host;
        switch (this.kind) {
            case 0:
                final AnkiDeckApi self = (AnkiDeckApi) this.first;
                final Map.Entry deckEntry = (Map.Entry) this.second;
                final Finishable dialog = (Finishable) this.third;
                // The entry key is read as a long deck id, so any Number key works, and the entry
                // value is used as the deck name.
                final long deckId = ((Number) deckEntry.getKey()).longValue();
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously; the deck name and the dialog callback then receive the same key
                // and value.
                final SharedPreferences.Editor editor = self.prefs.edit();
                editor.putLong("anki_deck_id", deckId);
                editor.apply();
                self.setDeckName((String) deckEntry.getValue());

                ((uy0) dialog.callback).invoke(deckEntry.getKey(), deckEntry.getValue());
                return;
            case 1:
                final FieldMappingView view2 = (FieldMappingView) this.first;
                final String fieldName = (String) this.second;
                final TextView fieldText = (TextView) this.third;
                TernaryOperation op = view2.op;
                // A field without a mapping is passed to op as ContentSource.NONE instead of null.
                ContentSource current = (ContentSource) view2.mappings.get(fieldName);
                if (current == null) {
                    current = ContentSource.NONE;
                }
                // The CallbackSwitch built with kind 0 carries this view, the field name and its
                // TextView into op along with the field's current source.
                op.apply(
                        fieldName,
                        current,
                        new CallbackSwitch(view2, fieldName, fieldText, 0));
                return;
            case 2:
                final ImageButton button = (ImageButton) this.first;
                final EditText query = (EditText) this.second;
                final Transformer listener = (Transformer) this.third;
                // Focus is sampled before the text is cleared, and the query field only takes
                // focus if the clear button held it; the listener then receives the emptied field.
                boolean keepFocus = button.isFocused();
                query.setText("");
                if (keepFocus) query.requestFocus();
                listener.transform(query);
                return;
            case 3:
                final SettingsHolder holder = (SettingsHolder) this.first;
                final SettingsSectionBuilder builder = (SettingsSectionBuilder) this.second;
                final ViewHostDelegate host2 = (ViewHostDelegate) this.third;
                // The holder gets a freshly created config before refresh, so the host redraws
                // from the new values.
                holder.config = builder.createConfig();
                host2.refresh();
                return;
            case 4:
                final SettingsSectionBuilder builder2 = (SettingsSectionBuilder) this.first;
                final AudioSource source = (AudioSource) this.second;
                final AudioCandidate candidate = (AudioCandidate) this.third;
                // The four corner fields take the source id, the candidate key, the candidate
                // title resolved against the builder's context, and the attribution.
                builder2.topLeftCorner = source.getId();
                builder2.topRightCorner = candidate.key;
                builder2.bottomLeftCorner = candidate.title.resolve((android.content.Context) builder2.context);
                builder2.bottomRightCorner = candidate.attribution;

                // A provider is re-rendered only when it has both a group container and an entry
                // in choices; a provider that has a container but no choices is skipped.
                for (AudioSource provider : (List<AudioSource>) ModelSourceProvider.sources) {
                    LinearLayout groupContainer = (LinearLayout) ((HashMap) builder2.groupContainers).get(provider.getId());
                    if (groupContainer == null) continue;
                    if (!((HashMap) builder2.choices).containsKey(provider.getId())) continue;
                    builder2.renderChoices(provider, groupContainer);
                }

                // After re-rendering, bindState receives a continuation that carries the source,
                // the builder and the candidate.
                builder2.bindState(new TranslationRunContinuation(source, builder2, candidate, null, 1));
                return;
            case 5:
                final ExpandablePanel panel = (ExpandablePanel) this.first;
                final TextView tv4 = (TextView) this.second;
                final ReadingType rt = (ReadingType) this.third;
                Transformer listener2 = panel.modeListener;
                List modes = (List) panel.availableModes.get();
                // With modes [A, B, C] and current C, the next index is (2 + 1) % 3 = 0, so A is
                // sent to the listener. A mode missing from the list gives indexOf -1 and also
                // picks the first mode, while an empty list makes the modulo throw
                // ArithmeticException.
                OverlayMode mode = (OverlayMode) panel.currentMode.get();
                // Advance to the next mode, wrapping around at the end of the list.
                listener2.transform((OverlayMode) modes.get((modes.indexOf(mode) + 1) % modes.size()));
                // currentMode is read again after the listener runs, so the label shows the mode
                // it holds at that point, labelled for the reading type rt.
                String modeName = panel.context.getString(((OverlayMode) panel.currentMode.get()).labelFor(rt));
                tv4.setText(modeName);
                return;
            case 6:
                final CaptureOverlaySettingsActivity ctx = (CaptureOverlaySettingsActivity) this.first;
                final Category2 lang = (Category2) this.second;
                final Collapsible pack = (Collapsible) this.third;

                // Languages whose two pack files are both present.
                final Set<Category2> fullyPackLangs = new HashSet<>();
                for (Category2 code : Category2.ALL) {
                    if (SuspendHelper.fileFor(ctx, code).exists()
                            && SuspendHelper.altFileFor(ctx, code).exists()) {
                        fullyPackLangs.add(code);
                    }
                }

                // Other such languages that share at least one name with this pack.
                List<Category2> groupable = new ArrayList<>();
                for (Category2 code : fullyPackLangs) {
                    // The pack's own language is excluded, and languages whose config is null or
                    // lists no names are skipped.
                    if (code == lang) continue;
                    Collapsible other = OcrModelManager.configFor(ctx, code, null, 12);
                    if (other == null) continue;
                    Set otherNames = other.getNames();
                    if (otherNames == null || otherNames.isEmpty()) continue;
                    for (String n : (Set<String>) otherNames) {
                        if (pack.getNames().contains(n)) {
                            groupable.add(code);
                            break;
                        }
                    }
                }
                final List<Category2> finalGroupable = groupable;

                // The shared languages are sorted and then joined one per line into the block that
                // the shared-pack message lists.
                final List<Category2> sorted = CollectionUtils.sortedBy(finalGroupable, new ComparatorFactory(4));
                final CharSequence sharedNamesBlock = CollectionUtils.joinToString(sorted, "\n", null, null, new ValueMapper(6), 30);

                // Each check asks whether the pack is referenced through the camera or the import
                // backend token of the OCR scope; together the two results choose which note is
                // appended.
                boolean cameraUsesThis = CaptureOverlaySettingsActivity.isReferenced(ctx, pack, new BoundMethodRef(1, ctx.getOcrScope(), AnkiDeckApi.class, "cameraOcrBackendToken", "cameraOcrBackendToken(Lcom/lorvirix/language/SourceLangId;)Ljava/lang/String;", 0, 0, 10));
                boolean importUsesThis = CaptureOverlaySettingsActivity.isReferenced(ctx, pack, new BoundMethodRef(1, ctx.getOcrScope(), AnkiDeckApi.class, "importOcrBackendToken", "importOcrBackendToken(Lcom/lorvirix/language/SourceLangId;)Ljava/lang/String;", 0, 0, 11));

                // With no shared languages the plain message is used, and otherwise the shared
                // variant also lists them. If both camera and import reference the pack, only the
                // combined note is appended after a blank line, never two separate notes.
                String baseMsg = sorted.isEmpty()
                        ? ctx.getString(R.string.settings_ocr_delete_msg, LanguageNames.displayNameFor(pack, ctx))
                        : ctx.getString(R.string.settings_ocr_delete_shared_msg, LanguageNames.displayNameFor(pack, ctx), sharedNamesBlock);
                String msg = baseMsg;
                if (cameraUsesThis && importUsesThis) {
                    msg = CommonHelpers.concatThree(msg, "\n\n", ctx.getString(R.string.settings_ocr_delete_camera_import_note));
                } else if (cameraUsesThis) {
                    msg = CommonHelpers.concatThree(msg, "\n\n", ctx.getString(R.string.settings_ocr_delete_camera_note));
                } else if (importUsesThis) {
                    msg = CommonHelpers.concatThree(msg, "\n\n", ctx.getString(R.string.settings_ocr_delete_import_note));
                }

                OverlayAlertBuilder builder3 = new OverlayAlertBuilder(ctx);
                builder3.title = ctx.getString(R.string.settings_ocr_delete_title, LanguageNames.displayNameFor(pack, ctx));
                builder3.message = msg;
                String string = ctx.getString(R.string.settings_ocr_delete_confirm);
                int dangerColor = ThemeUtilsKt.getThemeColor(ctx, R.attr.ptDanger);

                // The confirm button is styled with the theme's danger and accent-on colors, and
                // pressing it runs DispatchTask3 of kind 7 for this activity and pack.
                OverlayAlertBuilder.addButton(builder3, string, dangerColor, ThemeUtilsKt.getThemeColor(ctx, R.attr.ptAccentOn), null, new DispatchTask3(7, ctx, pack), 8);
                OverlayAlertBuilder.show(builder3, null, null, 3);
                builder3.build();
                return;
            case 7:
                final EditText editText = (EditText) this.first;
                final String providerTypeName = (String) this.second;
                final DeepLSettingsActivity activity = (DeepLSettingsActivity) this.third;
                // The key is trimmed first, so a key made only of spaces counts as blank.
                String apiKey = StringUtils.trim(editText.getText().toString()).toString();
                ServiceInstance existingInstance = OnlineServiceStore.findInstance(providerTypeName);
                // Empty save with no pre-existing instance → no-op.
                if (existingInstance == null && StringUtils.isBlank(apiKey)) {
                    activity.finish();
                    return;
                }
                // An existing instance is copied with its flag set to whether a key was entered,
                // so a blank save keeps the instance with that flag false. A new instance is
                // created for TranslationBackend.DEEPL with the flag true.
                ServiceInstance toSave = existingInstance != null
                        ? ServiceInstance.copy(existingInstance, StringUtils.isBlank(apiKey) ? false : true, null, null, 251)
                        : new ServiceInstance(
                                providerTypeName, TranslationBackend.DEEPL, true, null, null, null, 248);
                // The session is saved with the trimmed key, which is blank only when an instance
                // already existed, and the screen then closes.
                AccountSessionManager.saveSession(activity, toSave, apiKey);
                activity.finish();
                return;
            case 8:
                final LanguageListBuilder builder4 = (LanguageListBuilder) this.first;
                final View view3 = (View) this.second;
                final LanguageRow row = (LanguageRow) this.third;
                // The keyboard is hidden from the clicked view's window before onSelected runs;
                // when the manager is null, hiding is skipped and selection still happens.
                InputMethodManager manager = builder4.context.getSystemService(InputMethodManager.class);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view3.getWindowToken(), 0);
                }
                row.onSelected.invoke();
                return;
            case 9:
                final Activity act = (PtCloudTermsActivity) this.first;
                final String version = (String) this.second;
                final String locale = (String) this.third;
                // -1 is Activity.RESULT_OK, and the caller receives the accepted terms version and
                // locale as extras.
                act.setResult(-1, new Intent()
                                .putExtra("extra_terms_version", version)
                                .putExtra("extra_terms_locale", locale));
                act.finish();
                return;
            case 10:
                final RecyclerViewHolder holder2 = (RegionRowViewHolder) this.first;
                final RegionPickerSheet sheet2 = (RegionPickerSheet) this.second;
                final ServicesAdapter adapter = (ServicesAdapter) this.third;
                // getAdapterPosition returns -1 when the holder has no bound position, and the
                // range check also rejects positions beyond the region list; in either case the
                // click does nothing.
                int pos = holder2.getAdapterPosition();
                if (pos != -1 && pos >= 0 && pos < sheet2.regions.size()) {
                    final LiveRegion region = (LiveRegion) sheet2.regions.get(pos);
                    // The chosen id is stored on the sheet and saved for the sheet's display id
                    // before anything is drawn.
                    sheet2.selectedRegion = region.id;
                    AnkiDeckApi prefs = sheet2.prefs;
                    prefs.setDisplayRegion(sheet2.displayId, sheet2.selectedRegion);

                    // A missing service, a null state, or a state that is not TRUE all count as
                    // not capturing.
                    CaptureService svc = CaptureService.instance;
                    boolean capturing = false;
                    if (svc != null) {
                        MutableLiveData state = svc.captureState;
                        if (state != null) {
                            capturing = Boolean.TRUE.equals(state.getValue());
                        }
                    }
                    // Only show the region on the current display while no capture is running.
                    if (!capturing) {
                        Display display = sheet2.getCurrentDisplay();
                        if (display != null) {
                            // LegacyFlags.USE_LEGACY forces the legacy host, and otherwise API 30
                            // and above use the modern host; a null host or a null display skips
                            // showing the region.
                            if (LegacyFlags.USE_LEGACY) {
                                host = LegacyHost.INSTANCE.getHost();
                            } else {
                                host = Build.VERSION.SDK_INT >= 30
                                        ? ModernHost.INSTANCE.getHost()
                                        : LegacyHost.INSTANCE.getHost();
                            }
                            if (host != null) host.showOn(display, region);
                        }
                    }

                    // The selection listener runs even while a capture is running, and the whole
                    // adapter is then redrawn so the newly selected row shows.
                    kotlin.jvm.functions.Function0 listener3 = sheet2.selectionListener;
                    if (listener3 != null) listener3.invoke();

                    adapter.notifyDataSetChanged();
                }
                return;
            case 11:
                final WordDetailBinder binder = (WordDetailBinder) this.first;
                final String word = (String) this.second;
                final Category2 fromCode = (Category2) this.third;
                // The load is started with the language first, the word second and null as the
                // third argument.
                binder.startLoad(fromCode, word, null);
                return;
            default:
                final MaterialSwitch toggle = (MaterialSwitch) this.first;
                final YomitanDictionaryDetailActivity activity3 = (YomitanDictionaryDetailActivity) this.second;
                final String imageUrl = (String) this.third;
                // The switch is flipped at once, before any background work starts, and the new
                // state is what the coroutine receives.
                boolean checked = !toggle.isChecked();
                toggle.setChecked(checked);

                // The previous job is read before it is replaced and is handed to the new
                // coroutine together with the activity, the URL and the new state. The application
                // must be a LorviRixApplication, because its scope is used to launch the
                // coroutine.
                Job job = activity3.toggleJob;
                Application app = activity3.getApplication();

                activity3.toggleJob = CoroutineBuilders.launch(((LorviRixApplication) app).scope, null, null, new DictionaryDetailCoroutine(job, activity3, imageUrl, checked, null), 3);
                return;
        }
    }
}
