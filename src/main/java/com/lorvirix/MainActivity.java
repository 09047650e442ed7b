package com.lorvirix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.lorvirix.ui.LanguageSetupActivity;
import com.lorvirix.ui.TranslationResultFragment;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.ConnectionHost;
import app.ocr.CaptureServiceConnection;
import app.ocr.KeyboardVisibilityListener;
import app.ocr.MainActivityCallback;
import app.ocr.MainClickListener;
import app.ocr.MainLongClickListener;
import app.ocr.MainTask;
import app.ocr.MainTouchListener;
import app.ocr.MlTranslator;
import app.ocr.NavTarget;
import app.ocr.PermissionResultCallback;
import app.ocr.PreferenceReader;
import app.ocr.RegionCaptureLambda;
import app.ocr.RegionHolder;
import app.ocr.RegionSettings;
import app.dictionary2.TranslationResult;
import app.overlay.DimOverlay;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.CustomRegionDialogFragment;
import unnamed.RegionPickerSheet;
import unnamed.RegionSelectionSupplier;
import unnamed.AnkiDeckApi;
import unnamed.AppSettings;
import unnamed.FilterFlag;
import unnamed.ForegroundTracker;
import unnamed.HomeRouteViewModel;
import unnamed.HostActivity;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.UpdateDialog;
import unnamed.LiveRegion;
import unnamed.Coroutines;
import unnamed.SentenceFetcher;
import unnamed.SettingsFragment;
import unnamed.LanguageSource;
import unnamed.MainActivityCompanion;
import unnamed.MainActivityEffectHandler;
import unnamed.MainActivityHandler;
import unnamed.MainDispatcher;
import unnamed.MutableStateHolder;
import unnamed.MainState;
import unnamed.ModelWarmupJob;
import unnamed.Supplier;
import unnamed.Callback;
import unnamed.Transformer;
import unnamed.TranslationCoordinator;
import unnamed.TranslationCoordinator2;
import unnamed.ValueProvider;
import unnamed.WordLookup;
import unnamed.EditorActionDispatcher;
import unnamed.WallClock;
import unnamed.NoArgFunction;

/**
 * The launcher activity and home screen: the onboarding pages until setup is complete, then the
 * translate, settings and regions tabs. It binds CaptureService while it exists and receives the
 * accessibility service's broadcasts while it runs.
 */
public final class MainActivity extends HostActivity implements ConnectionHost {
    public static final MainActivityCompanion Companion = new MainActivityCompanion();
    public static final MainActivityCompanion companion = Companion;
    public static final boolean DEBUG = false;

    /**
     * The first route state seen in this process (set by MainActivityEffectHandler).
     */
    public static MainState lastState;
    public static boolean targetLangSet;

    /**
     * True between onCreate and onDestroy: the activity then takes the region and live broadcasts.
     */
    public static boolean isRunning;
    public static boolean isActive;
    public static boolean isInForeground;

    public CaptureService captureService;
    public boolean serviceBound;
    public CaptureServiceConnection connection;
    public final ArrayList pendingTasks = new ArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NavTarget currentTarget;
    public NavTarget homeTab;
    /** The tab the Regions tab was opened from, which Back on it returns to. */
    public NavTarget regionsOpenedFrom = NavTarget.TRANSLATE;
    /**
     * Back on the Regions tab leaves the regions sheet as Back leaves it where it shows as a dialog (its
     * preview hidden), for the tab it was opened from with its bar.
     */
    public final OnBackPressedCallback regionsBack = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Fragment sheet = getSupportFragmentManager().findFragmentByTag("RegionPickerSheet");
            if (sheet != null) {
                ((RegionPickerSheet) sheet).dismiss();
            }
            selectTab(regionsOpenedFrom);
            showPrimaryBar();
        }
    };
    public MainState previousState;
    public HomeRouteViewModel routeViewModel;
    /**
     * The notice of a newer release, made when the start check finds one.
     */
    public final Lazy<UpdateDialog> updateDialog = LazyKt.lazy(() -> new UpdateDialog(this));
    public TranslationCoordinator coordinator;
    public LanguageSource langSource;
    public MutableStateHolder mainDispatcher = new MutableStateHolder();
    public Object overlayConfig;
    public WallClock clock = WallClock.INSTANCE;
    public Job consentWaiter;
    public PermissionRequester permissionRequester;

    public View onboardingContainer;
    public View pageWelcome;
    public View pageNotif;
    public View pageA11y;
    public View bottomBar;
    public View primaryBar;
    public View secondaryBar;
    public View translatePane;
    public View settingsPane;
    public View regionsPane;
    public View btnTranslate;
    public TextView tvTranslateTitle;
    public TextView tvTranslateSubtitle;
    public ImageView ivLiveToggle;
    public TextView tvLiveToggle;
    public ImageView menuItemLiveIcon;
    public TextView menuItemLiveLabel;
    public View editOverlay;
    public EditText etInput;
    public View dismissHook;
    public View pendingView;
    /** The live toggle's colour while live mode runs: the theme's accent. */
    public final FilterFlag liveTintColor = new FilterFlag(() -> unnamed.ThemeUtilsKt.getThemeColor(this, R.attr.ptAccent));
    public DimOverlay dimController;
    public RegionSettings regionHolder;
    public MlTranslator translator;
    /**
     * The capture started from the home screen, cancelled when its result arrives.
     */
    public Job captureJob;
    public TranslationResult result;

    public boolean keyboardVisible;
    public boolean longPressed;
    public boolean translateHeld;

    // The popup menu over the bottom bar: built by MainActivityHandler, driven by a drag.
    // MainActivityCallback reads the same menu under its own names (rowViews, lastIndex,
    // popupOrder, regionEntries, selectionCallback, onItemTapped, popupY, popupWindow).
    public List regionMenuIndices;
    public int selectedMenuIndex;
    public int selectedModeIndex;
    public List menuDisplayIds;
    public List menuRegions;
    public float menuItemHeight;
    public List menuItemViews;
    public Object menuPreviewCallback;
    public Object menuSelectCallback;
    public int menuTop;
    public PopupWindow menuPopup;

    // The same drag as MainTouchListener reads it.
    public boolean dragging;
    public List itemViews = new ArrayList();
    public float dragStartY;
    public float itemHeight = 1.0f;
    public int selectedIndex;
    public RegionHolder indexListener;
    public Lambda dragEndCallback;

    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null || isFinishing()) {
                return;
            }
            switch (action) {
                case "com.lorvirix.ACTION_START_LIVE":
                    setLiveMode(true);
                    return;
                case "com.lorvirix.ACTION_STOP_LIVE":
                    setLiveMode(false);
                    return;
                case "com.lorvirix.ACTION_REFRESH_REGION_LABEL":
                    refreshRegions();
                    return;
                case "com.lorvirix.ACTION_ADD_CUSTOM_REGION":
                    navigate(NavTarget.REGIONS);
                    return;
                case "com.lorvirix.ACTION_REGION_CAPTURE":
                    navigate(NavTarget.TRANSLATE);
                    // The region the service was handed (RegionCaptureLambda's currentRegion) is read.
                    runWhenReady(() -> captureService.startTranslation(captureService.currentRegion));
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.onboardingContainer = findViewById(R.id.onboardingContainer);
        this.pageWelcome = findViewById(R.id.pageWelcome);
        this.pageNotif = findViewById(R.id.pageNotif);
        this.pageA11y = findViewById(R.id.pageA11y);
        this.bottomBar = findViewById(R.id.bottomBar);
        this.primaryBar = findViewById(R.id.primaryBar);
        this.secondaryBar = findViewById(R.id.secondaryBar);
        this.translatePane = findViewById(R.id.translatePane);
        this.settingsPane = findViewById(R.id.settingsPane);
        this.regionsPane = findViewById(R.id.regionsPane);
        this.btnTranslate = findViewById(R.id.btnTranslate);
        this.tvTranslateTitle = (TextView) findViewById(R.id.tvTranslateTitle);
        this.tvTranslateSubtitle = (TextView) findViewById(R.id.tvTranslateSubtitle);
        this.ivLiveToggle = (ImageView) findViewById(R.id.ivLiveToggle);
        this.tvLiveToggle = (TextView) findViewById(R.id.tvLiveToggle);
        this.menuItemLiveIcon = (ImageView) findViewById(R.id.menuItemLiveIcon);
        this.menuItemLiveLabel = (TextView) findViewById(R.id.menuItemLiveLabel);
        this.editOverlay = findViewById(R.id.editOverlay);
        this.etInput = (EditText) findViewById(R.id.etInput);
        this.dismissHook = findViewById(R.id.dismissHook);

        this.btnTranslate.setOnClickListener(new MainClickListener(this, 0));
        this.btnTranslate.setOnLongClickListener(new MainLongClickListener(0, this));
        this.btnTranslate.setOnTouchListener(new MainTouchListener(this, 1));
        findViewById(R.id.btnSettings).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.btnSwapLanguages).setOnClickListener(new MainClickListener(this, 4));
        findViewById(R.id.btnCapture).setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.btnClear).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.btnGrantNotifications).setOnClickListener(new MainClickListener(this, 10));
        findViewById(R.id.btnOpenAccessibility).setOnClickListener(new MainClickListener(this, 11));
        findViewById(R.id.menuAnchor).setOnTouchListener(new MainTouchListener(this, 0));
        // A press held on the anchor opens the region menu; the same finger's drag picks a row.
        findViewById(R.id.menuAnchor).setOnLongClickListener(anchor -> {
            startMenuDrag(anchor, true);
            return true;
        });
        // The live toggle in the translate chip starts or stops live mode.
        View.OnClickListener liveToggle = v -> setLiveMode(!isLiveActive());
        this.ivLiveToggle.setOnClickListener(liveToggle);
        this.tvLiveToggle.setOnClickListener(liveToggle);
        this.etInput.setOnEditorActionListener(new EditorActionDispatcher(1, this));
        getOnBackPressedDispatcher().addCallback(this, this.regionsBack);
        // The text field closes (and its text is sent) when the keyboard is put away.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

        final PermissionResultCallback permissionCallback = new PermissionResultCallback(this, 0);
        this.permissionRequester = new PermissionRequester(registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean granted) {
                permissionCallback.a(granted);
            }
        }));
        this.regionHolder = new RegionSettings(this);
        this.routeViewModel = (HomeRouteViewModel) new ViewModelProvider(this).get(HomeRouteViewModel.class);
        // The result fragment's view model, shared with it through this activity's store.
        this.coordinator = (TranslationCoordinator) new ViewModelProvider(this).get(TranslationCoordinator.class);
        isRunning = true;
        isActive = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lorvirix.ACTION_START_LIVE");
        filter.addAction("com.lorvirix.ACTION_STOP_LIVE");
        filter.addAction("com.lorvirix.ACTION_REFRESH_REGION_LABEL");
        filter.addAction("com.lorvirix.ACTION_ADD_CUSTOM_REGION");
        filter.addAction("com.lorvirix.ACTION_REGION_CAPTURE");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, this.actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        this.connection = new CaptureServiceConnection(this, 0);
        bindService(new Intent(this, CaptureService.class), this.connection, Context.BIND_AUTO_CREATE);
        // A due check for a newer release; one found is offered while the home screen shows.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ModelWarmupJob(this, null, 0), 3);
    }

    @Override
    public void onResume() {
        super.onResume();
        ForegroundTracker.setInForeground(true);
        refreshState();
    }

    @Override
    public void onPause() {
        ForegroundTracker.setInForeground(false);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        isActive = false;
        dismissMenus();
        unregisterReceiver(this.actionReceiver);
        if (this.serviceBound) {
            unbindService(this.connection);
            this.serviceBound = false;
        }
        this.captureService = null;
        super.onDestroy();
    }

    /**
     * Routes the current setup state (onboarding page or home tabs) to the screen.
     */
    public final void refreshState() {
        new MainActivityEffectHandler(this, 0).invoke(this.routeViewModel.deriveRoute(), null);
    }

    public final void onCaptureServiceConnected() {
        refreshUi();
        // Captures started from here report to the home pane.
        this.captureService.homeSession = this.mainDispatcher;
        // The live toggle's icon and labels follow live mode.
        this.captureService.liveFlag.observe(this, live -> new MainActivityHandler(this, 2).transform(live));
        // Warms the models and follows the service's update and event flows while the activity
        // lives.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SentenceFetcher(this, this.captureService, null, 12), 3);
        if (this.pendingTasks.isEmpty()) {
            return;
        }
        this.captureService.ensureStarted();
        ArrayList tasks = new ArrayList(this.pendingTasks);
        this.pendingTasks.clear();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
    }

    /**
     * Runs the task once the capture service runs: at once when it is bound (starting it if
     * needed), else after it is connected.
     */
    public final void runWhenReady(Runnable task) {
        CaptureService service = this.captureService;
        if (this.serviceBound && service != null) {
            service.ensureStarted();
            task.run();
            return;
        }
        this.pendingTasks.add(task);
        bindService(new Intent(this, CaptureService.class), this.connection, Context.BIND_AUTO_CREATE);
    }

    public final void runAfterCaptureStarts(Runnable task) {
        runWhenReady(task);
    }

    /** An action of the main screen, run once the capture service runs. */
    public final void dispatchAction(NoArgFunction action) {
        runWhenReady(action::invoke);
    }

    public final void runAction(Callback action) {
        runOnUiThread(action::invoke);
    }

    public final void post(Runnable task) {
        this.mainHandler.post(task);
    }

    public final boolean isCaptureRunning() {
        CaptureService service = this.captureService;
        return this.serviceBound && service != null && service.isStarted();
    }

    public final boolean isCaptureActive() {
        return isCaptureRunning();
    }

    public final boolean isLiveActive() {
        CaptureService service = this.captureService;
        return service != null && service.isLive();
    }

    public final void setLiveMode(boolean live) {
        CaptureService service = this.captureService;
        if (live) {
            runWhenReady(new MainTask(this, 22));
        } else if (service != null) {
            service.stopLiveMode();
        }
        refreshLiveState();
    }

    /**
     * The capture region or state changed: labels and the live toggle follow.
     */
    public final void updateCaptureState() {
        refreshRegions();
        refreshLiveState();
    }

    public final void onLiveStarted() {
        navigate(NavTarget.TRANSLATE);
    }

    public final void refreshLiveState() {
        boolean live = isLiveActive();
        if (this.tvTranslateSubtitle != null) {
            this.tvTranslateSubtitle.setText(live ? getLiveStatusText() : getString(R.string.status_idle));
        }
    }

    public final String getLiveStatusText() {
        return getString(R.string.live_mode_pause_label);
    }

    public final String searchingStatusText() {
        return getString(R.string.status_searching);
    }

    public final void clearOverlays() {
        CaptureService service = this.captureService;
        if (service != null) {
            service.hide();
        }
        TranslationResultFragment fragment = getResultFragment();
        if (fragment != null) {
            fragment.showText("");
        }
    }

    public final TranslationCoordinator getCoordinator() {
        return this.coordinator;
    }

    public final PreferenceReader getPrefs() {
        return new PreferenceReader(this);
    }

    public final RegionSettings getRegionSettings() {
        return this.regionHolder;
    }

    public final void saveRegions() {
        this.regionHolder.save();
    }

    public final PreferenceReader getModeHolder() {
        return new PreferenceReader(this);
    }

    public final AppSettings getAppSettings() {
        return new AppSettings(this);
    }

    /**
     * The home screen's route (the screen it shows now).
     */
    public final HomeRouteViewModel screenViewModel() {
        return this.routeViewModel;
    }

    public final AnkiDeckApi getSettings() {
        return new AnkiDeckApi(this);
    }

    public final TranslationResultFragment getResultFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.resultsContainer);
        if (fragment instanceof TranslationResultFragment) {
            return (TranslationResultFragment) fragment;
        }
        return null;
    }

    public final String getResultText() {
        CharSequence text = this.etInput != null ? this.etInput.getText() : null;
        return text != null ? text.toString() : "";
    }

    public final boolean canShow() {
        return !isFinishing() && !isDestroyed() && this.currentTarget == NavTarget.TRANSLATE;
    }

    /**
     * Shows the tab and remembers it as the current target.
     */
    public final void navigate(NavTarget target) {
        selectTab(target);
        switch (target.ordinal()) {
            case 0:
            case 1:
                showPrimaryBar();
                break;
            case 2:
                showSecondaryBar();
                break;
            default:
                break;
        }
    }

    public final void selectTab(NavTarget tab) {
        if (tab == NavTarget.TRANSLATE) {
            // Back home, the regions the Regions tab added, edited or deleted are read again.
            refreshSpanningLayout();
        }
        if (tab == NavTarget.REGIONS && this.currentTarget != null && this.currentTarget != NavTarget.REGIONS) {
            this.regionsOpenedFrom = this.currentTarget;
        }
        this.regionsBack.setEnabled(tab == NavTarget.REGIONS);
        this.currentTarget = tab;
        this.translatePane.setVisibility(tab == NavTarget.TRANSLATE ? View.VISIBLE : View.GONE);
        this.settingsPane.setVisibility(tab == NavTarget.SETTINGS ? View.VISIBLE : View.GONE);
        this.regionsPane.setVisibility(tab == NavTarget.REGIONS ? View.VISIBLE : View.GONE);
        if (tab == NavTarget.SETTINGS && getSupportFragmentManager().findFragmentByTag("SettingsBottomSheet") == null) {
            // The settings page is the SettingsFragment, which binds the hub rows in the pane.
            ((ViewGroup) this.settingsPane).removeAllViews();
            getSupportFragmentManager().beginTransaction().add(R.id.settingsPane, new SettingsFragment(), "SettingsBottomSheet").commitNow();
        }
        Fragment shown = getSupportFragmentManager().findFragmentByTag("RegionPickerSheet");
        if (tab == NavTarget.REGIONS && shown != null) {
            // Opened again, the sheet reads the saved regions and the display's pick again (one from the home menu).
            new RegionSelectionSupplier((RegionPickerSheet) shown, 0).a();
        }
        if (tab == NavTarget.REGIONS && shown == null) {
            // The regions page is the saved-regions sheet; its "Add region" opens the custom region sheet
            // on the sheet's display, a region saved there shows in the sheet again, and a picked one on
            // the home screen's region label.
            RegionPickerSheet sheet = new RegionPickerSheet();
            sheet.setOnAddRegion(() -> {
                CustomRegionDialogFragment add = new CustomRegionDialogFragment();
                add.setDisplay(sheet.getCurrentDisplay());
                add.setOnSaveListener(region -> {
                    // The saved region becomes the active one (kind 1), in the list as the sheet stored it.
                    this.regionHolder.reload();
                    new MainActivityCallback(this, 1).invoke(region);
                    selectTab(NavTarget.REGIONS);
                    return kotlin.Unit.INSTANCE;
                });
                // "Capture region": the box is captured once on the sheet's display, as on a row's edit sheet (SheetCallback kind 5).
                add.setOnSaveCallback(region -> {
                    if (LorviRixAccessibilityService.instance != null) new RegionCaptureLambda(LorviRixAccessibilityService.instance, 2, add.getDisplay()).invoke(region);
                    selectTab(NavTarget.REGIONS);
                    return kotlin.Unit.INSTANCE;
                });
                add.setOnDismissListener(() -> {
                    if (!getSupportFragmentManager().isStateSaved()) {
                        selectTab(NavTarget.REGIONS);
                    } else {
                        // Dismissed as the screen stops (the sheet's onStop): the tab comes back once it starts again.
                        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> {
                            selectTab(NavTarget.REGIONS);
                            return kotlin.Unit.INSTANCE;
                        });
                    }
                    return kotlin.Unit.INSTANCE;
                });
                add.show(getSupportFragmentManager(), "AddCustomRegionSheet");
                return kotlin.Unit.INSTANCE;
            });
            sheet.selectionListener = () -> {
                refreshRegions();
                return kotlin.Unit.INSTANCE;
            };
            getSupportFragmentManager().beginTransaction().add(R.id.regionsPane, sheet, "RegionPickerSheet").commitNow();
        }
    }

    public final void showPrimaryBar() {
        this.primaryBar.setVisibility(View.VISIBLE);
        this.secondaryBar.setVisibility(View.GONE);
    }

    public final void showSecondaryBar() {
        this.primaryBar.setVisibility(View.GONE);
        this.secondaryBar.setVisibility(View.VISIBLE);
    }

    public final void openPanel() {
        this.settingsPane.setVisibility(View.VISIBLE);
    }

    public final void setOnboardingVisible(boolean ready) {
        // Called with true once setup is complete: the onboarding pages give way to the tabs.
        this.onboardingContainer.setVisibility(ready ? View.GONE : View.VISIBLE);
        this.bottomBar.setVisibility(ready ? View.VISIBLE : View.GONE);
    }

    public final void showPage(View page) {
        this.pageWelcome.setVisibility(page == this.pageWelcome ? View.VISIBLE : View.GONE);
        this.pageNotif.setVisibility(page == this.pageNotif ? View.VISIBLE : View.GONE);
        this.pageA11y.setVisibility(page == this.pageA11y ? View.VISIBLE : View.GONE);
    }

    /**
     * The welcome page leads to choosing the languages.
     */
    public final void onWelcomeShown() {
        View next = findViewById(R.id.btnWelcomeNext);
        if (next != null) {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, LanguageSetupActivity.class));
                }
            });
        }
    }

    public final void swapLanguages() {
        AppSettings settings = getAppSettings();
        String source = settings.prefs.getString("source_lang", "ja");
        String target = settings.prefs.getString("target_lang", "en");
        settings.prefs.edit().putString("source_lang", target).putString("target_lang", source).apply();
        applyTargetLanguage();
    }

    public final void applyTargetLanguage() {
        refreshUi();
        CaptureService service = this.captureService;
        if (service != null) {
            service.refresh();
        }
    }

    public final void refreshUi() {
        refreshLiveState();
        refreshRegions();
    }

    public final void refreshRegions() {
        TextView label = (TextView) findViewById(R.id.tvRegionLabel);
        if (label == null) {
            return;
        }
        PreferenceReader prefs = getPrefs();
        // The selected region's id names it among the saved regions; the label shows that region's name.
        String name = prefs.getSelectedRegionName();
        for (Object region : prefs.getRegions()) {
            if (((LiveRegion) region).id.equals(name)) {
                label.setText(((LiveRegion) region).label(this));
                return;
            }
        }
        label.setText(getString(R.string.label_full_screen));
    }

    public final List getTargetDisplayIds() {
        CaptureService service = this.captureService;
        ArrayList ids = new ArrayList();
        if (service != null) {
            ids.add(Integer.valueOf(service.targetDisplayId()));
        } else {
            ids.add(Integer.valueOf(getPrefs().captureDisplayId()));
        }
        return ids;
    }

    public final void onDisplaysChanged() {
        refreshState();
        refreshUi();
    }

    public final void logDisplayEvent(String event) {
        Log.i("MainActivity", "display " + event);
    }

    /**
     * The typed text is shown as the original in the result fragment and translated with the
     * capture service's translator, as the result screen's coordinator does.
     */
    public final void submitInput() {
        String text = getResultText().trim();
        if (text.length() == 0) {
            return;
        }
        ValueProvider engine = () -> this.captureService != null ? new WordLookup(this.captureService) : null;
        new TranslationCoordinator2(getApplicationContext(), getCoordinator(),
                LifecycleOwnerKt.getLifecycleScope(this), engine, null).translate(text, null, null);
    }

    /**
     * The result cards' edit action: the editor opens over the home screen with the shown original,
     * empty while none is shown, for text to type and translate.
     */
    @Override
    public final void showEditOverlay() {
        TranslationResultFragment fragment = getResultFragment();
        String text = fragment != null ? fragment.getDisplayedOriginalText() : "";
        this.etInput.setText(text);
        this.etInput.setSelection(text.length());
        this.editOverlay.setVisibility(View.VISIBLE);
        this.etInput.requestFocus();
        getSystemService(InputMethodManager.class).showSoftInput(this.etInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void commitEdit() {
        this.editOverlay.setVisibility(View.GONE);
        submitInput();
    }

    /** The edit overlay's listeners (IME Go, keyboard closed) read the commit under this name. */
    public final void hideEditOverlay() {
        commitEdit();
    }

    public final void restorePanel(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        this.pendingView = null;
    }

    /**
     * Builds one row of the popup menu; the selected row is tinted.
     */
    public final LinearLayout createMenuItem(String label, boolean selected, boolean add) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setMinimumHeight((int) this.menuItemHeight);
        int padding = (int) (16.0f * density);
        item.setPadding(padding, 0, padding, 0);
        TextView text = new TextView(this);
        text.setText(add ? "+ " + label : label);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        item.addView(text);
        setItemSelected(item, selected);
        return item;
    }

    public final void setItemSelected(View item, boolean selected) {
        item.setActivated(selected);
        item.setAlpha(selected ? 1.0f : 0.7f);
    }

    /**
     * Opens the region menu over the anchor and lets the finger that pressed it pick a row.
     */
    public final void startMenuDrag(View anchor, boolean regions) {
        resetPopupState();
        this.menuItemHeight = 0.0f;
        this.itemHeight = 0.0f;
        if (regions) {
            new MainActivityHandler(this, 1).transform(anchor);
        } else {
            new MainActivityHandler(this, 4).transform(anchor);
        }
        if (this.menuPopup == null || this.menuItemViews == null) {
            return;
        }
        this.itemViews = this.menuItemViews;
        if (this.menuItemHeight > 0.0f) {
            this.itemHeight = this.menuItemHeight;
        }
        this.dragStartY = this.menuTop;
        this.selectedIndex = this.selectedMenuIndex;
        this.indexListener = new RegionHolder() {
            @Override
            public void setIndex(int index) {
                selectedMenuIndex = index;
                selectedModeIndex = index;
                Object preview = menuPreviewCallback;
                if (preview instanceof Transformer) {
                    ((Transformer) preview).transform(Integer.valueOf(index));
                } else if (preview instanceof Function1) {
                    ((Function1) preview).invoke(Integer.valueOf(index));
                }
            }
        };
        this.dragEndCallback = new MenuSelectLambda(this);
        this.dragging = true;
    }

    /**
     * The popup menu's fields under the names MainActivityCallback uses.
     */
    public final List getRowViews() {
        return this.menuItemViews;
    }

    public final void setRowViews(List rows) {
        this.menuItemViews = rows;
    }

    public final int getLastIndex() {
        return this.selectedMenuIndex;
    }

    public final void setLastIndex(int index) {
        this.selectedMenuIndex = index;
    }

    public final Object getSelectionCallback() {
        return this.menuPreviewCallback;
    }

    public final void setSelectionCallback(Object callback) {
        this.menuPreviewCallback = callback;
    }

    public final Object getOnItemTapped() {
        return this.menuSelectCallback;
    }

    public final void setOnItemTapped(Object callback) {
        this.menuSelectCallback = callback;
    }

    public final int getPopupY() {
        return this.menuTop;
    }

    public final void setPopupY(int y) {
        this.menuTop = y;
    }

    public final PopupWindow getPopupWindow() {
        return this.menuPopup;
    }

    public final void setPopupWindow(PopupWindow popup) {
        this.menuPopup = popup;
    }

    public final List<Integer> getPopupOrder() {
        return this.regionMenuIndices;
    }

    public final void setPopupOrder(List<Integer> order) {
        this.regionMenuIndices = order;
    }

    public final List<LiveRegion> getRegionEntries() {
        return this.menuRegions;
    }

    public final void setRegionEntries(List<LiveRegion> regions) {
        this.menuRegions = regions;
    }

    public final DimOverlay getOverlayPanel() {
        return this.dimController;
    }

    public final void setOverlayPanel(DimOverlay overlay) {
        this.dimController = overlay;
    }

    public final NavTarget getCurrentScreen() {
        return this.currentTarget;
    }

    public final void navigateTo(NavTarget target) {
        navigate(target != null ? target : NavTarget.TRANSLATE);
    }

    public final TranslationResultFragment findResultFragment() {
        return getResultFragment();
    }

    public final void postAction(Runnable action) {
        post(action);
    }

    public final LinearLayout createRegionRow(String label, boolean selected, boolean add) {
        return createMenuItem(label, selected, add);
    }

    public final void hideMenus() {
        dismissMenus();
    }

    public final void dismissPopups() {
        dismissMenus();
    }

    /**
     * Closes the open select pickers (menus and popups) before the view under them changes.
     */
    public final void clearActiveSelectPickers() {
        resetPopupState();
    }

    /**
     * The home screen's tab state; the activity holds it itself.
     */
    public final MainActivity getVm() {
        return this;
    }

    /**
     * Shows the home tab with this ordinal (NavTarget).
     */
    public final void setTab(int tab) {
        navigate(NavTarget.values()[tab]);
    }

    /**
     * Clears the menu state before a new popup is built.
     */
    public final void resetPopupState() {
        dismissMenus();
        this.menuItemViews = null;
        this.menuPreviewCallback = null;
        this.menuSelectCallback = null;
        this.selectedMenuIndex = 0;
    }

    /**
     * Re-reads the regions after one was added or edited, and refreshes the labels.
     */
    public final void refreshSpanningLayout() {
        this.regionHolder.reload();
        refreshRegions();
    }

    /**
     * Re-applies the theme attributes to the views the activity colours itself.
     */
    public final void applyTheme() {
        setTheme(R.style.Theme_LorviRix);
        refreshLiveState();
    }

    public final String currentStatus() {
        return isLiveActive() ? getLiveStatusText() : getString(R.string.status_idle);
    }

    /**
     * Selects the row (Kotlin default arguments: only the index is given) and applies it.
     */
    public static void selectItem(MainActivity activity, Integer index, int mask) {
        if (index == null) {
            return;
        }
        activity.selectedIndex = index.intValue();
        activity.selectedMenuIndex = index.intValue();
        activity.selectedModeIndex = index.intValue();
        new MenuSelectLambda(activity).invoke();
    }

    public final void endDrag() {
        dismissMenus();
    }

    public final void dismissMenus() {
        PopupWindow popup = this.menuPopup;
        if (popup != null) {
            popup.dismiss();
        }
        this.menuPopup = null;
    }

    /**
     * The permission launcher under the call MainClickListener makes (a = launch).
     */
    public static final class PermissionRequester {
        public final ActivityResultLauncher launcher;

        public PermissionRequester(ActivityResultLauncher launcher) {
            this.launcher = launcher;
        }

        public final void a(Object input) {
            this.launcher.launch(input);
        }
    }

    /**
     * Applies the row chosen when the drag ends.
     */
    public static final class MenuSelectLambda extends Lambda implements Function0 {
        public final MainActivity activity;

        public MenuSelectLambda(MainActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            MainActivity activity = this.activity;
            activity.selectedMenuIndex = activity.selectedIndex;
            activity.selectedModeIndex = activity.selectedIndex;
            Object callback = activity.menuSelectCallback;
            if (callback instanceof Supplier) {
                ((Supplier) callback).get();
            } else if (callback instanceof Function0) {
                ((Function0) callback).invoke();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
