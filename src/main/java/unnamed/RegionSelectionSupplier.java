/*
 * Reloads a RegionPickerSheet's region list and chosen region from its settings, then refreshes
 * its adapter and display preference. It does nothing while the sheet is not added or is detached.
 * Both variants run the same steps and return tp3.a.
 */
package unnamed;

import java.util.ArrayList;

public final class RegionSelectionSupplier implements ey0 {
public final int variant;
public final RegionPickerSheet sheet;

public RegionSelectionSupplier(RegionPickerSheet regionPickerSheet, int i) {
    this.variant = i;
    this.sheet = regionPickerSheet;
}

@Override
public final Object a() {
    int i = this.variant;
    Object unit = tp3.a;
    RegionPickerSheet regionPickerSheet = this.sheet;
    switch (i) {
        case 0:
            // When the sheet is not attached, nothing is changed but unit is still returned.
            if (regionPickerSheet.isAdded() && !regionPickerSheet.isDetached()) {
                AppSettings appSettings = regionPickerSheet.prefs;
                // prefs is expected to be set already; if it is null, tb1.g gets the field name
                // and the throw that follows ends this path.
                if (appSettings == null) {
                    tb1.g("prefs");
                    throw null;
                }
                // The settings' regions are copied into a new ArrayList, so changes to the sheet's
                // list do not go through to the list that getRegions returned.
                regionPickerSheet.regions = new ArrayList(appSettings.getRegions());
                AppSettings appSettings2 = regionPickerSheet.prefs;
                if (appSettings2 == null) {
                    tb1.g("prefs");
                    throw null;
                }
                String selected = appSettings2.regionForDisplay(regionPickerSheet.displayId);
                // An empty saved value means no choice for this display; the id of the LiveRegion
                // that x30.D returns from the list is used instead, or "" if it is null or has no
                // id, e.g. nothing saved and a region with id "eu" gives "eu".
                if (selected.length() == 0) {
                    LiveRegion liveRegion = (LiveRegion) x30.D(regionPickerSheet.regions);
                    selected = (liveRegion == null || liveRegion.id == null) ? "" : liveRegion.id;
                }
                regionPickerSheet.selectedRegion = selected;
                ServicesAdapter regionAdapter = regionPickerSheet.adapter;
                if (regionAdapter == null) {
                    tb1.g("adapter");
                    throw null;
                }
                // notifyDataSetChanged redraws every row because the whole list was replaced;
                // applyDisplayPreference runs only after selectedRegion is set.
                regionAdapter.notifyDataSetChanged();
                regionPickerSheet.applyDisplayPreference();
            }
            return unit;
        // Same steps as variant 0, so the variant does not change the outcome.
        default:
            if (regionPickerSheet.isAdded() && !regionPickerSheet.isDetached()) {
                AppSettings appSettings3 = regionPickerSheet.prefs;
                if (appSettings3 == null) {
                    tb1.g("prefs");
                    throw null;
                }
                regionPickerSheet.regions = new ArrayList(appSettings3.getRegions());
                AppSettings appSettings4 = regionPickerSheet.prefs;
                if (appSettings4 == null) {
                    tb1.g("prefs");
                    throw null;
                }
                String selected2 = appSettings4.regionForDisplay(regionPickerSheet.displayId);
                if (selected2.length() == 0) {
                    LiveRegion liveRegion2 = (LiveRegion) x30.D(regionPickerSheet.regions);
                    selected2 = (liveRegion2 == null || liveRegion2.id == null) ? "" : liveRegion2.id;
                }
                regionPickerSheet.selectedRegion = selected2;
                ServicesAdapter regionAdapter2 = regionPickerSheet.adapter;
                if (regionAdapter2 == null) {
                    tb1.g("adapter");
                    throw null;
                }
                regionAdapter2.notifyDataSetChanged();
                regionPickerSheet.applyDisplayPreference();
            }
            return unit;
    }
}
}
