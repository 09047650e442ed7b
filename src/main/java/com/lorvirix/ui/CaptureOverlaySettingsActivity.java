package com.lorvirix.ui;

import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lookup.CaptureFragment;
import app.lookup.ReloadRunnable;
import app.ocr.PreferenceReader;
import unnamed.AnkiDeckApi;
import unnamed.BaseLayoutActivity;
import unnamed.CaptureLifecycleHelper;
import unnamed.Category2;
import unnamed.Collapsible;
import unnamed.DisplayChangeListener;
import unnamed.OcrModelManager;
import unnamed.OverlaySettingsCheckListener;
import unnamed.SettingsClickListener;
import unnamed.SettingsStore;
import unnamed.TextChangeListener;

public final class CaptureOverlaySettingsActivity extends BaseLayoutActivity {

    public static final int STATIC_MARKER = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int SCOPE_MODE = 0;
    public static final int stableFlags = 0;
    public static final int initMarker = 0;

    public final int layoutId = R.layout.activity_capture_overlay_settings;
    public final HashMap thumbnails = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AnkiDeckApi settings;
    public MaterialSwitch switchHideOverlays;
    public MaterialSwitch switchTouchesRefresh;
    public MaterialSwitch switchFilterFurigana;
    public MaterialSwitch switchVerticalGrow;
    public MaterialSwitch switchEdgeIndicator;
    public MaterialSwitch switchAutoCopy;
    public EditText etCaptureInterval;
    public LinearLayout displaysContainer;
    public LinearLayout ocrModelsContainer;
    public DisplayManager displayManager;
    public DisplayChangeListener displayListener;
    public Display[] displays = new Display[0];
    public boolean loading;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        settings = new AnkiDeckApi(this);
        int[] rowIds = {R.id.rowHideOverlays, R.id.rowTouchesRefresh, R.id.rowFilterFurigana, R.id.rowVerticalGrow, R.id.rowEdgeIndicator, R.id.rowAutoCopy};
        switchHideOverlays = (MaterialSwitch) findViewById(R.id.switchHideOverlays);
        switchTouchesRefresh = (MaterialSwitch) findViewById(R.id.switchTouchesRefresh);
        switchFilterFurigana = (MaterialSwitch) findViewById(R.id.switchFilterFurigana);
        switchVerticalGrow = (MaterialSwitch) findViewById(R.id.switchVerticalGrow);
        switchEdgeIndicator = (MaterialSwitch) findViewById(R.id.switchEdgeIndicator);
        switchAutoCopy = (MaterialSwitch) findViewById(R.id.switchAutoCopy);
        etCaptureInterval = (EditText) findViewById(R.id.etCaptureInterval);
        displaysContainer = (LinearLayout) findViewById(R.id.displaysContainer);
        ocrModelsContainer = (LinearLayout) findViewById(R.id.ocrModelsContainer);
        // Switch states are set before the listeners, so restoring them writes nothing.
        refreshState();
        MaterialSwitch[] switches = {switchHideOverlays, switchTouchesRefresh, switchFilterFurigana, switchVerticalGrow, switchEdgeIndicator, switchAutoCopy};
        for (int i = 0; i < switches.length; i++) {
            switches[i].setOnCheckedChangeListener(new OverlaySettingsCheckListener(this, i));
            findViewById(rowIds[i]).setOnClickListener(new SettingsClickListener(this, i));
        }
        etCaptureInterval.setText(String.valueOf(settings.prefs.getFloat("capture_interval_sec", 1.0f)));
        etCaptureInterval.addTextChangedListener(new TextChangeListener(1, this));
        displayManager = (DisplayManager) getSystemService(DisplayManager.class);
        displayListener = new DisplayChangeListener(this, displayManager);
        displayManager.registerDisplayListener(displayListener, handler);
        onDisplaysChanged(this, displayManager);
        refreshModelList();
        autoDownload();
    }

    /** The pack that the opening screen names (extra_ocr_autodownload) is fetched when missing, then chosen for the scope. */
    public final void autoDownload() {
        String key = getIntent().getStringExtra("extra_ocr_autodownload");
        Category2 asked = CaptureLifecycleHelper.findLanguageByTag(getIntent().getStringExtra("extra_ocr_lang"));
        Category2 language = asked != null ? asked : settings.getSourceLanguage();
        String scopeName = getIntent().getStringExtra("extra_ocr_scope");
        SettingsStore scope = scopeName != null ? SettingsStore.valueOf(scopeName) : SettingsStore.GLOBAL;
        for (Collapsible pack : unnamed.LanguageProfiles.getProfile(language).getPacks()) {
            if (key == null || !key.equals(unnamed.ModelKeys.key(pack))) {
                continue;
            }
            loading = true;
            android.content.Context app = getApplicationContext();
            new Thread(() -> {
                boolean ready = true;
                for (Object name : pack.getNames()) {
                    try {
                        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (Function2<Object, Object, Object>) (scope1, c) ->
                                OcrModelManager.INSTANCE.downloadPack(app, (String) name, p -> null, (kotlin.coroutines.Continuation) c));
                    } catch (InterruptedException e) {
                        return;
                    }
                    ready &= new unnamed.LocalPack((String) name).isReady(app);
                }
                boolean fetched = ready;
                handler.post(() -> {
                    loading = false;
                    if (fetched) {
                        applyScope(language, pack, scope);
                    }
                });
            }).start();
        }
    }

    @Override
    public final void onDestroy() {
        if (displayManager != null && displayListener != null) {
            displayManager.unregisterDisplayListener(displayListener);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final AnkiDeckApi getSettings() {
        return settings;
    }

    public final AnkiDeckApi getOcrScope() {
        return settings;
    }

    public final void refreshState() {
        switchHideOverlays.setChecked(settings.prefs.getBoolean("hide_game_overlays", false));
        switchTouchesRefresh.setChecked(settings.prefs.getBoolean("touches_refresh_translation", true));
        switchFilterFurigana.setChecked(settings.prefs.getBoolean("filter_furigana", true));
        switchVerticalGrow.setChecked(settings.prefs.getBoolean("vertical_text_grow", false));
        switchEdgeIndicator.setChecked(settings.prefs.getBoolean("edge_indicator_enabled", true));
        switchAutoCopy.setChecked(settings.prefs.getBoolean("auto_copy_original", false));
    }

    public static final void onDisplaysChanged(CaptureOverlaySettingsActivity activity, DisplayManager displayManager) {
        activity.displays = displayManager.getDisplays();
        activity.render();
    }

    public final void render() {
        displaysContainer.removeAllViews();
        int selectedId = settings.captureDisplayId();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Display display : displays) {
            final int displayId = display.getDisplayId();
            View row = inflater.inflate(R.layout.settings_row_choice, displaysContainer, false);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(display.getName());
            Bitmap thumb = (Bitmap) thumbnails.get(Integer.valueOf(displayId));
            ((TextView) row.findViewById(R.id.tvRowSubtitle)).setText(thumb != null ? thumb.getWidth() + "×" + thumb.getHeight() : String.valueOf(displayId));
            ((ImageView) row.findViewById(R.id.ivCheck)).setVisibility(displayId == selectedId ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(v -> {
                settings.prefs.edit().putInt("capture_display_id", displayId).apply();
                // The running capture restarts on the stored display (no fragment row: index -1).
                handler.post(new ReloadRunnable(new CaptureFragment(), -1, new PreferenceReader(this), 0));
                render();
            });
            displaysContainer.addView(row);
        }
    }

    public static final boolean isReferenced(CaptureOverlaySettingsActivity activity, Collapsible pack, Function1 tokenFor) {
        Set names = pack.getNames();
        for (Category2 language : Category2.values()) {
            Object token = tokenFor.invoke(language);
            if (token != null && names.contains(token)) {
                return true;
            }
        }
        return false;
    }

    public final void schedule(Runnable task) {
        handler.postDelayed(task, 1000L);
    }

    public final void refreshModelList() {
        ocrModelsContainer.removeAllViews();
        // The screen that opened this one may name the language and the scope (image import, camera)
        // whose pack is chosen; else it is the source language's global choice.
        Category2 asked = CaptureLifecycleHelper.findLanguageByTag(getIntent().getStringExtra("extra_ocr_lang"));
        Category2 language = asked != null ? asked : settings.getSourceLanguage();
        String scopeName = getIntent().getStringExtra("extra_ocr_scope");
        SettingsStore scope = scopeName != null ? SettingsStore.valueOf(scopeName) : SettingsStore.GLOBAL;
        String selected = settings.selectedPackName(language, scope);
        LayoutInflater inflater = LayoutInflater.from(this);
        List packs = OcrModelManager.compatiblePacks(this, language);
        for (Object element : packs) {
            final Collapsible pack = (Collapsible) element;
            View row = inflater.inflate(R.layout.settings_row_choice, ocrModelsContainer, false);
            Set names = pack.getNames();
            String name = names.isEmpty() ? "" : (String) names.iterator().next();
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(name);
            ((TextView) row.findViewById(R.id.tvRowSubtitle)).setText(String.join(", ", names));
            ((ImageView) row.findViewById(R.id.ivCheck)).setVisibility(name.equals(selected) ? View.VISIBLE : View.INVISIBLE);
            row.setOnClickListener(v -> applyScope(language, pack, scope));
            ocrModelsContainer.addView(row);
        }
    }

    public final void applyScope(Category2 language, Collapsible pack, SettingsStore scope) {
        Set names = pack.getNames();
        if (names.isEmpty()) {
            return;
        }
        settings.prefs.edit().putString(scope.keyPrefix.concat(language.id), (String) names.iterator().next()).apply();
        refreshModelList();
    }
}
