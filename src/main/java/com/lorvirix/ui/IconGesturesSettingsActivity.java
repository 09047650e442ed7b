/*
 * Shows three option groups for the icon's drag, hold and tap gestures, titles their headers, and
 * fills a group with choice rows through populateOptions. Current bindings come from a lazily
 * created RepositoryViewModel whose uiState holds an IconGestureBindings. populateOptions clears a
 * group, keeps only options accepted for the given reading type, and marks the one equal to the
 * selection. confirmClose reads the same state to decide whether to finish at once or first show a
 * warning dialog. The three group fields stay null until onContentReady assigns them.
 */
package com.lorvirix.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvirix.R;

import java.util.ArrayList;

import unnamed.ActionHandler2;
import unnamed.ActivityProvider;
import unnamed.ArrayIndexer;
import unnamed.BaseLayoutActivity;
import unnamed.ClickActionListener2;
import unnamed.CoroutineBuilders;
import unnamed.HoldActionValues;
import unnamed.IconGestureBindings;
import unnamed.IconGesturesSettingsCoroutine;
import unnamed.ItemFilter;
import unnamed.ItemSource;
import unnamed.KClassFactory;
import unnamed.LazyViewModelProvider;
import unnamed.LifecycleObservers;
import unnamed.LifecycleScopes;
import unnamed.MultiActionClickListener;
import unnamed.OverlayAlertBuilder;
import unnamed.ReadingType;
import unnamed.RepositoryViewModel;
import unnamed.SwitchRunnable;
import unnamed.TapActionValues;
import unnamed.ThemeUtilsKt;
import unnamed.Transformer;

/**
 * Settings screen for choosing which actions the icon's hold and tap gestures trigger.
 */
public final class IconGesturesSettingsActivity extends BaseLayoutActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Created in the constructor but resolved only when getValue() is called, as confirmClose
     * does.
     */
    public final LazyViewModelProvider viewModel;

    public ViewGroup dragGroup, holdGroup, tapGroup;

    public final int layoutResId;

    public IconGesturesSettingsActivity() {
        layoutResId = R.layout.activity_icon_gestures_settings;
        ActivityProvider factoryProducer = new ActivityProvider(this, 0);
        // The three ActivityProvider instances differ only in their integer argument;
        // factoryProducer is the one with 0, passed in third position.
        viewModel = new LazyViewModelProvider(KClassFactory.forClass(RepositoryViewModel.class),
                new ActivityProvider(this, 1), factoryProducer, new ActivityProvider(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return layoutResId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        // The group fields are assigned here, so no group can be filled before the content is
        // ready.
        dragGroup = findViewById(R.id.optionsDrag);
        holdGroup = findViewById(R.id.optionsHold);
        tapGroup = findViewById(R.id.optionsTap);
        ((TextView) findViewById(R.id.headerDrag).findViewById(R.id.tvGroupTitle))
                .setText(R.string.icon_gesture_drag);
        ((TextView) findViewById(R.id.headerHold).findViewById(R.id.tvGroupTitle))
                .setText(R.string.icon_gesture_hold);
        ((TextView) findViewById(R.id.headerTap).findViewById(R.id.tvGroupTitle))
                .setText(R.string.icon_gesture_tap);

        ((MaterialToolbar) findViewById(R.id.toolbar))
                .setNavigationOnClickListener(new ClickActionListener2(16, this));
        // Registers an observer tied to the lifecycle owner, so it stops with the activity's
        // lifecycle.
        LifecycleObservers.observe(getLifecycleOwner(), this, new ActionHandler2(17, this));
        // Start the screen's work in the activity's lifecycle scope.
        CoroutineBuilders.launch(LifecycleScopes.get(this), null, null,
                new IconGesturesSettingsCoroutine(this, null, 1), 3);
    }

    /**
     * The cast assumes uiState holds an IconGestureBindings; any other value throws
     * ClassCastException. Example: hold set to OPEN_QUICK_MENU and tap set to anything finishes at
     * once; neither set shows the dialog.
     */
    public final void confirmClose() {
        // Ask before leaving when neither the hold nor the tap gesture opens the quick menu.
        IconGestureBindings current = (IconGestureBindings)
                ((RepositoryViewModel) viewModel.getValue()).uiState.getValue();
        boolean menuReachable = current.hold == HoldActionValues.OPEN_QUICK_MENU
                || current.tap == TapActionValues.OPEN_QUICK_MENU;
        if (menuReachable) {
            finish();
            return;
        }
        OverlayAlertBuilder dialog = new OverlayAlertBuilder(this);
        dialog.title = getString(R.string.icon_gestures_no_menu_title);
        dialog.message = getString(R.string.icon_gestures_no_menu_message);
        // The confirm button takes its colors from the theme's ptDanger and ptAccentOn attributes,
        // and its action is a SwitchRunnable on this activity.
        OverlayAlertBuilder.addButtonWithStyle(dialog, getString(R.string.icon_gestures_no_menu_confirm),
                ThemeUtilsKt.getThemeColor(this, R.attr.ptDanger),
                ThemeUtilsKt.getThemeColor(this, R.attr.ptAccentOn),
                null, new SwitchRunnable(22, this), 8);
        OverlayAlertBuilder.addDefaultButton(dialog, getString(R.string.btn_cancel), null, 2);
        dialog.build();
    }

    /**
     * Works in two passes: first it collects the accepted options, then it renders them. Counting
     * only accepted options keeps the dividers between visible rows. Example: three options with
     * two accepted give row, divider, row.
     */
    public final void populateOptions(ViewGroup target, ItemSource options, ItemFilter selected,
                                      ReadingType readingType, Transformer onSelect) {
        // Clearing first lets repeated calls replace the rows instead of adding to them.
        target.removeAllViews();
        ArrayList<ItemFilter> filtered = new ArrayList<>();
        ArrayIndexer iterator = new ArrayIndexer(0, options);
        while (iterator.hasNext()) {
            ItemFilter option = (ItemFilter) iterator.next();
            if (option.accepts(readingType)) filtered.add(option);
        }
        int index = 0;
        for (ItemFilter option : filtered) {
            // Dividers go between rows, not before the first one.
            if (index > 0) target.addView(getLayoutInflater().inflate(R.layout.settings_row_divider, target, false));

            View optionRow = getLayoutInflater().inflate(R.layout.settings_row_choice, target, false);
            ((TextView) optionRow.findViewById(R.id.tvRowTitle)).setText(option.rank(readingType));
            optionRow.findViewById(R.id.tvRowSubtitle).setVisibility(View.GONE);
            // Only a row whose option equals selected shows the check; if selected matches no
            // option, no row is checked.
            optionRow.findViewById(R.id.ivCheck).setVisibility(
                    option.equals(selected) ? View.VISIBLE : View.GONE);
            // Each row's listener carries both the callback and its own option, so a click reports
            // which option was chosen.
            optionRow.setOnClickListener(new MultiActionClickListener(9, onSelect, option));
            target.addView(optionRow);
            index++;
        }
    }

}
