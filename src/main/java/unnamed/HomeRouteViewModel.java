/*
 * Decides which screen the home route should show. The constructor creates a state flow starting
 * at null, exposes it through route and launches a coroutine in the view-model scope. deriveRoute
 * checks language setup, notification permission and capture readiness in that order. It returns a
 * setup step for the first one that is missing, or a ready state when all pass.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.lorvirix.LorviRixAccessibilityService;

public final class HomeRouteViewModel extends ApplicationViewModel {
    public final MutableStateFlow routeState;
    public final StateFlow route;

    public HomeRouteViewModel(Application application) {
        super(application);
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        this.routeState = state;
        this.route = FlowUtilsKt.createHolder(state);
        CoroutineScope viewModelScope = ViewModelScopes.getViewModelScope(this);
        CoroutineBuilders.launch(viewModelScope, null, null, new MultiTaskSuspendLambda(this, null, 16), 3);
    }

    public final MainState deriveRoute() {
        CaptureBackend projectionBackend = ProjectionCaptureBackend.INSTANCE;
        CaptureBackend accessibilityBackend = AccessibilityCaptureBackend.INSTANCE;
        Application app = this.application;
        AnkiDeckApi ankiDeckApi = new AnkiDeckApi(app);
        boolean languageInstalled = SuspendHelper.isLanguageInstalled(app, ankiDeckApi.sourceLanguage());
        // The language counts as ready when it is installed, not still pending, and a target_lang
        // preference exists.
        boolean languageReady = languageInstalled && !SuspendHelper.isLanguagePending(app, ankiDeckApi.sourceLanguage()) && ankiDeckApi.preferences.contains("target_lang");
        int i = Build.VERSION.SDK_INT;
        // Below API 33 notifications need no runtime permission, so they count as granted;
        // checkSelf returning 0 means the permission is granted.
        boolean notificationsGranted = i < 33 || Permissions.checkSelf(app, "android.permission.POST_NOTIFICATIONS") == 0;
        boolean captureReady = false;
        if (i < 30) {
            captureReady = Settings.canDrawOverlays(app);
        } else {
            LorviRixAccessibilityService lorviRixAccessibilityService = LorviRixAccessibilityService.instance;
            // From API 30, capture is ready when accessibility is enabled or the chosen backend
            // does not need it; the accessibility backend is chosen unless
            // CaptureFlags.forceProjection is set.
            if (TileAccessHelper.isAccessibilityEnabled(app) || !(!CaptureFlags.forceProjection && i >= 30 ? accessibilityBackend : projectionBackend).requiresAccessibility()) {
                captureReady = true;
            }
        }
        boolean singleScreen = DisplayInfo.isSingleScreen(app);
        MainState mainState;
        // The first failing check wins: with the language ready but notifications denied, the
        // result is SetupStep(NOTIFICATION) even when capture is also not ready.
        if (!languageReady) {
            mainState = new SetupStep(PermissionType.LANGUAGE);
        } else if (!notificationsGranted) {
            mainState = new SetupStep(PermissionType.NOTIFICATION);
        } else if (!captureReady) {
            mainState = new SetupStep(PermissionType.CAPTURE);
        } else {
            mainState = new ReadyState(singleScreen ? ReadyMode.SINGLE_SCREEN : ReadyMode.DUAL);
        }
        boolean multiDisplay = DisplayInfo.isMultiDisplay(app);
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        // The log line recomputes the accessibility and backend checks for diagnostics only; it
        // does not change the returned state.
        Log.i("HomeRoute", "derive lang=" + languageReady + " notif=" + notificationsGranted + " capture=" + captureReady + " single=" + singleScreen + " multi=" + multiDisplay + " a11y=" + TileAccessHelper.isAccessibilityEnabled(app) + " backendA11y=" + (!CaptureFlags.forceProjection && i >= 30 ? accessibilityBackend : projectionBackend).requiresAccessibility() + " -> " + mainState);
        return mainState;
    }
}
