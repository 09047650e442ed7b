/*
 * Reacts to values sent to a suspend callback for a MainActivity, choosing the reaction by the
 * integer kind given at construction. Kind 0 routes a MainState to an onboarding page or to the
 * ready home screen, and on the ready path may then offer the quick settings tile and explain an
 * earlier system kill. Kind 1 takes a pair of previous and current results and drives the
 * TranslationCoordinator and the result fragment. Kind 2 passes a translation event to
 * TranslationUiHelper, and any other kind treats the value as text to translate. State is shared
 * through the activity's fields and the static MainActivity.lastState and targetLangSet.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import android.app.ApplicationExitInfo;
import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixTileService;
import com.lorvirix.R;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.TranslationResultFragment;

import app.ocr.NavTarget;

/**
 * One class serves several subscriptions, and the value passed to invoke must have the type that
 * the branch for kind casts it to.
 */
public final class MainActivityEffectHandler implements SuspendCallback {
    /**
     * Selects the branch of invoke: 0, 1, 2, or any other value for plain text.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityEffectHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Continuation continuation) {
        int i = this.kind;
        if (i == 0) {
            MainState mainState = (MainState) obj;
            // A null state is ignored: nothing is shown and previousState is left unchanged,
            // though UnitValue.INSTANCE is still returned.
            if (mainState != null) {
                MainActivity mainActivity = this.activity;
                // These static fields are set here only while lastState is still null, so the tile
                // prompt below judges by the state present at that point. Example: a first
                // OnboardingState stays in lastState even after later ReadyState values arrive.
                if (MainActivity.lastState == null) {
                    MainActivity.lastState = mainState;
                    MainActivity.targetLangSet = mainActivity.getAppSettings().prefs.contains("target_lang");
                }
                // previousState is the state routed on the prior call; it is read here and
                // replaced at the end of this branch.
                MainState mainState2 = mainActivity.previousState;
                Backend backend = LegacyBackendHolder.backend;
                Backend backend2 = ModernBackendHolder.backend;
                NavTarget homeTab = mainActivity.currentTarget;
                Log.i("HomeRoute", "route prev=" + mainState2 + " current=" + mainState + " tab=" + homeTab);
                if (!(mainState instanceof OnboardingState)) {
                    if (!(mainState instanceof ReadyState)) {
                        Unreachable.fail();
                        return null;
                    }
                    mainActivity.setOnboardingVisible(true);
                    ReadyMode mode = ((ReadyState) mainState).mode;
                    ContextChecks contextChecks = ContextChecks.INSTANCE;
                    CaptureLifecycleHelper captureLifecycleHelper = CaptureLifecycleHelper.INSTANCE;
                    NavTarget homeTab2 = mainActivity.homeTab;
                    // The backend from ModernBackendHolder is asked only when FeatureFlags.enabled
                    // is false and the device runs API 30 or newer; otherwise the one from
                    // LegacyBackendHolder answers. The same rule picks the controller for the kill
                    // notice further down.
                    boolean isAvailable = ((!FeatureFlags.enabled && Build.VERSION.SDK_INT >= 30) ? backend2 : backend).isAvailable();
                    HomeDecision homeDecision;
                    // Mode ordinal 0 yields the ContextChecks action; ordinal 1 keeps the current
                    // tab (CaptureLifecycleHelper action) when the previous state was already
                    // ready, and otherwise opens a tab: the remembered homeTab if set, else
                    // TRANSLATE when the backend is available, else SETTINGS. Example: arriving
                    // from onboarding with no remembered tab and no backend gives
                    // ShowTabAction(SETTINGS) with restoredTab null.
                    switch (mode.ordinal()) {
                        case 0:
                            homeDecision = new HomeDecision(contextChecks, homeTab2);
                            break;
                        case 1:
                            homeDecision = mainState2 instanceof ReadyState ? new HomeDecision(captureLifecycleHelper, homeTab2) : new HomeDecision(new ShowTabAction(homeTab2 != null ? homeTab2 : isAvailable ? NavTarget.TRANSLATE : NavTarget.SETTINGS), null);
                            break;
                        default:
                            Unreachable.fail();
                            return null;
                    }
                    Log.i("HomeRoute", "showReadyHome home=" + mode + " action=" + homeDecision.action.getClass().getSimpleName() + " decisionTab=" + (homeDecision.action instanceof ShowTabAction ? ((ShowTabAction) homeDecision.action).tab : null) + " restoredTab=" + homeDecision.restoredTab + " tab=" + mainActivity.currentTarget);
                    // Writing restoredTab back keeps a remembered tab through the ContextChecks
                    // and keep-tab decisions but clears it once a ShowTabAction has used it.
                    mainActivity.homeTab = homeDecision.restoredTab;
                    View view = mainActivity.onboardingContainer;
                    if (view == null) {
                        NullChecks.throwUninitialized("onboardingContainer");
                        throw null;
                    }
                    // 8 is View.GONE, so the onboarding container is hidden on the ready path
                    // before the home UI is arranged.
                    view.setVisibility(8);
                    HomeAction homeAction = homeDecision.action;
                    // The ContextChecks and CaptureLifecycleHelper singletons serve as marker
                    // actions matched with equals; ShowTabAction is the only action here that
                    // carries data.
                    if (homeAction.equals(contextChecks)) {
                        // ContextChecks selects the settings tab and shows the primary bar, but
                        // the bottom bar is hidden.
                        mainActivity.selectTab(NavTarget.SETTINGS);
                        mainActivity.showPrimaryBar();
                        View view2 = mainActivity.bottomBar;
                        if (view2 == null) {
                            NullChecks.throwUninitialized("bottomBar");
                            throw null;
                        }
                        view2.setVisibility(8);
                    } else {
                        if (homeAction instanceof ShowTabAction) {
                            NavTarget homeTab3 = ((ShowTabAction) homeAction).tab;
                            mainActivity.selectTab(homeTab3);
                            // Tab ordinal 0 leaves the bars as they are, 1 shows the primary bar
                            // and 2 the secondary bar; in each case the bottom bar is then made
                            // visible (0 is View.VISIBLE).
                            switch (homeTab3.ordinal()) {
                                case 0:
                                    break;
                                case 1:
                                    mainActivity.showPrimaryBar();
                                    break;
                                case 2:
                                    mainActivity.showSecondaryBar();
                                    break;
                                default:
                                    Unreachable.fail();
                                    return null;
                            }
                            View view3 = mainActivity.bottomBar;
                            if (view3 == null) {
                                NullChecks.throwUninitialized("bottomBar");
                                throw null;
                            }
                            view3.setVisibility(0);
                        } else if (homeAction.equals(captureLifecycleHelper)) {
                            View view4 = mainActivity.bottomBar;
                            if (view4 == null) {
                                NullChecks.throwUninitialized("bottomBar");
                                throw null;
                            }
                            view4.setVisibility(0);
                        } else {
                            Unreachable.fail();
                            return null;
                        }
                    }
                    // An open settings sheet is laid out again for the new mode, but only once its
                    // root view exists; the flag passed is true just for SINGLE_SCREEN.
                    Fragment fragmentFindFragmentByTag = mainActivity.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheet");
                    SettingsFragment settingsBottomSheetFragment;
                    if (fragmentFindFragmentByTag instanceof SettingsFragment) {
                        settingsBottomSheetFragment = (SettingsFragment) fragmentFindFragmentByTag;
                    } else {
                        settingsBottomSheetFragment = null;
                    }
                    if (settingsBottomSheetFragment != null) {
                        boolean z = mode == ReadyMode.SINGLE_SCREEN;
                        View root = settingsBottomSheetFragment.rootView;
                        if (root != null) {
                            settingsBottomSheetFragment.applyLayout(root, z);
                        }
                    }
                    MainState mainState5 = MainActivity.lastState;
                    boolean z2 = MainActivity.targetLangSet;
                    // Both preferences read as false when absent, so a fresh install passes both
                    // checks below.
                    boolean z3 = mainActivity.getAppSettings().prefs.getBoolean("quick_tile_added", false);
                    boolean z4 = mainActivity.getAppSettings().prefs.getBoolean("quick_tile_prompt_done", false);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Decide whether to offer adding the quick settings tile
                    PromptDoneMode promptDoneMode = PromptDoneMode.NONE;
                    // Nothing is decided once the prompt is done, the tile is added or no first
                    // state is recorded. A first ReadyState only marks the prompt done; a first
                    // OnboardingState prompts only when target_lang was not stored at that time
                    // and the device runs API 33 or newer. Example: a fresh install on API 34
                    // starting in onboarding gets PROMPT; the same on API 32 gets MARK_DONE.
                    if (!z4 && !z3 && mainState5 != null) {
                        if (!(mainState5 instanceof ReadyState)) {
                            if (!(mainState5 instanceof OnboardingState)) {
                                Unreachable.fail();
                                return null;
                            }
                            if (!z2 && sdkInt >= 33) {
                                promptDoneMode = PromptDoneMode.PROMPT;
                            } else {
                                promptDoneMode = PromptDoneMode.MARK_DONE;
                            }
                        } else {
                            promptDoneMode = PromptDoneMode.MARK_DONE;
                        }
                    }
                    // Ordinal 0 marks the prompt done and, on API 33 or newer, asks the system to
                    // add the tile; ordinal 1 only marks it done; ordinal 2 does nothing. The flag
                    // is written before the request, so the check above stops a second request.
                    switch (promptDoneMode.ordinal()) {
                        case 0:
                            SessionStateNames.putBoolean(mainActivity.getAppSettings().prefs, "quick_tile_prompt_done", true);
                            if (sdkInt >= 33) {
                                ActivityAction activityAction = new ActivityAction(mainActivity, 18);
                                // If no StatusBarManager is returned the request is skipped, while
                                // the prompt stays marked done.
                                StatusBarManager statusBarManager = mainActivity.getSystemService(StatusBarManager.class);
                                if (statusBarManager != null) {
                                    ComponentName componentName = new ComponentName(mainActivity, LorviRixTileService.class);
                                    Icon iconCreateWithResource = Icon.createWithResource(mainActivity, R.drawable.ic_qs_tile);
                                    iconCreateWithResource.getClass();
                                    // The result of the request arrives on the main executor at a
                                    // DispatchingConsumer that wraps an ActivityAction for this
                                    // activity.
                                    statusBarManager.requestAddTileService(componentName, mainActivity.getString(R.string.tile_label), iconCreateWithResource, mainActivity.getMainExecutor(), new DispatchingConsumer(3, activityAction));
                                }
                            }
                            break;
                        case 1:
                            SessionStateNames.putBoolean(mainActivity.getAppSettings().prefs, "quick_tile_prompt_done", true);
                            break;
                        case 2:
                            break;
                        default:
                            Unreachable.fail();
                            return null;
                    }
                    // Explain a previous kill of the app by the system, once
                    ServiceState serviceState = null;
                    ApplicationExitInfo lastExitInfo;
                    // The notice needs three things: it has not yet been shown (KillNotice.shown
                    // is static), a cached exit record exists, and keep_running_page_seen is still
                    // false.
                    if (!KillNotice.shown && (lastExitInfo = ExitInfoCache.exitInfo) != null
                            && !new AnkiDeckApi(mainActivity).prefs.getBoolean("keep_running_page_seen", false)) {
                        int reason = lastExitInfo.getReason();
                        String description = lastExitInfo.getDescription();
                        if (sdkInt >= 30) {
                            // Reasons 2, 9, 12, 13 and 14 count as OTHER and 3 as MEMORY; any
                            // other reason leaves serviceState null, so no notice appears. Below
                            // API 30 no reason is mapped at all.
                            switch (reason) {
                                case 2:
                                case 9:
                                case 12:
                                case 13:
                                case 14:
                                    serviceState = ServiceState.OTHER;
                                    break;
                                case 3:
                                    serviceState = ServiceState.MEMORY;
                                    break;
                                // Reason 10 counts as STOPPED only when the description starts
                                // with "stop ", is not "remove task" and contains neither
                                // installPackageLI nor "by user request". Example: "stop foo"
                                // gives STOPPED, while a null description or "remove task" gives
                                // no notice.
                                case 10:
                                    if (description != null
                                            && !StringSearch.contains(description, "installPackageLI", false)
                                            && !description.equals("remove task")
                                            && !StringSearch.contains(description, "by user request", false)
                                            && StringPrefix.startsWith(description, "stop ", false)) {
                                        serviceState = ServiceState.STOPPED;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    if (serviceState != null) {
                        // Setting the flag before building the alert keeps the notice from
                        // appearing twice while the static field keeps its value.
                        KillNotice.shown = true;
                        BackendController controller = ((!FeatureFlags.enabled && sdkInt >= 30) ? backend2 : backend).getController();
                        // z5 is true only when the chosen backend has a controller that reports it
                        // is running; then a space and the restored sentence follow the body text.
                        boolean z5 = controller != null && controller.isRunning();
                        StringBuilder sb = new StringBuilder();
                        int bodyRes;
                        // The body string is picked by serviceState ordinal: 0 memory, 1 stopped,
                        // 2 other.
                        switch (serviceState.ordinal()) {
                            case 0:
                                bodyRes = R.string.kill_notice_body_memory;
                                break;
                            case 1:
                                bodyRes = R.string.kill_notice_body_stopped;
                                break;
                            case 2:
                                bodyRes = R.string.kill_notice_body_other;
                                break;
                            default:
                                Unreachable.fail();
                                return null;
                        }
                        sb.append(mainActivity.getString(bodyRes));
                        if (z5) {
                            sb.append(' ');
                            sb.append(mainActivity.getString(R.string.kill_notice_restored));
                        }
                        String string2 = sb.toString();
                        OverlayAlertBuilder overlayAlertBuilder = new OverlayAlertBuilder(mainActivity);
                        String string3 = mainActivity.getString(R.string.kill_notice_title);
                        string3.getClass();
                        overlayAlertBuilder.title = string3;
                        overlayAlertBuilder.message = string2;
                        String string4 = mainActivity.getString(R.string.kill_notice_see_options);
                        string4.getClass();
                        // The accent button, tinted with the theme's ptAccent colour, runs an
                        // ActivityAction on this activity; the text button is given null for its
                        // action.
                        int themeColor = ThemeUtilsKt.getThemeColor(mainActivity, R.attr.ptAccent);
                        OverlayAlertBuilder.addAccentButton$default(overlayAlertBuilder, string4, themeColor, 0, null, new ActivityAction(mainActivity, 10), 12);
                        String string5 = mainActivity.getString(R.string.kill_notice_not_now);
                        string5.getClass();
                        OverlayAlertBuilder.addTextButton$default(overlayAlertBuilder, string5, null, 2);
                        overlayAlertBuilder.build();
                    }
                } else {
                    // Onboarding path: onboarding is made visible and the page for the current
                    // step is shown.
                    mainActivity.setOnboardingVisible(false);
                    Fragment fragmentFindFragmentByTag2 = mainActivity.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheet");
                    SettingsFragment settingsBottomSheetFragment2;
                    if (fragmentFindFragmentByTag2 instanceof SettingsFragment) {
                        settingsBottomSheetFragment2 = (SettingsFragment) fragmentFindFragmentByTag2;
                    } else {
                        settingsBottomSheetFragment2 = null;
                    }
                    PermissionType step = ((OnboardingState) mainState).step;
                    boolean singleScreen = ScreenChecks.isSingleScreen(mainActivity);
                    Log.i("HomeRoute", "showOnboardingStep step=" + step + " single=" + singleScreen + " sheet=" + (settingsBottomSheetFragment2 != null));
                    // Step ordinal 0 shows pageWelcome and then calls onWelcomeShown, 1 shows
                    // pageNotif and 2 shows pageA11y. An open settings sheet is refreshed for
                    // steps 0 and 1, but for step 2 only on a single screen.
                    switch (step.ordinal()) {
                        case 0:
                            if (settingsBottomSheetFragment2 != null) {
                                settingsBottomSheetFragment2.refresh();
                            }
                            View view5 = mainActivity.pageWelcome;
                            if (view5 == null) {
                                NullChecks.throwUninitialized("pageWelcome");
                                throw null;
                            }
                            mainActivity.showPage(view5);
                            mainActivity.onWelcomeShown();
                            break;
                        case 1:
                            if (settingsBottomSheetFragment2 != null) {
                                settingsBottomSheetFragment2.refresh();
                            }
                            View view6 = mainActivity.pageNotif;
                            if (view6 == null) {
                                NullChecks.throwUninitialized("pageNotif");
                                throw null;
                            }
                            mainActivity.showPage(view6);
                            break;
                        case 2:
                            if (singleScreen && settingsBottomSheetFragment2 != null) {
                                settingsBottomSheetFragment2.refresh();
                            }
                            View view7 = mainActivity.pageA11y;
                            if (view7 == null) {
                                NullChecks.throwUninitialized("pageA11y");
                                throw null;
                            }
                            mainActivity.showPage(view7);
                            break;
                        default:
                            Unreachable.fail();
                            return null;
                    }
                }
                // Only states routed without reaching Unreachable.fail are recorded, so the next
                // call compares against the last state actually shown.
                mainActivity.previousState = mainState;
            }
            return UnitValue.INSTANCE;
        }
        // Kind 1: the value is a pair whose first item is the previous result and whose second is
        // the current one.
        if (i == 1) {
            ValuePair pair = (ValuePair) obj;
            BaseResult baseResult = (BaseResult) pair.first;
            BaseResult baseResult2 = (BaseResult) pair.second;
            MainActivity mainActivity2 = this.activity;
            LanguageSource langSource = mainActivity2.langSource;
            MutableStateHolder mainDispatcher = mainActivity2.mainDispatcher;
            // getTextToShow chooses the text from both results and the language source; it reaches
            // the UI only when the result fragment exists and has a root view, and the loading
            // indicator is hidden before the text is shown.
            String textToShow = TranslationResultFragment.getTextToShow(baseResult, baseResult2, langSource);
            if (textToShow != null) {
                TranslationResultFragment resultFragment = mainActivity2.getResultFragment();
                if (resultFragment != null && resultFragment.rootView != null) {
                    ResultsController content = resultFragment.content;
                    if (content == null) {
                        NullChecks.throwUninitialized("content");
                        throw null;
                    }
                    content.loadingIndicator.hide();
                    content.originalText.show(textToShow);
                }
            }
            // Each type of current result gets one reaction; every case except InProgressMessage
            // and TranslatingState ends by resetting mainDispatcher with null.
            if (baseResult2 instanceof InProgressMessage) {
                TranslationCoordinator.startTranslation$default(mainActivity2.getCoordinator(), ((InProgressMessage) baseResult2).message, false, null, null, null, 30);
            } else if (baseResult2 instanceof TranslatingState) {
                TranslatingState translatingState = (TranslatingState) baseResult2;
                OcrProvenance ocrProvenance = translatingState.ocrProvenance;
                // An overlay request is built only when overlay data is present; it carries the
                // OCR source language id when provenance exists, a null screenshot path and a 0
                // timestamp.
                OverlayRequest overlayRequest = translatingState.overlayData != null ? new OverlayRequest(translatingState.overlayData, mainActivity2.overlayConfig, ocrProvenance != null ? ocrProvenance.getSourceLangId() : null, null, 0L, mainActivity2.langSource, mainActivity2.clock) : null;
                // For the same scene only the overlay of the published SceneRequest is swapped,
                // and nothing happens if the coordinator holds some other state; for a new scene a
                // fresh SceneRequest is published and its lookup started.
                if (SceneCompare.isSameScene(translatingState, baseResult)) {
                    TranslationCoordinator coordinator = mainActivity2.getCoordinator();
                    Object value = coordinator.state.getValue();
                    SceneRequest sceneRequest = null;
                    if (value instanceof SceneRequest) {
                        sceneRequest = (SceneRequest) value;
                    }
                    if (sceneRequest != null) {
                        coordinator.publish(SceneRequest.withOverlay(sceneRequest, overlayRequest));
                    }
                } else {
                    TranslationCoordinator coordinator2 = mainActivity2.getCoordinator();
                    Context applicationContext = mainActivity2.getApplicationContext();
                    coordinator2.publish(new SceneRequest(translatingState.originalText, translatingState.segments, ocrProvenance, overlayRequest));
                    coordinator2.startLookup(applicationContext, translatingState.originalText);
                }
            } else if (baseResult2 instanceof SceneErrorAction) {
                // A pending consent wait is cancelled and cleared before the error result is
                // shown.
                Job consentResultWaiter = mainActivity2.consentWaiter;
                if (consentResultWaiter != null) {
                    consentResultWaiter.cancel(null);
                }
                mainActivity2.consentWaiter = null;
                TranslationCoordinator coordinator3 = mainActivity2.getCoordinator();
                TranslationResult translationResult2 = ((SceneErrorAction) baseResult2).result;
                Context applicationContext2 = mainActivity2.getApplicationContext();
                OneShotOverlayData errorOverlay = ((SceneErrorAction) baseResult2).overlay;
                OcrProvenance ocrProvenance2;
                // Unlike the translating case, the error overlay takes its screenshot path and
                // creation time from the result itself.
                coordinator3.showResult(translationResult2, applicationContext2, errorOverlay != null ? new OverlayRequest(errorOverlay, mainActivity2.overlayConfig, (ocrProvenance2 = translationResult2.getOcrProvenance()) != null ? ocrProvenance2.getSourceLangId() : null, translationResult2.getScreenshotPath(), translationResult2.getCreatedAtMs(), mainActivity2.langSource, mainActivity2.clock) : null);
                mainDispatcher.reset(null);
            } else if (baseResult2 instanceof NoText) {
                TranslationCoordinator coordinator4 = mainActivity2.getCoordinator();
                NoText noText = (NoText) baseResult2;
                TranslationCoordinator.startTranslation$default(coordinator4, noText.message, false, noText.ocrProvenance, noText.screenshotPath, null, 18);
                mainDispatcher.reset(null);
            } else if (baseResult2 instanceof FailedResult4) {
                TranslationCoordinator coordinator5 = mainActivity2.getCoordinator();
                String message = ((FailedResult4) baseResult2).message;
                // A failure drops all pending lookups before publishing a SceneNavigation with the
                // failure message.
                coordinator5.lookups.clear();
                coordinator5.publish(new SceneNavigation(message));
                mainDispatcher.reset(null);
            } else {
                // ClearAction is the only other result accepted, and it only resets the
                // dispatcher.
                if (!baseResult2.equals(ClearAction.INSTANCE)) {
                    Unreachable.fail();
                    return null;
                }
                mainDispatcher.reset(null);
            }
            return UnitValue.INSTANCE;
        }
        if (i == 2) {
            TranslationState translationEvent = (TranslationState) obj;
            MainActivity mainActivity3 = this.activity;
            // EmptyMarker2 and NoText2 events are dropped while canShow() is false; other events
            // go on to the coordinator.
            if (translationEvent instanceof EmptyMarker2 || translationEvent instanceof NoText2) {
                MainState mainState6 = MainActivity.lastState;
                if (!mainActivity3.canShow()) {
                    return UnitValue.INSTANCE;
                }
            }
            // A TranslationOutcome3 ends any pending consent wait, as the error path of kind 1
            // does.
            if (translationEvent instanceof TranslationOutcome3) {
                Job consentResultWaiter2 = mainActivity3.consentWaiter;
                if (consentResultWaiter2 != null) {
                    consentResultWaiter2.cancel(null);
                }
                mainActivity3.consentWaiter = null;
            }
            MainState mainState8 = MainActivity.lastState;
            // The function reference lets the coordinator's handling call
            // MainActivity.searchingStatusText() on this activity.
            TranslationUiHelper.handleResult(mainActivity3.getCoordinator(), translationEvent, mainActivity3.getApplicationContext(), new FunctionReference2(0, mainActivity3, MainActivity.class, "searchingStatusText", "searchingStatusText()Ljava/lang/String;", 0, 0, 9));
            return UnitValue.INSTANCE;
        }
        // Any other kind: the value is a String sent straight to the coordinator as a new
        // translation.
        String str = (String) obj;
        MainActivity mainActivity4 = this.activity;
        MainState mainState9 = MainActivity.lastState;
        TranslationCoordinator.startTranslation$default(mainActivity4.getCoordinator(), str, false, null, null, null, 30);
        return UnitValue.INSTANCE;
    }
}
