/*
 * Handles four kinds of click, each with its own three objects. Kind 0 selects a region row, saves
 * its id, puts it on the display and refreshes the list. Kind 1 hides a settings hint. Kind 2
 * switches the app theme while keeping the settings scroll position. Any other kind asks the
 * result listener to add the shown word, with its reading and the last result's texts, to Anki.
 */
package lookup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.ui.TranslationResultFragment;

import java.util.List;

/**
 * The three objects mean something different for each kind, and onClick casts them. If the types
 * do not match the kind, a ClassCastException is thrown at click time.
 */
public final class ResultActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ResultActionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Select the clicked region and show it on the display.
                recycler.ViewHolder holder = (RegionHolderImpl) this.first;
                RegionListFragment fragment = (RegionListFragment) this.second;
                recycler.Adapter adapter = (RegionAdapter) this.third;
                int position = holder.getPosition();
                if (position != -1) {
                    List regions = fragment.regions;
                    // The position is checked against the list before get, so a stale row cannot
                    // read outside it.
                    if (position >= 0 && position <= vc.B(regions)) {
                        ocr.Region region = (ocr.Region) regions.get(position);
                        // The id is stored on the fragment and also saved in preferences, so the
                        // selection outlives the fragment.
                        String regionId = fragment.selectedRegionId = region.id;
                        ocr.AppPreferences prefs = fragment.prefs;
                        prefs.setSelectedRegionId(regionId);
                        // isOverlayShown is read once before the callback and again after it, so
                        // each branch depends only on the state at its own moment.
                        if (!RegionListFragment.isOverlayShown()) {
                            Display display = fragment.display;
                            if (display != null) {
                                LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
                                if (service != null) {
                                    service.applyRegion(display, region);
                                }
                            }
                        }
                        functions.Callback callback = fragment.onRegionSelected;
                        if (callback != null) {
                            callback.invoke();
                        }
                        if (RegionListFragment.isOverlayShown()) {
                            Display display = fragment.display;
                            if (display != null) {
                                Object match = null;
                                for (Object item : fragment.regions) {
                                    if (cf.d(((ocr.Region) item).id, fragment.selectedRegionId)) {
                                        match = item;
                                        break;
                                    }
                                }
                                ocr.Region shown = (ocr.Region) match;
                                // When no region matches the selected id, the first region is used
                                // instead. With an empty list nothing is shown.
                                if (shown != null || (shown = (ocr.Region) collections.ListHelpers.firstOrNull(fragment.regions)) != null) {
                                    LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
                                    if (service != null) {
                                        LorviRixAccessibilityService.showRegion(service, display, shown);
                                    }
                                }
                            }
                        }
                        // The whole list is refreshed so that both the old and the new selection
                        // are redrawn.
                        adapter.notifyChanged();
                    }
                }
                return;
            }
            case 1: {
                SettingsSectionFragment section = (SettingsSectionFragment) this.first;
                View label = (TextView) this.second;
                View container = (FrameLayout) this.third;
                section.hintVisible = false;
                // The value 8 is View.GONE, so the label and container also stop taking up layout
                // space.
                label.setVisibility(8);
                container.setVisibility(8);
                return;
            }
            case 2: {
                // Apply the chosen theme, keeping the current scroll position.
                ocr.AppPreferences prefs = (ocr.AppPreferences) this.first;
                AppTheme theme = (AppTheme) this.second;
                OverlayFragment fragment = (OverlayFragment) this.third;
                SharedPreferences sharedPreferences = prefs.sharedPreferences;
                // Nothing happens when the stored index already equals the chosen theme; a missing
                // key counts as theme 0. For example, with stored 0 and chosen 2, the new index 2
                // is written.
                int currentIndex = sharedPreferences.getInt("theme_index", 0);
                int themeIndex = theme.index;
                if (currentIndex != themeIndex) {
                    View scrollView = fragment.settingsScrollView;
                    // The scroll offset is read before anything changes, so it still reflects the
                    // current screen.
                    int scrollY = scrollView.getScrollY();
                    sharedPreferences.edit().putInt("theme_index", themeIndex).apply();
                    functions.Function1 onThemeChanged = fragment.onThemeChanged;
                    if (onThemeChanged != null) {
                        onThemeChanged.invoke(scrollY);
                    } else {
                        prefs.saveScrollPosition(scrollY);
                        sharedPreferences.edit().putBoolean("suppress_next_transition", true).apply();
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.recreate();
                        }
                    }
                }
                return;
            }
            default: {
                TranslationResultFragment fragment = (TranslationResultFragment) this.first;
                String word = (String) this.second;
                String reading = (String) this.third;
                // The listener is looked up again for each call, and each call is skipped when
                // there is no listener.
                ResultActionsListener listener = fragment.getResultListener();
                if (listener != null) {
                    listener.onAddWordRequested();
                }
                ResultActionsListener resultListener = fragment.getResultListener();
                if (resultListener != null) {
                    app.dictionary2.TranslationResult lastResult = fragment.lastResult;
                    // Each text from the last result becomes null when there is no last result;
                    // the word and reading are passed as given.
                    String sentence = lastResult != null ? lastResult.sentence : null;
                    String originalText = lastResult != null ? lastResult.originalText : null;
                    String translatedText = lastResult != null ? lastResult.translatedText : null;
                    resultListener.addWordToAnki(word, reading, sentence, originalText, translatedText,
                            collections.IterableHelpers.toList(fragment.definitions));
                }
                return;
            }
        }
    }
}
