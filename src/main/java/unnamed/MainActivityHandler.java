/*
 * Runs one of five activity callbacks, chosen by variant; each returns Unit. Variant 0 deletes
 * leftover model files and partial downloads. If any were found it shows an alert; otherwise it
 * runs the follow-up task at once. Variant 1 builds a region picker popup above a view and
 * previews the selected region on the target display. Variant 2 applies live mode on or off to the
 * toggle views, the result fragment, the dim overlay and the status line. Variant 3 refreshes live
 * state. Any other variant builds an overlay-mode picker. Both pickers store their rows, selected
 * index, callbacks and top offset in activity fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvirix.MainActivity;

import app.ocr.MainActivityAction;
import app.overlay.DimOverlay;
import com.lorvirix.R;
import com.lorvirix.ui.TranslationResultFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;

public final class MainActivityHandler implements Transformer {
    /**
     * Selects the branch in transform; values outside 0–3 all go to the overlay-mode menu.
     */
    public final int variant;
    public final MainActivity activity;

    public MainActivityHandler(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // unnamed.Transformer
    public final Object transform(Object obj) {
        switch (this.variant) {
            case 0: {
                File[] files = new File[2];
                Context context = this.activity;
                Set missing = (Set) obj;
                MainState mainState = MainActivity.lastState;
                // The follow-up task for this flow. It runs directly when nothing is found, or
                // from either alert button.
                DispatchTask3 dispatchTask3 = new DispatchTask3(28, context, missing);
                // Models live under the no-backup files dir in a models subdirectory.
                File modelDir = new File(context.getNoBackupFilesDir(), "models");
                files[0] = new File(modelDir, "qwen2.5-1.5b-instruct-q4_0.gguf");
                files[1] = new File(modelDir, "translategemma-4b-it.Q4_0.gguf");
                List models = CollectionHelpers.listOf(files);
                ArrayList partials = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(models, 10));
                for (File model : (List<File>) models) {
                    // Each partial file is the model name plus ".partial" in the same directory,
                    // for example models/a.gguf becomes models/a.gguf.partial.
                    partials.add(new File(model.getParentFile(), StringConcat.concat(model.getName(), ".partial")));
                }
                // Four candidates: the two model files followed by their two partial files.
                ArrayList candidates = CollectionUtils.plusAll(models, partials);
                // Legacy model files (complete or partially downloaded) that are still on disk
                boolean anyExists = false;
                for (Object candidate : candidates) {
                    if (((File) candidate).exists()) {
                        anyExists = true;
                        break;
                    }
                }
                // With no leftovers on disk, no dialog is shown and the follow-up runs
                // immediately.
                if (!anyExists) {
                    dispatchTask3.execute();
                    return Unit.INSTANCE;
                }
                // Every existing candidate, complete or partial, is deleted before the alert
                // appears.
                for (Object candidate : candidates) {
                    File file = (File) candidate;
                    if (file.exists()) {
                        file.delete();
                    }
                }
                // Shown only when at least one candidate existed.
                OverlayAlertBuilder wa = new OverlayAlertBuilder(context);
                String string = context.getString(R.string.legacy_engines_removed_title);
                wa.message = string;
                String string2 = context.getString(R.string.legacy_engines_removed_message);
                wa.title = string2;
                String string3 = context.getString(R.string.legacy_engines_removed_button_settings);
                // The settings button uses the theme accent color and runs the follow-up wrapped
                // in DispatchTask3 code 29.
                OverlayAlertBuilder.addColoredButton(wa, string3, ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent), 0, null, new DispatchTask3(29, context, dispatchTask3), 12);
                String string4 = context.getString(R.string.legacy_engines_removed_button_cancel);
                // Cancel runs the follow-up through ActionHandler2 code 23, so both buttons lead
                // to it.
                wa.addButton(string4, new ActionHandler2(23, dispatchTask3));
                wa.build();
                return Unit.INSTANCE;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                View view = (View) obj;
                MainState mainState2 = MainActivity.lastState;
                ArrayList regions = mainActivity.getPrefs().getRegions();
                // With no saved regions or no target display, no menu is shown.
                if (regions.isEmpty()) {
                    return Unit.INSTANCE;
                }
                List displayIds = mainActivity.getTargetDisplayIds();
                if (displayIds.isEmpty()) {
                    return Unit.INSTANCE;
                }
                Object systemService = mainActivity.getSystemService("display");
                // Only the first target display is used, both for the selected region id and for
                // the preview; getDisplay returns null for an unknown id, and that case is checked
                // before the preview.
                Display display = ((DisplayManager) systemService).getDisplay(((Number) CollectionUtils.first(displayIds)).intValue());
                String regionId = mainActivity.getPrefs().getSelectedRegionId(((Number) CollectionUtils.first(displayIds)).intValue());
                int regionCount = regions.size();
                int selected = 0;
                int position = 0;
                // Linear search for the region whose id matches. For regions [A, B, C] with B's
                // id, A misses and selected becomes 1, then B matches and the loop stops at 1.
                // Running past the end sets -1.
                while (true) {
                    if (position >= regionCount) {
                        selected = -1;
                        break;
                    }
                    Object next = regions.get(position);
                    position++;
                    if (Intrinsics.areEqual(((LiveRegion) next).id, regionId)) {
                        break;
                    }
                    selected++;
                }
                // An unknown or missing region id falls back to the first region.
                if (selected < 0) {
                    selected = 0;
                }
                // -1 stands for the "add custom region" entry; the selected region goes last
                ArrayList menuIndices = new ArrayList();
                menuIndices.add(Integer.valueOf(-1));
                int size = regions.size();
                // Every region except the selected one, in saved order. For three regions with 1
                // selected, the list becomes [-1, 0, 2, 1].
                for (int index = 0; index < size; index++) {
                    if (index != selected) {
                        menuIndices.add(Integer.valueOf(index));
                    }
                }
                menuIndices.add(Integer.valueOf(selected));
                mainActivity.regionMenuIndices = menuIndices;
                // The last row holds the selected region, so it starts highlighted.
                mainActivity.selectedMenuIndex = menuIndices.size() - 1;
                mainActivity.menuDisplayIds = displayIds;
                mainActivity.menuRegions = regions;
                float density = mainActivity.getResources().getDisplayMetrics().density;
                // 48 dp per row converted to pixels, for example 96 px at density 2.
                mainActivity.menuItemHeight = 48.0f * density;
                LinearLayout linearLayout = new LinearLayout(mainActivity);
                // Orientation 1 is vertical, giving one row per menu entry.
                linearLayout.setOrientation(1);
                linearLayout.setBackgroundColor(ThemeUtilsKt.getThemeColor(mainActivity, R.attr.ptSurface));
                linearLayout.setElevation(8.0f * density);
                ArrayList items = new ArrayList();
                int itemPosition = 0;
                for (Object entry : menuIndices) {
                    int nextPosition = itemPosition + 1;
                    // itemPosition can only go negative after int overflow; Kotlin's overflow
                    // helper throws in that case.
                    if (itemPosition < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                    }
                    int index = ((Number) entry).intValue();
                    // Marks the last row, which is the selected region.
                    boolean isLast = itemPosition == menuIndices.size() - 1;
                    String label;
                    if (index == -1) {
                        label = mainActivity.getString(R.string.label_add_custom_region);
                    } else {
                        label = ((LiveRegion) regions.get(index)).getLabel(mainActivity);
                    }
                    // The third argument is true only for the add-custom-region row.
                    LinearLayout item = mainActivity.createMenuItem(label, isLast, index == -1);
                    linearLayout.addView(item);
                    items.add(item);
                    itemPosition = nextPosition;
                }
                mainActivity.menuItemViews = items;
                // Preview is bound to the chosen display; selection is handled by
                // MainActivityAction code 23.
                mainActivity.menuPreviewCallback = new DispatchLambda(20, mainActivity, display);
                mainActivity.menuSelectCallback = new MainActivityAction(mainActivity, 23);
                int[] location = {0, 0};
                view.getLocationOnScreen(location);
                // The popup sits above the view so its bottom meets the view's top, clamped at 0.
                // For a view top of 1000 and four 96 px rows, top is 616.
                int menuHeight = (int) (menuIndices.size() * mainActivity.menuItemHeight);
                int top = Math.max(0, location[1] - menuHeight);
                mainActivity.menuTop = top;
                int screenWidth = mainActivity.getResources().getDisplayMetrics().widthPixels;
                int margin = (int) (density * 12.0f);
                // Width is the screen minus a 12 dp margin on each side; -2 is WRAP_CONTENT; false
                // keeps the popup unfocusable.
                PopupWindow popupWindow = new PopupWindow(linearLayout, screenWidth - (margin * 2), -2, false);
                // A non-touchable popup lets touches pass through to the window beneath.
                popupWindow.setTouchable(false);
                popupWindow.setOutsideTouchable(false);
                // Gravity 0 makes margin and top offsets from the screen's top-left corner.
                popupWindow.showAtLocation(view, 0, margin, top);
                mainActivity.menuPopup = popupWindow;
                if (display != null) {
                    LiveRegion region = (LiveRegion) regions.get(selected);
                    // The legacy helper is used when forced or below API 30; a null controller
                    // means no preview.
                    PopupController2 controller = (CompatFlags.forceLegacy || Build.VERSION.SDK_INT < 30 ? LegacyDisplayHelper.INSTANCE : ModernDisplayHelper.INSTANCE).getController();
                    if (controller != null) {
                        controller.showRegionPreview(display, region);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MainActivity mainActivity3 = this.activity;
                FilterFlag liveTint = mainActivity3.liveTintColor;
                Boolean bool = (Boolean) obj;
                MainState mainState3 = MainActivity.lastState;
                // The passed flag drives callbacks, the fragment, the dim overlay and the status,
                // while the toggle icons follow isLiveActive().
                boolean booleanValue = bool.booleanValue();
                // Active live mode shows pause icons tinted with the live color; otherwise play
                // icons use the theme text color.
                if (mainActivity3.isLiveActive()) {
                    ImageView imageView = mainActivity3.menuItemLiveIcon;
                    if (imageView == null) {
                        // Late-initialized views throw if used before the activity assigns them.
                        Intrinsics.throwUninitializedPropertyAccessException("menuItemLiveIcon");
                        throw null;
                    }
                    imageView.setImageResource(R.drawable.ic_pause);
                    TextView textView = mainActivity3.menuItemLiveLabel;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuItemLiveLabel");
                        throw null;
                    }
                    textView.setText(mainActivity3.getString(R.string.live_mode_pause_auto_label));
                    ImageView imageView2 = mainActivity3.ivLiveToggle;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLiveToggle");
                        throw null;
                    }
                    imageView2.setImageResource(R.drawable.ic_pause);
                    TextView textView2 = mainActivity3.tvLiveToggle;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLiveToggle");
                        throw null;
                    }
                    textView2.setText(mainActivity3.getString(R.string.live_mode_pause_label));
                    ImageView imageView3 = mainActivity3.ivLiveToggle;
                    if (imageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLiveToggle");
                        throw null;
                    }
                    imageView3.setImageTintList(ColorStateList.valueOf(((Number) liveTint.getValue()).intValue()));
                    TextView textView3 = mainActivity3.tvLiveToggle;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLiveToggle");
                        throw null;
                    }
                    textView3.setTextColor(((Number) liveTint.getValue()).intValue());
                } else {
                    ImageView imageView4 = mainActivity3.menuItemLiveIcon;
                    if (imageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuItemLiveIcon");
                        throw null;
                    }
                    imageView4.setImageResource(R.drawable.ic_play);
                    TextView textView4 = mainActivity3.menuItemLiveLabel;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuItemLiveLabel");
                        throw null;
                    }
                    textView4.setText(mainActivity3.getString(R.string.live_mode_auto_translate_label));
                    ImageView imageView5 = mainActivity3.ivLiveToggle;
                    if (imageView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLiveToggle");
                        throw null;
                    }
                    imageView5.setImageResource(R.drawable.ic_play);
                    TextView textView5 = mainActivity3.tvLiveToggle;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLiveToggle");
                        throw null;
                    }
                    textView5.setText(mainActivity3.getString(R.string.live_mode_auto_label));
                    int themeColor = ThemeUtilsKt.getThemeColor(mainActivity3, R.attr.ptText);
                    ImageView imageView6 = mainActivity3.ivLiveToggle;
                    if (imageView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLiveToggle");
                        throw null;
                    }
                    imageView6.setImageTintList(ColorStateList.valueOf(themeColor));
                    TextView textView6 = mainActivity3.tvLiveToggle;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvLiveToggle");
                        throw null;
                    }
                    textView6.setTextColor(themeColor);
                }
                // Refreshed before onLiveStarted, so the start hook sees the updated state.
                mainActivity3.refreshLiveState();
                if (booleanValue) {
                    mainActivity3.onLiveStarted();
                }
                TranslationResultFragment fragment = mainActivity3.getResultFragment();
                if (fragment != null) {
                    fragment.updateScreenLayout();
                }
                TranslationResultFragment fragment2 = mainActivity3.getResultFragment();
                // Skipped until the fragment's view exists.
                if (fragment2 != null && fragment2.rootView != null) {
                    ResultsController content = fragment2.content;
                    if (content == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("content");
                        throw null;
                    }
                    WordsSectionController wordsSectionController = content.scrollRestorer;
                    // Written only on change, avoiding redundant visibility passes.
                    if (booleanValue != wordsSectionController.isLoading) {
                        wordsSectionController.isLoading = booleanValue;
                        wordsSectionController.forceVisible = booleanValue;
                        wordsSectionController.updateVisibility();
                    }
                    ResultsController content2 = fragment2.content;
                    if (content2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("content");
                        throw null;
                    }
                    TranslationPanel translationPanel = content2.cardsController;
                    // The translation service button is shown only while live mode is off.
                    boolean showServiceButton = !booleanValue;
                    if (translationPanel.serviceButtonVisible != showServiceButton) {
                        translationPanel.serviceButtonVisible = showServiceButton;
                        translationPanel.updateTranslationServiceButton();
                    }
                }
                // Any dim overlay is released on every call; a new one is created only when live
                // is off and permissions are held.
                DimOverlay dimController = mainActivity3.dimController;
                if (dimController != null) {
                    dimController.release();
                }
                mainActivity3.dimController = null;
                if (!booleanValue) {
                    String[] permissions = AnkiDeckApi.requiredPermissions;
                    if (PermissionChecks.hasPermissions(mainActivity3)) {
                        View findViewById = mainActivity3.findViewById(R.id.dimOverlay);
                        // Throws NullPointerException if the layout has no dimOverlay view.
                        Objects.requireNonNull(findViewById);
                        mainActivity3.dimController = new DimOverlay(findViewById);
                    }
                }
                if (booleanValue) {
                    // Turning live on replaces the status with the live status text.
                    TranslationCoordinator.showStatus(mainActivity3.getCoordinator(), mainActivity3.getLiveStatusText(), false, null, null, null, 30);
                } else if (!(mainActivity3.getCoordinator().uiState.status.getValue() instanceof StatusUpdate pending && !pending.showHint)) {
                    TranslationCoordinator coordinator = mainActivity3.getCoordinator();
                    String idleText = mainActivity3.getString(R.string.status_idle);
                    TranslationCoordinator.showStatus(coordinator, idleText, true, null, null, null, 28);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MainActivity mainActivity4 = this.activity;
                LiveRegion liveRegion3 = (LiveRegion) obj;
                MainState mainState4 = MainActivity.lastState;
                // A region change only needs live state recomputed.
                mainActivity4.refreshLiveState();
                return Unit.INSTANCE;
            }
            default: {
                MainActivity mainActivity5 = this.activity;
                View view2 = (View) obj;
                MainState mainState5 = MainActivity.lastState;
                // Open menus are closed first, so this popup does not stack on another.
                mainActivity5.dismissMenus();
                OverlayMode current = mainActivity5.getPrefs().getOverlayMode();
                Map profiles = LanguageProfiles.profiles;
                ScriptType scriptType = LanguageProfiles.getProfile(mainActivity5.getPrefs().getSourceLanguage()).scriptType;
                // Modes offered for LIVE given the source language's script type.
                ArrayList modes = OverlayModes.resolveRequestedTypes(OverlayMode.LIVE, scriptType);
                ArrayList others = new ArrayList();
                // Keeps all modes except the current one, then appends current. For [A, B, C] with
                // current B, the order is [A, C, B]. Current is appended even if it was not in the
                // list.
                for (Object mode : modes) {
                    if (((OverlayMode) mode) != current) {
                        others.add(mode);
                    }
                }
                // The current mode goes last
                ArrayList ordered = CollectionUtils.plusElement(others, current);
                float density2 = mainActivity5.getResources().getDisplayMetrics().density;
                mainActivity5.menuItemHeight = 48.0f * density2;
                LinearLayout linearLayout2 = new LinearLayout(mainActivity5);
                linearLayout2.setOrientation(1);
                linearLayout2.setBackgroundColor(ThemeUtilsKt.getThemeColor(mainActivity5, R.attr.ptSurface));
                linearLayout2.setElevation(8.0f * density2);
                ArrayList items2 = new ArrayList();
                for (Object entry : ordered) {
                    OverlayMode overlayMode = (OverlayMode) entry;
                    String label = mainActivity5.getString(overlayMode.getLabelRes(scriptType));
                    // Only the current mode's row is highlighted, and it is last.
                    LinearLayout item2 = mainActivity5.createMenuItem(label, overlayMode == current, false);
                    linearLayout2.addView(item2);
                    items2.add(item2);
                }
                mainActivity5.menuItemViews = items2;
                mainActivity5.selectedMenuIndex = ordered.size() - 1;
                // The mode menu has no preview; ActionTask code 0 maps a chosen index back into
                // ordered.
                mainActivity5.menuPreviewCallback = null;
                mainActivity5.menuSelectCallback = new ActionTask(0, ordered, mainActivity5);
                int[] location2 = {0, 0};
                view2.getLocationOnScreen(location2);
                // Same placement as the region menu: the popup's bottom sits at the view's top,
                // clamped at 0.
                int menuHeight2 = (int) (ordered.size() * mainActivity5.menuItemHeight);
                int top2 = Math.max(0, location2[1] - menuHeight2);
                mainActivity5.menuTop = top2;
                int screenWidth2 = mainActivity5.getResources().getDisplayMetrics().widthPixels;
                int margin2 = (int) (density2 * 12.0f);
                PopupWindow popupWindow2 = new PopupWindow(linearLayout2, screenWidth2 - (margin2 * 2), -2, false);
                popupWindow2.setTouchable(false);
                popupWindow2.setOutsideTouchable(false);
                popupWindow2.showAtLocation(view2, 0, margin2, top2);
                mainActivity5.menuPopup = popupWindow2;
                return Unit.INSTANCE;
            }
        }
    }
}
