package unnamed;

/** The scan hotkey rows of the hotkeys screen; adjusting is set while one of them is being set. */
public final class ScanHotkeysAdapter {
    public boolean adjusting;

    public final boolean isAdjustingHotkeys() {
        return adjusting;
    }
}
