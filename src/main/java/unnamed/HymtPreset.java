/*
 * Describes one of two local translation model presets, selected by which constructor runs: the
 * three-argument one sets kind 1, the two-argument one kind 0. Both share the same scores and
 * memory figures. They differ in display name, priority, storage location and status strings.
 * Every getter only reads a field fixed in the constructor, so a preset never changes after
 * creation.
 */
package unnamed;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;

/** Hunyuan MT model presets: kind 1 is HY-MT, kind 0 is HY-MT2. */
public final class HymtPreset extends LlmStatusProvider {
    public final int kind;
    public final String id;
    public final String displayName;
    public final int priority;
    public final float scale;
    public final float defaultScale;
    public final ModelStorage modelStorageLocation;
    public final DefaultModelRuntime modelRuntime;
    public final long requiredMemory;
    public final long minRam;
    public final StatusStringIds statusText;

    /**
     * Kind 1 preset with priority 26 and the engine's VARIANT_4 as storage; the extra
     * FeatureFlagSupplier is passed on to the base class.
     */
    public HymtPreset(LorviRixApplication application, FeatureFlagSupplier writePrefs, FeatureFlagSupplier readPrefs) {
        super(application, writePrefs, readPrefs);
        kind = 1;
        id = "";
        final String display_name = application.getString(R.string.hymt_display_name);
        displayName = display_name;
        priority = 26;
        scale = 3.5F;
        defaultScale = 3.0F;
        modelStorageLocation = HunyuanMtModelEngine.VARIANT_4;
        modelRuntime = DefaultModelRuntime.INSTANCE;
        // Minimum RAM is set to twice the required memory: 5,000,000,000 against 2,500,000,000.
        requiredMemory = 2500000000L;
        minRam = 5000000000L;
        statusText = new StatusStringIds(R.string.hymt_status_not_downloaded, R.string.hymt_status_downloaded_disabled, R.string.hymt_status_ready);
    }

    /**
     * Kind 0 preset with priority 25, one below the kind 1 preset, storing its model through
     * HyMt2Storage.
     */
    public HymtPreset(LorviRixApplication application, FeatureFlagSupplier writePrefs) {
        super(application, writePrefs);
        kind = 0;
        id = "";
        final String display_name = application.getString(R.string.hymt2_display_name);
        displayName = display_name;
        priority = 25;
        scale = 3.5F;
        defaultScale = 3.0F;
        modelStorageLocation = HyMt2Storage.INSTANCE;
        modelRuntime = DefaultModelRuntime.INSTANCE;
        requiredMemory = 2500000000L;
        minRam = 5000000000L;
        statusText = new StatusStringIds(R.string.hymt2_status_not_downloaded, R.string.hymt2_status_downloaded_disabled, R.string.hymt2_status_ready);
    }

    /**
     * Both branches return defaultScale, 3.0, so the speed score sits half a point below the
     * quality score of 3.5 that getQualityScore returns from scale.
     */
    @Override
    public final Float getSpeedScore() {
        int kind = this.kind;
        float defaultScale = this.defaultScale;
        switch (kind) {
            case 0:
                return defaultScale;
            default:
                return defaultScale;
        }
    }

    @Override
    public final long getRequiredMemory() {
        switch (kind) {
            case 0:
                return requiredMemory;
            default:
                return requiredMemory;
        }
    }

    @Override
    public final String getId() {
        switch (kind) {
            case 0:
                return id;
            default:
                return id;
        }
    }

    @Override
    public final int getPriority() {
        switch (kind) {
            case 0:
                return priority;
            default:
                return priority;
        }
    }

    /**
     * The cast is picked by kind and matches the storage each constructor assigns; pairing a kind
     * with the other storage would throw ClassCastException here.
     */
    @Override
    public final CacheFileLocator getModelStorage() {
        switch (kind) {
            case 0:
                return (HyMt2Storage) modelStorageLocation;
            default:
                return (HunyuanMtModelEngine) modelStorageLocation;
        }
    }

    /**
     * The shared DefaultModelRuntime instance serves as the tokenizer for both kinds.
     */
    @Override
    public final LlmTokenizer getTokenizer() {
        switch (kind) {
            case 0:
                return modelRuntime;
            default:
                return modelRuntime;
        }
    }

    /**
     * The three status strings are, in constructor order: not downloaded, downloaded but disabled,
     * and ready.
     */
    @Override
    public final StatusStringIds getStatusText() {
        switch (kind) {
            case 0:
                return statusText;
            default:
                return statusText;
        }
    }

    @Override
    public final long getMinRam() {
        switch (kind) {
            case 0:
                return minRam;
            default:
                return minRam;
        }
    }

    @Override
    public final float getQualityScore() {
        switch (kind) {
            case 0:
                return scale;
            default:
                return scale;
        }
    }

    @Override
    public final String getDisplayName() {
        switch (kind) {
            case 0:
                return displayName;
            default:
                return displayName;
        }
    }
}
