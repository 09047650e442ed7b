/*
 * A single Transformer class serves as many different callbacks, and caseId picks which one a
 * given instance acts as. The value field holds the object captured for that case, and transform
 * casts both value and its argument to the types that case expects. Most cases do their work for
 * its side effects and return Unit.INSTANCE. Others compute and return a result: a label string, a
 * Boolean, a crop region, a lookup row or a match group. The (Mutex, Object) constructor always
 * builds case 25, so transform on that instance unlocks the mutex.
 */
package unnamed;

import kotlin.text.MatchGroupCollection;
import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import okhttp3.Call;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.sync.Mutex;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;
import com.lorvirix.ui.AddOnlineServiceActivity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.IconGesturesSettingsActivity;
import com.lorvirix.ui.LlmBackendSettingsActivity;
import com.lorvirix.ui.TranslationServicesActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionHandler2 implements Transformer {
    /**
     * Selects the branch in transform. Values 0 to 28 have their own branch, and any other value
     * falls to default, which treats value as an OverlayPopup.
     */
    public final int caseId;
    /**
     * The captured receiver for the chosen case; its runtime type must match what that case casts
     * it to, or transform throws ClassCastException.
     */
    public final Object value;

    /**
     * The waiter argument is ignored; the instance is fixed to case 25.
     */
    public ActionHandler2(Mutex mutex, Object waiter) {
        caseId = 25;
        this.value = mutex;
    }

    @Override
    public final Object transform(Object obj) {
        // i starts as 8, View.GONE, for case 10; z and z2 are the consumed and keyboard-like flags
        // that case 16 fills in.
        int i = 8;
        boolean z = true;
        boolean z2 = false;
        switch (this.caseId) {
            case 0:
                Object collectionBase = this.value;
                // Prints the collection itself as a placeholder instead of calling its toString,
                // which would recurse without end when a collection contains itself.
                return obj == collectionBase ? "(this Collection)" : String.valueOf(obj);
            case 1:
                CustomRegionDialogFragment customRegionDialogFragment = (CustomRegionDialogFragment) this.value;
                LiveRegion liveRegion = (LiveRegion) obj;
                // getClass() on the argument throws NullPointerException for null, so this and the
                // later getClass() calls act as non-null checks before any field is read.
                liveRegion.getClass();
                customRegionDialogFragment.regionX0 = liveRegion.x0;
                customRegionDialogFragment.regionX1 = liveRegion.x1;
                customRegionDialogFragment.regionY0 = liveRegion.y0;
                customRegionDialogFragment.regionY1 = liveRegion.y1;
                return Unit.INSTANCE;
            case 2:
                HostActivity hostActivity = (HostActivity) this.value;
                LlmProvider llmProvider = (LlmProvider) obj;
                llmProvider.getClass();
                return TranslatorFactory.presetDisplayName(hostActivity, llmProvider);
            case 3:
                Releaser releaser = (Releaser) this.value;
                ((ReleaseRequest) obj).getClass();
                releaser.release();
                return Unit.INSTANCE;
            case 4:
                CardTypePickerDialog cardTypePickerDialog = (CardTypePickerDialog) this.value;
                ModelInfo modelInfo = (ModelInfo) obj;
                modelInfo.getClass();
                // Copies the chosen model's id, name and field list into the arguments of a new
                // field-mapping dialog; the mode argument is the name() of the picker's
                // segmentType.
                long modelId = modelInfo.modelId;
                String modelName = modelInfo.modelName;
                Collection fields = modelInfo.fieldNames;
                ResultData resultData = cardTypePickerDialog.segmentType;
                resultData.getClass();
                AnkiFieldMappingDialog ankiFieldMappingDialog = new AnkiFieldMappingDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("model_id", modelId);
                bundle.putString("model_name", modelName);
                bundle.putStringArray("field_names", (String[]) fields.toArray(new String[0]));
                bundle.putString("mode", resultData.name());
                ankiFieldMappingDialog.setArguments(bundle);
                ankiFieldMappingDialog.selectionCallback = new SelectionCallback(cardTypePickerDialog, 1);
                // The parent manager is read while the picker is still attached, so the mapping
                // dialog is shown on the same manager the picker belonged to.
                FragmentManager sourceHolder = cardTypePickerDialog.getParentFragmentManager();
                cardTypePickerDialog.dismiss();
                ankiFieldMappingDialog.show(sourceHolder, "AnkiFieldMappingDialog");
                return Unit.INSTANCE;
            case 5:
                ContentSourcePickerDialog contentSourcePickerDialog = (ContentSourcePickerDialog) this.value;
                ContentSource contentSource = (ContentSource) obj;
                contentSource.getClass();
                // The progress callback is optional; when it is null the source is dropped, but
                // the picker is still closed below.
                Transformer transformer = contentSourcePickerDialog.progressCallback;
                if (transformer != null) {
                    transformer.transform(contentSource);
                }
                contentSourcePickerDialog.S(false, false);
                return Unit.INSTANCE;
            case 6:
                CropRect cropSpec = (CropRect) this.value;
                Bitmap bitmap = (Bitmap) obj;
                // The crop spec is resolved against the actual bitmap size, so the same CropRect
                // adapts to screenshots of any resolution.
                return cropSpec.resolve(bitmap.getWidth(), bitmap.getHeight());
            case 7:
                ((ScreenshotCropSession) this.value).job.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ContextProvider3 contextProvider3 = (ContextProvider3) this.value;
                OverlayAlertBuilder overlayAlertBuilder = (OverlayAlertBuilder) obj;
                overlayAlertBuilder.getClass();
                // Fills the alert with the no-LLM content; the SwitchRunnable built with code 8 is
                // handed in for the dialog to use as its action.
                TranslationServicesLauncher.populateNoLlmDialog(overlayAlertBuilder, contextProvider3.getContext(), new SwitchRunnable(8, contextProvider3));
                return Unit.INSTANCE;
            case 9:
                SettingsSectionBuilder settingsSectionBuilder = (SettingsSectionBuilder) this.value;
                Context context = (Context) settingsSectionBuilder.context;
                // A true result turns game audio on. A false result unchecks the switch, if it has
                // been created, and shows a long toast, because Toast length 1 is LENGTH_LONG.
                if (((Boolean) obj).booleanValue()) {
                    CaptureService captureService = CaptureService.instance;
                    AudioConsentHelper.setAudioEnabled(context, true);
                } else {
                    MaterialSwitch materialSwitch = (MaterialSwitch) settingsSectionBuilder.gameAudioSwitch;
                    if (materialSwitch != null) {
                        materialSwitch.setChecked(false);
                    }
                    Toast.makeText(context, R.string.anki_game_audio_permission_denied, 1).show();
                }
                return Unit.INSTANCE;
            case 10:
                TextView textView = (TextView) this.value;
                // Shows the text view (VISIBLE, 0) when the flag is true; otherwise it keeps the
                // initial 8 and hides it as GONE.
                if (((Boolean) obj).booleanValue()) {
                    i = 0;
                }
                int i2 = CameraActivity.DEFAULT_MODE;
                textView.setVisibility(i);
                return Unit.INSTANCE;
            case 11:
                BoxOverlayView boxOverlayView = (BoxOverlayView) this.value;
                Boolean bool = (Boolean) obj;
                bool.getClass();
                // Both listeners are optional; the laid-out callback always runs before the
                // settled callback receives the flag.
                ey0 callback = boxOverlayView.onBoxesLaidOut;
                if (callback != null) {
                    callback.invoke();
                }
                Transformer transformer2 = boxOverlayView.onBoxesSettled;
                if (transformer2 != null) {
                    transformer2.transform(bool);
                }
                return Unit.INSTANCE;
            case 12:
                BoxedValue boxedValue = (BoxedValue) this.value;
                DismissReason dismissReason = (DismissReason) obj;
                int i3 = CaptureOverlaySettingsActivity.DEFAULT_MODE;
                dismissReason.getClass();
                // Only a dismissal by the user cancels the stored job; other dismiss reasons leave
                // it running.
                if (dismissReason == DismissReason.USER) {
                    Job ingestMarkerFactory = (Job) boxedValue.value;
                    if (ingestMarkerFactory != null) {
                        ingestMarkerFactory.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 13:
                CaptureService captureService2 = (CaptureService) this.value;
                int iIntValue = ((Integer) obj).intValue();
                CaptureService captureServiceInstance = CaptureService.instance;
                // Runs only while the service is live and no prompt popup is stored in
                // captureTask; because a shown prompt is stored there, repeated calls do not stack
                // prompts.
                if (captureService2.isLive() && captureService2.captureTask == null) {
                    AppSettings appSettings = new AppSettings(captureService2);
                    Category2 activeLanguage = appSettings.currentLanguage();
                    // The answered flag is kept per language code, for example the key
                    // slow_ocr_prompt_answered_xx for code xx, so answering for one language does
                    // not silence the prompt for another.
                    if (!appSettings.prefs.getBoolean("slow_ocr_prompt_answered_".concat(activeLanguage.code), false)) {
                        OcrModelManager ocrModelManager = OcrModelManager.INSTANCE;
                        // Every lookup from here to the window manager can give up early: a
                        // missing selected pack, a missing alternative pack, a missing host, or a
                        // missing display service or window manager returns without prompting.
                        Collapsible selectedPack = OcrModelManager.selectPack(captureService2, activeLanguage);
                        if (selectedPack == null) {
                            return Unit.INSTANCE;
                        }
                        Collapsible alternativePack = OcrModelManager.packToSwitchTo(OcrModelManager.compatiblePacks(captureService2, activeLanguage), selectedPack, LanguageProfiles.getProfile(activeLanguage).packHint);
                        if (alternativePack == null) {
                            return Unit.INSTANCE;
                        }
                        // The modern host provider is used on API 30 and above unless
                        // Flags.forceLegacyHost forces the legacy one.
                        OverlayHost3 windowHost = (!Flags.forceLegacyHost && Build.VERSION.SDK_INT >= 30 ? ModernHostProvider.INSTANCE : LegacyHostProvider.INSTANCE).get();
                        if (windowHost == null) {
                            return Unit.INSTANCE;
                        }
                        DisplayManager displayManager = (DisplayManager) captureService2.getSystemService(DisplayManager.class);
                        if (displayManager == null) {
                            return Unit.INSTANCE;
                        }
                        // The integer argument is the display id to prompt on; when that display
                        // is gone, display 0 (the default display) is tried before giving up.
                        Display display = displayManager.getDisplay(iIntValue);
                        if (display == null && (display = displayManager.getDisplay(0)) == null) {
                            return Unit.INSTANCE;
                        }
                        // A display context is needed so the WindowManager it returns places the
                        // overlay on that display and not on the service's default one.
                        Context contextCreateDisplayContext = captureService2.createDisplayContext(display);
                        contextCreateDisplayContext.getClass();
                        WindowManager windowManager = (WindowManager) contextCreateDisplayContext.getSystemService(WindowManager.class);
                        WindowManagerWrapper windowManagerWrapper = windowManager != null ? new WindowManagerWrapper(windowManager) : null;
                        if (windowManagerWrapper == null) {
                            return Unit.INSTANCE;
                        }
                        ContextThemeWrapper contextWrapContextWithTheme = ThemeUtilsKt.wrapContextWithTheme(contextCreateDisplayContext);
                        // The tracked overlay is hidden while the prompt is up; the failure branch
                        // below makes it visible again.
                        Controller controller = captureService2.overlayTracker;
                        if (controller != null) {
                            controller.setVisibleState(false);
                        }
                        OverlayAlertBuilder overlayAlertBuilder2 = new OverlayAlertBuilder(contextWrapContextWithTheme, windowHost, windowManagerWrapper, display.getDisplayId());
                        String string = captureService2.getString(R.string.slow_ocr_prompt_title);
                        string.getClass();
                        overlayAlertBuilder2.message = string;
                        String string2 = captureService2.getString(R.string.slow_ocr_prompt_message, captureService2.getString(R.string.settings_title), captureService2.getString(R.string.settings_cell_capture_overlay), captureService2.getString(R.string.settings_header_ocr));
                        string2.getClass();
                        overlayAlertBuilder2.title = string2;
                        String string3 = captureService2.getString(R.string.slow_ocr_prompt_switch);
                        string3.getClass();
                        // The switch button uses the theme's ptAccent color, and its ActionTask3
                        // carries the settings, language and alternative pack it needs to apply
                        // the change; the keep button gets a CallbackSwitch with the same settings
                        // and language.
                        OverlayAlertBuilder.addStyledButton(overlayAlertBuilder2, string3, ThemeUtilsKt.getThemeColor(contextWrapContextWithTheme, R.attr.ptAccent), 0, null, new ActionTask3(captureService2, appSettings, activeLanguage, alternativePack, 0), 12);
                        String string4 = captureService2.getString(R.string.slow_ocr_prompt_keep);
                        string4.getClass();
                        overlayAlertBuilder2.addButton(string4, new CallbackSwitch(captureService2, appSettings, activeLanguage, 3));
                        OverlayPopup overlayPopupShowAsOverlay = overlayAlertBuilder2.showAsOverlay();
                        // A null overlay after showAsOverlay means attaching failed, so the prompt
                        // is only logged and the hidden overlay is shown again.
                        if (overlayPopupShowAsOverlay.overlay == null) {
                            DetectionLogger detectionLogger = DetectionLogger.INSTANCE;
                            Log.d("DetectionLog", "slow-OCR prompt failed to attach (display " + display.getDisplayId() + ")");
                            Controller controller2 = captureService2.overlayTracker;
                            if (controller2 != null) {
                                controller2.setVisibleState(true);
                            }
                        } else {
                            DetectionLogger detectionLogger2 = DetectionLogger.INSTANCE;
                            String str = activeLanguage.code;
                            int displayId = display.getDisplayId();
                            String label = LanguageLabels.describe(selectedPack);
                            Log.d("DetectionLog", "slow-OCR prompt shown for " + str + " on display " + displayId + " (selected=" + label + ")");
                            // Storing the popup makes the check on captureTask above skip later
                            // prompts while this one is held.
                            captureService2.captureTask = overlayPopupShowAsOverlay;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 14:
                DictionaryHelper.Companion dictionaryQueries = DictionaryHelper.Companion;
                // Reads the headword and reading for the given entry id from the captured
                // database.
                return DictionaryHelper.loadHeadwordAndReading((SQLiteDatabase) this.value, ((Long) obj).longValue());
            case 15:
                ((FuriganaController) this.value).handle((CaptureRequest3) obj, null);
                return Unit.INSTANCE;
            case 16:
                HotkeySetupDialogFragment hotkeySetupDialogFragment = (HotkeySetupDialogFragment) this.value;
                KeyEvent keyEvent = (KeyEvent) obj;
                Set ignoredKeyCodes = HotkeySetupDialogFragment.ignoredKeyCodes;
                keyEvent.getClass();
                LorviRixAccessibilityService accessibilityService = LorviRixAccessibilityService.instance;
                // The Boolean returned tells the caller whether the key was taken. Events that are
                // not from a game controller, or whose key code is in the ignored set, are refused
                // and are not posted.
                if (!TileAccessHelper.isGameControllerEvent(keyEvent) || HotkeySetupDialogFragment.ignoredKeyCodes.contains(keyEvent.getKeyCode())) {
                    z = false;
                } else {
                    // 257 is InputDevice.SOURCE_KEYBOARD, so only events whose source has all
                    // keyboard bits are checked further for being keyboard-like.
                    if ((keyEvent.getSource() & 257) == 257) {
                        if (LorviRixAccessibilityService.keyboardKeyCodes.contains(keyEvent.getKeyCode())) {
                            z2 = true;
                        } else {
                            // If the key character map cannot be loaded, the key is treated as
                            // printing, so an unknown keyboard key still counts as keyboard-like.
                            boolean printingKey = true;
                            try {
                                printingKey = keyEvent.isPrintingKey();
                            } catch (KeyCharacterMap.UnavailableException e) {
                                Log.w("PlayTranslateA11y", "isPrintingKey unavailable for keyCode=" + keyEvent.getKeyCode(), e);
                            }
                            if (printingKey) {
                                z2 = true;
                            }
                        }
                    }
                    // Handling is posted to the dialog's handler, so it runs after this callback
                    // returns; z2 tells the task whether the key looked like a keyboard key.
                    hotkeySetupDialogFragment.handler.post(new HotkeyKeyEventTask(keyEvent, hotkeySetupDialogFragment, z2));
                }
                return Boolean.valueOf(z);
            case 17:
                IconGesturesSettingsActivity iconGesturesSettingsActivity = (IconGesturesSettingsActivity) this.value;
                Disposable disposable = (Disposable) obj;
                int i4 = IconGesturesSettingsActivity.DEFAULT_MODE;
                disposable.getClass();
                // A Disposable passed here triggers the activity's close confirmation; the
                // disposable itself is only null-checked.
                iconGesturesSettingsActivity.confirmClose();
                return Unit.INSTANCE;
            case 18:
                TranslationController translationController = (TranslationController) this.value;
                DismissReason dismissReason2 = (DismissReason) obj;
                dismissReason2.getClass();
                // Any dismissal, whatever its reason, cancels the pending translation job if one
                // exists.
                Job pending = (Job) translationController.pendingQueue;
                if (pending != null) {
                    pending.cancel(null);
                }
                return Unit.INSTANCE;
            case 19:
                // The HTTP call is cancelled only when a non-null Throwable arrives; a null
                // argument leaves it alone.
                if (((Throwable) obj) != null) {
                    ((Call) this.value).cancel();
                }
                return Unit.INSTANCE;
            case 20:
                LanguageListBuilder languageListBuilder = (LanguageListBuilder) this.value;
                DismissReason dismissReason3 = (DismissReason) obj;
                dismissReason3.getClass();
                // Cancels the builder's running job on any dismissal reason.
                Job listener = languageListBuilder.job;
                if (listener != null) {
                    listener.cancel(null);
                }
                return Unit.INSTANCE;
            case 21:
                LlmBackendSettingsActivity llmBackendSettingsActivity = (LlmBackendSettingsActivity) this.value;
                BackendChoice backendChoice = (BackendChoice) obj;
                int i5 = LlmBackendSettingsActivity.DEFAULT_MODE;
                backendChoice.getClass();
                // Only records the chosen backend on the activity; nothing is applied here.
                llmBackendSettingsActivity.selectedChoice = backendChoice;
                return Unit.INSTANCE;
            case 22:
                WordLookupView wordLookupView = (WordLookupView) this.value;
                TypedIndex typedIndex = (TypedIndex) obj;
                typedIndex.getClass();
                // Builds the lookup row from the word, reading and senses of the indexed entry,
                // plus the view's text for entries without definitions.
                return new LookupResult(typedIndex.source.data.word, typedIndex.source.data.reading, typedIndex.source.data.senses, wordLookupView.noDefinitionsText);
            case 23:
                DispatchTask3 dispatchTask3 = (DispatchTask3) this.value;
                DismissReason dismissReason4 = (DismissReason) obj;
                MainState mainState = MainActivity.lastState;
                dismissReason4.getClass();
                // The task runs only for a user dismissal.
                if (dismissReason4 == DismissReason.USER) {
                    dispatchTask3.execute();
                }
                return Unit.INSTANCE;
            case 24:
                // Returns the match group at that index from the captured collection.
                return ((MatchGroupCollection) this.value).get(((Integer) obj).intValue());
            case 25:
                ((Mutex) this.value).unlock(null);
                return Unit.INSTANCE;
            case 26:
                Function2 function2 = (Function2) this.value;
                GroupSource outcome = (GroupSource) obj;
                outcome.getClass();
                // Only ListPair outcomes reach the two-argument callback, as first and second; any
                // other GroupSource is ignored.
                if (outcome instanceof ListPair) {
                    ListPair outcomePair = (ListPair) outcome;
                    function2.invoke(outcomePair.first, outcomePair.second);
                }
                return Unit.INSTANCE;
            case 27:
                OnlineServicesSection onlineServicesSection = (OnlineServicesSection) this.value;
                ServiceBackend serviceRow = (ServiceBackend) obj;
                serviceRow.getClass();
                ArrayList arrayList = AddOnlineServiceActivity.PRESETS;
                TranslationServicesActivity translationServicesActivity = onlineServicesSection.activity;
                // OpenAI-type service rows get a formatted label that adds the joined list of
                // OpenAI-compatible types to the row's name; all other rows use the plain display
                // name.
                if ((serviceRow instanceof ServiceItem) && ((ServiceItem) serviceRow).type == TranslationBackend.OPENAI) {
                    String rowName = serviceRow.displayName(translationServicesActivity);
                    String openAiTypes = ServiceFilters.joinOpenAiTypes(translationServicesActivity);
                    String string5 = translationServicesActivity.getString(R.string.add_service_openai_providers_fmt, rowName, openAiTypes);
                    string5.getClass();
                    return string5;
                }
                return serviceRow.displayName(translationServicesActivity);
            case 28:
                OpenAiBackend openAiBackend = (OpenAiBackend) this.value;
                ModelEntry modelEntry = (ModelEntry) obj;
                // When the rateListener flag is false, every model passes; otherwise a model
                // passes only if StringsKt.C accepts its ownedBy or ownedBy is system, openai or
                // openai-internal.
                return Boolean.valueOf(!((Boolean) openAiBackend.rateListener.get()).booleanValue() || StringsKt.C(modelEntry.ownedBy) || modelEntry.ownedBy.equals("system") || modelEntry.ownedBy.equals("openai") || modelEntry.ownedBy.equals("openai-internal"));
            default:
                OverlayPopup overlayPopup = (OverlayPopup) this.value;
                Activity activity = (Activity) obj;
                Unit unit = Unit.INSTANCE;
                activity.getClass();
                // Nothing is attached when the popup is already dismissed or the activity is
                // finishing or destroyed, so a stale popup never binds to a dying window.
                if (!overlayPopup.dismissed && !activity.isFinishing() && !activity.isDestroyed()) {
                    HostActivity hostActivity2 = activity instanceof HostActivity ? (HostActivity) activity : null;
                    DialogOwner dialogOwner;
                    Dialog dialog;
                    // A dialog is looked for only when the activity is a HostActivity with a
                    // dialog owner; otherwise dialog stays null.
                    if (hostActivity2 != null && (dialogOwner = hostActivity2.dialogOwner()) != null) {
                        dialog = DialogExtractor.findDialog(dialogOwner);
                    } else {
                        dialog = null;
                    }
                    Window window;
                    View decorView;
                    // Prefer the topmost dialog's window; fall back to the activity's own decor view
                    if (dialog == null || (window = dialog.getWindow()) == null || (decorView = window.getDecorView()) == null) {
                        decorView = activity.getWindow().getDecorView();
                        decorView.getClass();
                    }
                    // The popup is attached first and then told which activity holds it.
                    overlayPopup.attachTo((ViewGroup) decorView);
                    overlayPopup.activity = activity;
                    Application application = activity.getApplication();
                    LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(overlayPopup);
                    // The lifecycle callback is registered on the whole Application and kept on
                    // the popup as lifecycleCallback.
                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    overlayPopup.lifecycleCallback = lifecycleCallbacks;
                    View overlayView = overlayPopup.overlay;
                    if (overlayView != null) {
                        // The attach-state listener is added only when the popup has an overlay
                        // view.
                        overlayView.addOnAttachStateChangeListener(new AttachListener(overlayPopup, 0));
                    }
                    ComponentDialog registryDialog = dialog instanceof ComponentDialog ? (ComponentDialog) dialog : null;
                    OnBackPressedDispatcher registry = null;
                    OnBackPressedDispatcher dialogRegistry;
                    // Back handling goes to the dialog's dispatcher when the dialog is a
                    // ComponentDialog with one; otherwise it goes to the activity's dispatcher if
                    // the activity owns one.
                    if (registryDialog != null && (dialogRegistry = registryDialog.getOnBackPressedDispatcher()) != null) {
                        registry = dialogRegistry;
                    } else {
                        OnBackPressedDispatcherOwner registryActivity = activity instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) activity : null;
                        if (registryActivity != null) {
                            registry = registryActivity.getOnBackPressedDispatcher();
                        }
                    }
                    if (registry != null) {
                        // The back callback is registered only when a dispatcher was found, and it
                        // is kept on the popup as its disposable.
                        Disposable popupDisposable = new Disposable(3, overlayPopup, false);
                        registry.addCallback(popupDisposable);
                        overlayPopup.disposable = popupDisposable;
                    }
                }
                return unit;
        }
    }

    public ActionHandler2(int caseId, Object value) {
        this.caseId = caseId;
        this.value = value;
    }
}
