/*
 * Lists the selectable accent colours, each tying a colour resource, a theme-overlay style and a
 * label string together so that one constant drives swatch, theme and name. DEFAULT picks Aqua,
 * and Companion is built alongside the constants.
 */
package unnamed;

import com.lorvirix.R;

/**
 * ordinal() and values() follow declaration order, so inserting or moving an entry shifts the
 * index of every later constant.
 */
public enum AccentColor {
    Coral(R.color.pt_accent_coral, R.style.ThemeOverlay_PT_Accent_Coral, R.string.pt_accent_coral),
    Amber(R.color.pt_accent_amber, R.style.ThemeOverlay_PT_Accent_Amber, R.string.pt_accent_amber),
    Lime(R.color.pt_accent_lime, R.style.ThemeOverlay_PT_Accent_Lime, R.string.pt_accent_lime),
    Mint(R.color.pt_accent_mint, R.style.ThemeOverlay_PT_Accent_Mint, R.string.pt_accent_mint),
    Teal(R.color.pt_accent_teal, R.style.ThemeOverlay_PT_Accent_Teal, R.string.pt_accent_teal),
    Aqua(R.color.pt_accent_aqua, R.style.ThemeOverlay_PT_Accent_Aqua, R.string.pt_accent_aqua),
    Sky(R.color.pt_accent_sky, R.style.ThemeOverlay_PT_Accent_Sky, R.string.pt_accent_sky),
    Steel(R.color.pt_accent_steel, R.style.ThemeOverlay_PT_Accent_Steel, R.string.pt_accent_steel),
    Violet(R.color.pt_accent_violet, R.style.ThemeOverlay_PT_Accent_Violet, R.string.pt_accent_violet),
    Orchid(R.color.pt_accent_orchid, R.style.ThemeOverlay_PT_Accent_Orchid, R.string.pt_accent_orchid),
    Rose(R.color.pt_accent_rose, R.style.ThemeOverlay_PT_Accent_Rose, R.string.pt_accent_rose);

    public static final IndexedCompanion Companion = new IndexedCompanion(11);
    public static final AccentColor DEFAULT = AccentColor.Aqua;
    public final int colorRes;
    public final int styleRes;
    public final int labelRes;

    /**
     * Each constant passes colour, overlay style and label in that order; swapping two of them
     * still compiles because all three are int.
     */
    private AccentColor(int colorRes, int styleRes, int labelRes) {
        this.colorRes = colorRes;
        this.styleRes = styleRes;
        this.labelRes = labelRes;
    }
}
