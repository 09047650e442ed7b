package app.ocr;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveRegion;

/**
 * MainActivity's view of the saved regions: the list, and which region each display captures
 * (MainActivity.regionHolder / getRegionSettings()).
 */
public final class RegionSettings {
    public final PreferenceReader prefs;
    public ArrayList regions;

    public RegionSettings(Context context) {
        this.prefs = new PreferenceReader(context);
        this.regions = this.prefs.getRegions();
    }

    public final List<LiveRegion> entries() {
        return this.regions;
    }

    public final int activeDisplayId() {
        return this.prefs.captureDisplayId();
    }

    public final String activeRegionId() {
        return this.prefs.getSelectedRegionId(activeDisplayId());
    }

    /**
     * The region with this id becomes the one the active display captures.
     */
    public final void updateById(String id) {
        this.prefs.setSelectedRegionId(activeDisplayId(), id);
    }

    public final void setRegion(int displayId, LiveRegion region) {
        this.prefs.setSelectedRegionId(displayId, region.id);
    }

    public final LiveRegion activeRegion() {
        String id = activeRegionId();
        for (Object region : this.regions) {
            if (((LiveRegion) region).id.equals(id)) {
                return (LiveRegion) region;
            }
        }
        return null;
    }

    public final void save() {
        this.prefs.saveRegions(this.regions);
    }

    public final void reload() {
        this.regions = this.prefs.getRegions();
    }

    /** The theme mode the appearance settings saved, as the theme popup lists it. */
    public final ThemeOption currentTheme() {
        return ThemeOption.values()[this.prefs.getThemeMode().ordinal()];
    }

    /** Saves the theme with this index in ThemeOption.entries as the theme mode. */
    public final void selectTheme(int index) {
        this.prefs.prefs.edit().putString("theme_mode", ThemeOption.values()[index].getMode().value).apply();
    }
}
