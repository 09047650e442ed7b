/*
 * Settings screen for hardware-key shortcuts. The constructor sets up a holder for a
 * HotkeySettingsViewModel. onContentReady stores references to the section and row views, titles
 * the translations header, and launches a coroutine. bindHotkeyRow fills one row: it turns a
 * "+"-separated string of numeric key codes into readable names, sets the switch to match whether
 * any code is stored, and then attaches fresh listeners.
 */
package com.lorvirix.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import unnamed.BaseLayoutActivity;
import unnamed.CollectionUtils;
import unnamed.Coroutines;
import unnamed.HotkeySettingsViewModel;
import unnamed.HotkeySwitchListener;
import unnamed.HotkeysSettingsCoroutine;
import unnamed.HotkeysSettingsSupplier;
import unnamed.IterableFormatter;
import unnamed.LazyViewModelProvider;
import unnamed.ScanHotkeysAdapter;
import unnamed.StringUtils;
import unnamed.Supplier;
import unnamed.ToggleClickListener;
import unnamed.Transformer;
import unnamed.fr5;

public final class HotkeysSettingsActivity extends BaseLayoutActivity {

    public static final int NONE = 0;
    public static final int DEFAULT_MODE = NONE;
    public static final int SCAN_MODE = 1;

    public final int layoutId;
    public final LazyViewModelProvider viewModel;
    /**
     * Created along with the activity, so it exists before any view is bound.
     */
    public final ScanHotkeysAdapter scanHotkeysAdapter = new ScanHotkeysAdapter();

    public HotkeysSettingsActivity() {
        layoutId = R.layout.activity_hotkeys_settings;
        var owner = new HotkeysSettingsSupplier(this, 0);
        viewModel = new LazyViewModelProvider(
                Reflection.getOrCreateKotlinClass(HotkeySettingsViewModel.class),
                new HotkeysSettingsSupplier(this, 1),
                owner,
                new HotkeysSettingsSupplier(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    /**
     * These row references stay null until onContentReady assigns them.
     */
    public MaterialCardView quickTileCard;
    public View quickTileAddRow;
    public View translationsHeader, translationRow, translationTapRow, captureTapRow, gameLanguageTapRow, tapToLookupRow;
    public View furiganaSection, furiganaHeader, furiganaRow, furiganaTapRow;

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        quickTileCard = (MaterialCardView) findViewById(R.id.cardQuickTile);
        quickTileAddRow = findViewById(R.id.rowAddQuickTile);
        translationsHeader = findViewById(R.id.headerTranslations);
        translationRow = findViewById(R.id.rowHotkeyTranslation);
        translationTapRow = findViewById(R.id.rowHotkeyTranslationTap);
        captureTapRow = findViewById(R.id.rowHotkeyCaptureTap);
        gameLanguageTapRow = findViewById(R.id.rowHotkeyChangeGameLanguageTap);
        tapToLookupRow = findViewById(R.id.rowHotkeyTapToLookupTap);
        furiganaSection = findViewById(R.id.sectionFurigana);
        furiganaHeader = findViewById(R.id.headerFurigana);
        furiganaRow = findViewById(R.id.rowHotkeyFurigana);
        furiganaTapRow = findViewById(R.id.rowHotkeyFuriganaTap);

        ((TextView) translationsHeader.findViewById(R.id.tvGroupTitle)).setText(R.string.hotkey_section_translations);
        // Launched after every row field is assigned, so the coroutine body can use them.
        Coroutines.launch(fr5.a(this), null, null, new HotkeysSettingsCoroutine(this, null, 1), 3);
    }

    public final HotkeySettingsViewModel getViewModel() { return (HotkeySettingsViewModel) viewModel.getValue(); }

    public final void bindRow(View row, String title, String keyCodes, String dialogTitle, Transformer onSet, Supplier onClear) {
        // Passes all arguments on unchanged and in the same order.
        bindHotkeyRow(row, title, keyCodes, dialogTitle, onSet, onClear);
    }

    /** Binds a hotkey row: title, the "+"-separated key codes shown as key
     *  names (or a "not set" hint) and the on/off switch. */
    public final void bindHotkeyRow(View row, String title, String keyCodes, String prefKey,
                                    Transformer onSet, Supplier onClear) {
        ((TextView) row.findViewById(R.id.tvRowTitle)).setText(title);
        TextView subtitle = (TextView) row.findViewById(R.id.tvRowSubtitle);
        String label;
        // An empty string means no hotkey is set, and the "not set" hint is shown instead.
        if (keyCodes.length() > 0) {
            // Each part must be a decimal key code, or Integer.parseInt throws. Example: "29+31"
            // gives KEYCODE_A and KEYCODE_C, which are shown as "A + C".
            Iterable parts = StringUtils.split(keyCodes, new String[]{"+"});
            ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                String name = KeyEvent.keyCodeToString(Integer.parseInt(part));
                names.add(StringUtils.removePrefix(name, "KEYCODE_"));
            }
            label = IterableFormatter.joinToString(names, " + ", null, null, null, 62);
        } else {
            label = getString(R.string.hotkey_not_set_subtitle);
        }
        subtitle.setText(label);
        subtitle.setVisibility(View.VISIBLE);
        MaterialSwitch toggle = (MaterialSwitch) row.findViewById(R.id.switchRowToggle);
        toggle.setOnCheckedChangeListener(null);
        // The listener is removed first so that this programmatic setChecked does not fire the
        // listener from a previous binding. The switch is on exactly when keyCodes is non-empty.
        toggle.setChecked(keyCodes.length() > 0);
        // The new listener gets the switch, the key string and both callbacks, so it can act on
        // this row's setting.
        toggle.setOnCheckedChangeListener(new HotkeySwitchListener(this, toggle, prefKey, onClear, onSet));
        // Clicking anywhere on the row goes to a listener built around the switch.
        row.setOnClickListener(new ToggleClickListener(toggle, 3));
    }
}
