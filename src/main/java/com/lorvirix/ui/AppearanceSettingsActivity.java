package com.lorvirix.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

import unnamed.AccentColor;
import unnamed.AnkiDeckApi;
import unnamed.BaseLayoutActivity;
import unnamed.RangeSliderOwner;
import unnamed.RangeSliderView;
import unnamed.ThemeMode;
import unnamed.ThemeUtilsKt;

/** Theme mode and accent color. A change is saved and the screen is recreated to show it. */
public final class AppearanceSettingsActivity extends BaseLayoutActivity {

    public final int layoutId = R.layout.activity_appearance_settings;
    public AnkiDeckApi settings;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        settings = new AnkiDeckApi(this);
        LinearLayout themeList = (LinearLayout) findViewById(R.id.themeModeList);
        LinearLayout accentList = (LinearLayout) findViewById(R.id.accentList);
        // The results text size, a range of sp on a two-thumb slider (results_font_min_sp, results_font_max_sp).
        ((FrameLayout) findViewById(R.id.fontSizeSlider)).addView(new RangeSliderView(new RangeSliderOwner(this, null), this));
        LayoutInflater inflater = LayoutInflater.from(this);
        ThemeMode currentMode = settings.getThemeMode();
        int[] modeLabels = {R.string.pt_theme_mode_system, R.string.pt_theme_mode_dark, R.string.pt_theme_mode_light};
        for (ThemeMode mode : ThemeMode.values()) {
            View row = addRow(inflater, themeList, getString(modeLabels[mode.ordinal()]), mode == currentMode);
            row.setOnClickListener(v -> {
                if (mode != settings.getThemeMode()) {
                    settings.prefs.edit().putString("theme_mode", mode.value).apply();
                    recreate();
                }
            });
        }
        String currentAccent = settings.accentName();
        AccentColor selectedAccent = AccentColor.DEFAULT;
        for (AccentColor accent : AccentColor.values()) {
            if (accent.name().equals(currentAccent)) {
                selectedAccent = accent;
            }
        }
        for (AccentColor accent : AccentColor.values()) {
            View row = addRow(inflater, accentList, getString(accent.labelRes), accent == selectedAccent);
            ImageView check = (ImageView) row.findViewById(R.id.ivCheck);
            check.setImageTintList(ColorStateList.valueOf(getColor(accent.colorRes)));
            row.setOnClickListener(v -> {
                if (!accent.name().equals(settings.accentName())) {
                    settings.prefs.edit().putString("accent_name", accent.name()).apply();
                    recreate();
                }
            });
        }
    }

    private View addRow(LayoutInflater inflater, LinearLayout list, String title, boolean selected) {
        if (list.getChildCount() > 0) {
            list.addView(inflater.inflate(R.layout.settings_row_divider, list, false));
        }
        View row = inflater.inflate(R.layout.settings_row_choice, list, false);
        ((TextView) row.findViewById(R.id.tvRowTitle)).setText(title);
        row.findViewById(R.id.tvRowSubtitle).setVisibility(View.GONE);
        ImageView check = (ImageView) row.findViewById(R.id.ivCheck);
        check.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(this, R.attr.ptAccent)));
        check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        list.addView(row);
        return row;
    }
}
