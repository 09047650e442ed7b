/*
 * Callback that refreshes a RegionPickerSheet from preferences: it reloads the saved regions,
 * picks the selected region name, notifies the adapter and highlights the selection. Both kind
 * values run the same reload. Nothing happens unless the sheet is added and not detached, so a
 * callback that arrives after the sheet has gone away is dropped. The sheet's prefs and adapter
 * must already be set, or the reload fails with an exception. When no region is stored as
 * selected, the name falls back to the first region's name, or to an empty string if there is
 * none.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import app.ocr.PreferenceReader;
import app.ocr.RegionEntry;
import collections.Arrays2;
import core.Unit;
import functions.Callback;
import lambdas.LambdaBase;
import recycler.RegionAdapter;

public final class PrefsRefreshAction extends LambdaBase implements Callback {
    public final RegionPickerSheet viewModel;
    /**
     * Kept for construction; every value leads to the same reload.
     */
    public final int kind;

    public PrefsRefreshAction(RegionPickerSheet viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Unit is returned whatever the kind, as the Callback contract needs a value.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                reload();
                return unit;
            default:
                reload();
                return unit;
        }
    }

    public final void reload() {
        int kind = this.kind;
        // Starts empty so the selection stays "" when there is no first region or its name is
        // null.
        String fallback = "";
        RegionPickerSheet sheet = this.viewModel;
        switch (kind) {
            case 0:
                // Guards against touching preferences or the adapter once the sheet is gone; in
                // that case the call returns with no changes.
                if (sheet.isAdded() && !sheet.detached) {
                    PreferenceReader prefs = sheet.prefs;
                    // The sheet must have prefs assigned before the first reload; otherwise this
                    // throws.
                    if (prefs == null) {
                        cf.T("prefs");
                        throw null;
                    }
                    // The regions are reloaded before the selection is worked out, so the fallback
                    // below uses the current list.
                    sheet.regions = Arrays2.toMutableList(prefs.getRegions());
                    PreferenceReader currentPrefs = sheet.prefs;
                    if (currentPrefs == null) {
                        cf.T("prefs");
                        throw null;
                    }
                    String selected = currentPrefs.getSelectedRegionName();
                    // Fall back to the first saved region when none is selected
                    if (selected.length() == 0) {
                        // For example, no saved selection with regions ["Top", "Left"] gives
                        // "Top", while an empty region list gives "".
                        RegionEntry first = (RegionEntry) Arrays2.firstOrNull(sheet.regions);
                        if (first != null) {
                            String name = first.name;
                            if (name != null) {
                                fallback = name;
                            }
                        }
                        selected = fallback;
                    }
                    // The regions and selectedName are both set before the adapter is notified and
                    // the highlight runs.
                    sheet.selectedName = selected;
                    RegionAdapter adapter = sheet.adapter;
                    // The adapter must be created before the refresh, or this throws.
                    if (adapter == null) {
                        cf.T("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    sheet.highlightSelectedRegion();
                }
                return;
            default:
                // The same steps as kind 0, including the attachment guard and the fallback to the
                // first region.
                if (sheet.isAdded() && !sheet.detached) {
                    PreferenceReader prefs = sheet.prefs;
                    if (prefs == null) {
                        cf.T("prefs");
                        throw null;
                    }
                    sheet.regions = Arrays2.toMutableList(prefs.getRegions());
                    PreferenceReader currentPrefs = sheet.prefs;
                    if (currentPrefs == null) {
                        cf.T("prefs");
                        throw null;
                    }
                    String selected = currentPrefs.getSelectedRegionName();
                    // Fall back to the first saved region when none is selected
                    if (selected.length() == 0) {
                        RegionEntry first = (RegionEntry) Arrays2.firstOrNull(sheet.regions);
                        if (first != null) {
                            String name = first.name;
                            if (name != null) {
                                fallback = name;
                            }
                        }
                        selected = fallback;
                    }
                    sheet.selectedName = selected;
                    RegionAdapter adapter = sheet.adapter;
                    if (adapter == null) {
                        cf.T("adapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    sheet.highlightSelectedRegion();
                }
                return;
        }
    }
}
