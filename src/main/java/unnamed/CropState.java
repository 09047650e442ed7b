package unnamed;

/**
 * The crop of one screenshot capture: its name, the crop rectangle (null for the whole picture)
 * and whether cropping is on.
 */
public final class CropState {
    public final String name;
    public final CropRect crop;
    public final boolean enabled;

    public CropState(String name, CropRect crop, boolean enabled) {
        this.name = name;
        this.crop = crop;
        this.enabled = enabled;
    }
}
