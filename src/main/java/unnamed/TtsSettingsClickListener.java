/*
 * Handles clicks on the online voice service settings screen, with variant choosing the button.
 * Variant 0 acts as back, 1 opens a preset menu, 2 saves, 3 tests the service, 4 applies a typed
 * model name, and any other value asks before removing the service. The cases share two of the
 * activity's jobs: loadJob, which is cancelled whenever the model panel closes, and pendingJob,
 * which guards the test. Every case works through the activity's own fields and methods, so the
 * listener holds no state beyond the variant.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.lorvirix.R;
import com.lorvirix.ui.OnlineTtsServiceActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TtsSettingsClickListener implements View.OnClickListener {
    public final int variant;
    public final OnlineTtsServiceActivity activity;

    public TtsSettingsClickListener(OnlineTtsServiceActivity onlineTtsServiceActivity, int i) {
        this.variant = i;
        this.activity = onlineTtsServiceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        int i2 = 0;
        OnlineTtsServiceActivity onlineTtsServiceActivity = this.activity;
        switch (i) {
            case 0: {
                View view2 = onlineTtsServiceActivity.modelPanel;
                // modelPanel is a late-initialized view, and reading it before setup throws with
                // its name.
                if (view2 == null) {
                    KotlinChecks.throwUninitialized("modelPanel");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE. With the panel open, back cancels any model load
                // and closes only the panel; with it closed, back cancels a running test and
                // leaves the screen.
                if (view2.getVisibility() == 0) {
                    Job backgroundJob = onlineTtsServiceActivity.loadJob;
                    if (backgroundJob != null) {
                        backgroundJob.cancel(null);
                    }
                    onlineTtsServiceActivity.showModelPanel(false);
                } else {
                    Job backgroundJob2 = onlineTtsServiceActivity.pendingJob;
                    if (backgroundJob2 != null) {
                        backgroundJob2.cancel(null);
                    }
                    onlineTtsServiceActivity.finish();
                }
                return;
            }
            case 1: {
                int i3 = OnlineTtsServiceActivity.STABLE_FLAG;
                view.getClass();
                PopupMenu popupMenu = new PopupMenu(onlineTtsServiceActivity, view, 8388613);
                // Each preset becomes one menu item whose id and order are its index in ENTRIES,
                // so the first preset gets 0.
                Iterator it = SerializerRegistry.ENTRIES.iterator();
                int i4 = 0;
                while (true) {
                    EntryIterator entryIterator = (EntryIterator) it;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    Object next = entryIterator.next();
                    int i5 = i4 + 1;
                    // If the counter overflows past Integer.MAX_VALUE it turns negative, and it is
                    // rejected before it is used as an item id.
                    if (i4 < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    SerializerRegistry serializerRegistry = (SerializerRegistry) next;
                    Menu menu = popupMenu.getMenu();
                    int titleRes;
                    // Only two presets have titles. Any other entry hits an assertion, and this
                    // return leaves the menu unshown.
                    switch (PresetWhenMappings.$EnumSwitchMapping$0[serializerRegistry.ordinal()]) {
                        case 1:
                            titleRes = R.string.voice_service_preset_openai;
                            break;
                        case 2:
                            titleRes = R.string.voice_service_preset_elevenlabs;
                            break;
                        default:
                            ThrowHelper.throwAssertionError();
                            return;
                    }
                    menu.add(0, i4, i4, onlineTtsServiceActivity.getString(titleRes));
                    i4 = i5;
                }
                popupMenu.setOnMenuItemClickListener(new ServiceMenuClickListener(onlineTtsServiceActivity));
                popupMenu.show();
                return;
            }
            case 2: {
                int i6 = OnlineTtsServiceActivity.STABLE_FLAG;
                onlineTtsServiceActivity.saveService();
                return;
            }
            case 3: {
                Job backgroundJob3 = onlineTtsServiceActivity.pendingJob;
                // A test starts only when no test job exists or the last one has finished, so taps
                // during a running test do nothing.
                if (backgroundJob3 == null || !backgroundJob3.isActive()) {
                    Object systemService = onlineTtsServiceActivity.getSystemService("input_method");
                    systemService.getClass();
                    ((InputMethodManager) systemService).hideSoftInputFromWindow(onlineTtsServiceActivity.findViewById(android.R.id.content).getWindowToken(), 0);
                    OnlineTtsConfig onlineTtsConfig = onlineTtsServiceActivity.buildConfig();
                    String apiKey = onlineTtsServiceActivity.getApiKey();
                    ArrayList failures = RequestTemplateParser.INSTANCE.validateTemplate(onlineTtsConfig, apiKey);
                    int size = failures.size();
                    Object obj;
                    // first failure other than a missing model, or null
                    do {
                        if (i2 >= size) {
                            obj = null;
                            break;
                        }
                        obj = failures.get(i2);
                        i2++;
                    } while ((ExtractionFailure) obj == ExtractionFailure.NO_MODEL);
                    // With failures [NO_MODEL, X], X's message is shown; with [NO_MODEL] alone,
                    // failure is null and the test starts.
                    ExtractionFailure failure = (ExtractionFailure) obj;
                    if (failure != null) {
                        String message = onlineTtsServiceActivity.getString(OnlineTtsServiceActivity.errorMessageRes(failure));
                        message.getClass();
                        onlineTtsServiceActivity.showError(message);
                        return;
                    }
                    // Testing mode is switched on before launch, and the new job is kept in
                    // pendingJob so the check above sees it.
                    onlineTtsServiceActivity.setTesting(true);
                    onlineTtsServiceActivity.pendingJob = CoroutineLauncher.launch(Lifecycles.scopeOf(onlineTtsServiceActivity), null, null, new OnlineTtsModelCheck(onlineTtsConfig, apiKey, onlineTtsServiceActivity, null), 3);
                    return;
                }
                return;
            }
            case 4: {
                EditText editText = onlineTtsServiceActivity.otherModelField;
                if (editText == null) {
                    KotlinChecks.throwUninitialized("etOtherModel");
                    throw null;
                }
                // The text is trimmed, and blank input does nothing. Otherwise the same string
                // fills both fields of the chosen model, so " m1 " becomes OnlineTtsChoice("m1",
                // "m1").
                String string = StringUtils.trim(editText.getText().toString()).toString();
                if (string.length() > 0) {
                    onlineTtsServiceActivity.selectedModel = new OnlineTtsChoice(string, string);
                    Job backgroundJob4 = onlineTtsServiceActivity.loadJob;
                    if (backgroundJob4 != null) {
                        backgroundJob4.cancel(null);
                    }
                    onlineTtsServiceActivity.showModelPanel(false);
                    onlineTtsServiceActivity.updateModelLabel();
                }
                return;
            }
            default: {
                int i7 = OnlineTtsServiceActivity.STABLE_FLAG;
                // Removal happens only from this dialog. The remove item, colored with the danger
                // and accent-on theme colors, runs OnlineTtsAction(activity, 0), and a cancel
                // button is added with no action.
                OverlayAlertBuilder overlayAlertBuilder = new OverlayAlertBuilder(onlineTtsServiceActivity);
                String string2 = onlineTtsServiceActivity.getString(R.string.voice_service_remove_confirm_title);
                string2.getClass();
                overlayAlertBuilder.title = string2;
                String string3 = onlineTtsServiceActivity.getString(R.string.voice_service_remove_confirm_message);
                string3.getClass();
                overlayAlertBuilder.message = string3;
                String string4 = onlineTtsServiceActivity.getString(R.string.voice_service_remove);
                string4.getClass();
                OverlayAlertBuilder.addItem(overlayAlertBuilder, string4, ThemeUtilsKt.getThemeColor(onlineTtsServiceActivity, R.attr.ptDanger), ThemeUtilsKt.getThemeColor(onlineTtsServiceActivity, R.attr.ptAccentOn), null, new OnlineTtsAction(onlineTtsServiceActivity, 0), 8);
                String string5 = onlineTtsServiceActivity.getString(R.string.btn_cancel);
                string5.getClass();
                OverlayAlertBuilder.addButton(overlayAlertBuilder, string5, null, 2);
                overlayAlertBuilder.build();
                return;
            }
        }
    }
}
