package unnamed;

/** Told when the area the crop selection lies in (the fitted screenshot) has moved or resized. */
public interface CropChangeListener {
    void onBoundsChanged();
}
