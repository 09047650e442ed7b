/*
 * Builds one shared AnalyzerConfig when the class initializes. A ConfigBuilder's mutable options
 * receive the size, LEVEL 1, MODE 0, the ratio and size selector pair, and the color range;
 * FrozenOptions.from then turns them into the config.
 */
package unnamed;

import android.util.Size;

/**
 * Default configuration for image analysis: 640x480 target size and SDR only.
 */
public final class ImageAnalysisSettings {

    public static final AnalyzerConfig CONFIG;

    static {
        Size size = new Size(640, 480);
        OptionalSize optionalSize = new OptionalSize(SizeOption.DEFAULT);
        ProcessorPair pair = new ProcessorPair(RatioOption.DEFAULT, optionalSize);
        ConfigBuilder builder = new ConfigBuilder(3);
        OptionKey sizeKey = Keys.SIZE;
        MutableOptions options = builder.options;
        options.insert(sizeKey, size);
        options.insert(RequestParams.LEVEL, 1);
        options.insert(Keys.MODE, 0);
        options.insert(Keys.SELECTOR, pair);
        ColorRange range = ColorRange.SDR;
        // CONFIG is assigned on both branches because a static final field must be definitely
        // assigned before the initializer ends.
        if (range.equals(range)) {
            options.insert(RangeKeys.COLOR_RANGE, range);
            CONFIG = new AnalyzerConfig(FrozenOptions.from(options));
        } else {
            Checks.fail("ImageAnalysis currently only supports SDR");
            CONFIG = null;
        }
    }
}
