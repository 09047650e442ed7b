/*
 * Capture-option builder for still-capture configs. On top of the base options, it turns the
 * requested HDR-plus mode into an explicit zero-shutter-lag setting when the device quirk is
 * present. The result is appended to the collector as a CaptureRequestOption, which may be empty.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class HdrPlusZslConfigurer extends CaptureOptionsBuilder {
    public static final HdrPlusZslConfigurer INSTANCE2;

    static {
        new CaptureLifecycleHelper(17);
        INSTANCE2 = new HdrPlusZslConfigurer();
    }

    @Override
    public final void applyCaptureOptions(RequestParams mutableConfig, OptionsCollector optionsCollector) {
        super.applyCaptureOptions(mutableConfig, optionsCollector);
        if (mutableConfig instanceof StillCaptureConfig) {
            StillCaptureConfig imageCaptureConfig = (StillCaptureConfig) mutableConfig;
            MapBuilder mutableMap = MapBuilder.create();
            ConfigOption option = StillCaptureConfig.HDR_PLUS_MODE_OPTION;
            // Mode 0 sets CONTROL_ENABLE_ZSL to true and mode 1 sets it to false. Other modes, a
            // missing option or an absent quirk add no entry.
            if (imageCaptureConfig.hasOption(option)) {
                int intValue = (Integer) imageCaptureConfig.retrieveOption(option);
                if (((ImageCapturePixelHDRPlusQuirk) ServiceInitializer.sharedState.getQuirk(ImageCapturePixelHDRPlusQuirk.class)) != null) {
                    if (intValue == 0) {
                        mutableMap.put(CaptureRequestOption.createOption(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                    } else if (intValue == 1) {
                        mutableMap.put(CaptureRequestOption.createOption(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                    }
                }
            }
            // This is added even when the map is empty, so each still-capture call adds exactly
            // one option.
            optionsCollector.add(new CaptureRequestOption(ImmutableMap.copyOf(mutableMap)));
            return;
        }
        // Configs of any other type are handed to throwIllegalArgument.
        OperationHelper.throwIllegalArgument("config is not ImageCaptureConfig");
    }
}
