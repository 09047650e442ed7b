package unnamed;

public final class ChipStyle {
    public final String text;
    public final CardRarity rarity;
    public final ColorSpec colors;

    // Mask bit 0x2 leaves rarity null and 0x4 leaves colors null.
    public ChipStyle(String text, CardRarity rarity, ColorSpec colors, int mask) {
        this.text = text;
        this.rarity = (mask & 2) != 0 ? null : rarity;
        this.colors = (mask & 4) != 0 ? null : colors;
    }
}
