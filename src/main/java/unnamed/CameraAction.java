/*
 * Runs one of several camera-screen callbacks, chosen by a fixed mode number and reached through
 * execute(). Mode 0 and the default branch answer queries for the capture source and the requested
 * reading types. Each takes its answer from the frozen overlay's session state when the overlay is
 * frozen and that state has a value, and otherwise works it out from the settings and the language
 * profile. Mode 1 builds fresh settings, modes 2, 4 and 5 freeze the camera, close the screen or
 * open language setup, and modes 3 and 6 build prompts about OCR packs. Mode 6 hands a new mode-2
 * action to its prompt, so the prompt can freeze the camera.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;
import com.lorvirix.ui.LanguageSetupActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class CameraAction implements Supplier {
   public final int mode;
   public final CameraActivity activity;

   public CameraAction(CameraActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   // Each mode is a separate callback of the camera screen.
   @Override
   public final Object invoke() {
      return execute();
   }

   @Override
   public final Object execute() {
      // Values are read once up front so every branch shares the same store, camera source and
      // Unit result; frozenOverlay stays null unless a branch finds a frozen overlay.
      int mode = this.mode;
      SettingsStore cameraStore = SettingsStore.CAMERA;
      OverlayMode cameraSource = OverlayMode.CAMERA;
      CameraOverlayController frozenOverlay = null;
      Unit unit = Unit.INSTANCE;
      CameraActivity activity = this.activity;

      switch(mode) {
      case 0: {
         int initMarker = CameraActivity.INIT_MARKER;
         CameraOverlayController overlay = activity.cameraOverlay;
         // Session state is used only while the overlay is frozen; a live overlay falls through to
         // the settings even if it holds state.
         if(overlay != null && overlay.isFrozen()) {
            frozenOverlay = overlay;
         }

         OverlayMode source;
         if(frozenOverlay != null) {
            OverlaySourceStateOrchestrator sessionState = frozenOverlay.cameraSession.sessionState;
            source = sessionState.currentSource();
            // A frozen session with no current source also falls back to the settings below.
            if(source != null) {
               return source;
            }
         }

         AppSettings settings = activity.getSettings();
         // getClass() here and on each string below acts as a null check: a null value throws
         // NullPointerException before it is used.
         settings.getClass();
         source = settings.resolveCaptureSource(cameraSource);
         return source;
      }
      case 1: {
         int initMarker = CameraActivity.INIT_MARKER;
         return new AppSettings(activity);
      }
      case 2: {
         int initMarker = CameraActivity.INIT_MARKER;
         activity.setFrozen(true);
         return unit;
      }
      case 3: {
         int initMarker = CameraActivity.INIT_MARKER;
         // The prompt is shown only when all of these hold: the activity is alive, no popup with
         // an overlay is up, the camera overlay is not frozen, the prompt is unanswered for this
         // language, a pack is selected for the camera store, and there is a pack to switch to.
         // Any failing check returns Unit without showing anything.
         if(!activity.isFinishing() && !activity.isDestroyed()) {
            OverlayPopup popup = activity.overlayPopup;
            if(popup == null || popup.overlay == null) {
               CameraOverlayController overlay = activity.cameraOverlay;
               if(overlay == null || !overlay.isFrozen()) {
                  Category2 language = activity.getSettings().getCurrentLanguage();
                  String code = language.code;
                  AppSettings settings = activity.getSettings();
                  settings.getClass();
                  // The answered flag is kept per language: for code "de" the key is
                  // camera_slow_ocr_prompt_answered_de, and a missing key counts as unanswered.
                  if(!settings.prefs.getBoolean("camera_slow_ocr_prompt_answered_".concat(code), false)) {
                     OcrModelManager manager = OcrModelManager.INSTANCE;
                     Collapsible primaryPack = OcrModelManager.selectPack(activity, language, cameraStore);
                     if(primaryPack != null) {
                        ArrayList compatiblePacks = OcrModelManager.compatiblePacks(activity, language);
                        ScriptInfo profile = LanguageProfiles.getProfile(language);
                        // The alternative is chosen from the packs compatible with the language,
                        // the selected pack and the profile's default pack; null means no switch
                        // is offered.
                        Collapsible alternativePack = OcrModelManager.packToSwitchTo(compatiblePacks, primaryPack, profile.defaultPack);
                        if(alternativePack != null) {
                           OverlayAlertBuilder builder = new OverlayAlertBuilder(activity);
                           String title = activity.getString(R.string.slow_ocr_prompt_title);
                           title.getClass();
                           builder.title = title;
                           String message = activity.getString(R.string.slow_ocr_prompt_message_camera);
                           message.getClass();
                           builder.message = message;
                           String switchLabel = activity.getString(R.string.slow_ocr_prompt_switch);
                           switchLabel.getClass();
                           // The switch item uses the theme accent colour and runs TaskRunnable5
                           // with the alternative pack; the keep button runs PromptAction mode 2
                           // for the same language.
                           OverlayAlertBuilder.addItemTo(builder, switchLabel, ThemeUtilsKt.getThemeColor(activity, R.attr.ptAccent), 0, null,
                                 new TaskRunnable5(activity, language, alternativePack, 3), 12);
                           String keepLabel = activity.getString(R.string.slow_ocr_prompt_keep);
                           keepLabel.getClass();
                           builder.addButton(keepLabel, new PromptAction(activity, language, 2));
                           // Storing the popup in overlayPopup makes the popup check above skip
                           // the prompt on later calls while that popup has an overlay.
                           activity.overlayPopup = builder.build();
                           DetectionLogger logger = DetectionLogger.INSTANCE;
                           Log.d("DetectionLog",
                                 StringConcat.concat("camera slow-OCR prompt shown for ", code, " (selected=",
                                 ModelKeys.key(primaryPack), ")"));
                        }
                     }
                  }
               }
            }
         }

         return unit;
      }
      case 4: {
         int initMarker = CameraActivity.INIT_MARKER;
         activity.finish();
         return unit;
      }
      case 5: {
         int initMarker = CameraActivity.INIT_MARKER;
         // Clears the static holder before the launch, so the new setup screen does not see a
         // value left from an earlier visit.
         LanguageSetupActivity.sourceHolder = null;
         activity.startActivity(new Intent(activity, LanguageSetupActivity.class).putExtra("mode", "source"));
         return unit;
      }
      case 6: {
         int initMarker = CameraActivity.INIT_MARKER;
         CameraActivity promptActivity = this.activity;
         Category2 language = promptActivity.getSettings().getCurrentLanguage();
         OcrModelManager manager = OcrModelManager.INSTANCE;
         Collapsible primaryPack = OcrModelManager.selectPack(promptActivity, language, cameraStore);
         String packLabel;
         // With no selected pack the prompt gets an empty label rather than null.
         if(primaryPack != null) {
            packLabel = ModelKeys.key(primaryPack);
         } else {
            packLabel = "";
         }

         OverlayAlertBuilder builder = new OverlayAlertBuilder(promptActivity);
         // The prompt gets a mode-2 CameraAction, which freezes the camera, plus PromptAction
         // modes 0 and 1 for the language as its callbacks.
         ReaderOverlay.showPrompt(builder, promptActivity, language, packLabel, new CameraAction(promptActivity, 2),
               new PromptAction(promptActivity, language, 0), new PromptAction(promptActivity, language, 1), 128);
         builder.build();
         return unit;
      }
      // Any mode outside 0 to 6 lands here and returns the reading-type list, following the same
      // frozen-session-first rule as mode 0.
      default: {
         int initMarker = CameraActivity.INIT_MARKER;
         CameraOverlayController overlay = activity.cameraOverlay;
         if(overlay != null && overlay.isFrozen()) {
            frozenOverlay = overlay;
         }

         List types;
         if(frozenOverlay != null) {
            OverlaySourceStateOrchestrator sessionState = frozenOverlay.cameraSession.sessionState;
            types = sessionState.currentTypes();
            if(types != null) {
               return types;
            }
         }

         Map profiles = LanguageProfiles.profiles;
         // Without a usable frozen session, the types come from the camera source and the reading
         // type of the current language's profile.
         ReadingType readingType = LanguageProfiles.getProfile(activity.getSettings().getCurrentLanguage()).readingType;
         OverlayModes.INSTANCE.getClass();
         types = OverlayModes.resolveRequestedTypes(cameraSource, readingType);
         return types;
      }
      }
   }
}
