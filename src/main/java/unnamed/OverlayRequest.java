package unnamed;

/**
 * What an overlay needs to be drawn for a translation: the recognized layout, the overlay
 * settings, the source language, the screenshot it was read from and when.
 */
public final class OverlayRequest {
    public final OneShotOverlayData overlay;
    public final Object config;
    public final Category2 sourceLangId;
    public final String screenshotPath;
    public final long createdAtMs;
    public final Object langSource;
    public final WallClock clock;

    public OverlayRequest(OneShotOverlayData overlay, Object config, Category2 sourceLangId, String screenshotPath, long createdAtMs, Object langSource, WallClock clock) {
        this.overlay = overlay;
        this.config = config;
        this.sourceLangId = sourceLangId;
        this.screenshotPath = screenshotPath;
        this.createdAtMs = createdAtMs;
        this.langSource = langSource;
        this.clock = clock;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayRequest)) {
            return false;
        }
        OverlayRequest other = (OverlayRequest) obj;
        return Intrinsics.areEqual(this.overlay, other.overlay) && Intrinsics.areEqual(this.config, other.config) && this.sourceLangId == other.sourceLangId && Intrinsics.areEqual(this.screenshotPath, other.screenshotPath) && this.createdAtMs == other.createdAtMs && Intrinsics.areEqual(this.langSource, other.langSource) && Intrinsics.areEqual(this.clock, other.clock);
    }

    @Override
    public final int hashCode() {
        int result = this.overlay == null ? 0 : this.overlay.hashCode();
        result = result * 31 + (this.config == null ? 0 : this.config.hashCode());
        result = result * 31 + (this.sourceLangId == null ? 0 : this.sourceLangId.hashCode());
        result = result * 31 + (this.screenshotPath == null ? 0 : this.screenshotPath.hashCode());
        return result * 31 + Long.hashCode(this.createdAtMs);
    }
}
