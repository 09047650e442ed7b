/*
 * Fills a capture request builder from a request parameter set. The default capture config
 * embedded in that set supplies the starting template type, callbacks and options. Explicit
 * options in the set then override the template type and add a capture callback and request
 * options on top. One shared instance is exposed through INSTANCE.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Copies the default capture config held in the given config onto the builder, then applies
 * the template type, capture callback and request options of that config.
 */
public class CaptureOptionsBuilder {
    public static final CaptureOptionsBuilder INSTANCE = new CaptureOptionsBuilder();

    public void applyCaptureOptions(RequestParams captureConfig, CaptureRequestBuilder captureConfigBuilder) {
        final int i;
        ImmutableMap immutableMap;
        // The embedded default config may be absent, in which case this is null and the else
        // branch below supplies the fallbacks.
        CaptureRequestConfig captureConfig2 = (CaptureRequestConfig) captureConfig.retrieveOption(RequestParams.OPTION_DEFAULT_CAPTURE_CONFIG, null);
        ImmutableMap immutableMap2 = ImmutableMap.EMPTY;
        CameraOption cameraOption = CaptureRequestConfig.BASE_OPTION;
        HashSet hashSet = new HashSet();
        MapBuilder mapBuilderI = MapBuilder.create();
        ArrayList arrayList = new ArrayList();
        CaptureTagKey captureTagKey = MapWrapper.create();

          ArrayList arrayList2 = new ArrayList(hashSet);
          ImmutableMap immutableMapF = ImmutableMap.from(mapBuilderI);
          ArrayList arrayList3 = new ArrayList(arrayList);

        CaptureTagKey captureTagKey2 = CaptureTagKey.EMPTY;
        ArrayMap arrayMap = captureTagKey.tags;

        ArrayMap arrayMap2 = new ArrayMap();
        for (String str : (Set<String>) arrayMap.keySet()) {
            arrayMap2.put(str, arrayMap.get(str));
        }

        new CaptureRequestConfig(arrayList2, immutableMapF, -1, arrayList3, false, new CaptureTagKey(arrayMap2), null);
        // With a default config, its template type, camera callbacks and options seed the builder;
        // without one the template type is -1 and the options start from ImmutableMap.EMPTY.
        if (captureConfig2 != null) {
            i = captureConfig2.templateType;
            captureConfigBuilder.addCallbacks(captureConfig2.cameraCallbacks);
            immutableMap = captureConfig2.options;
        } else {
            i = -1;
            immutableMap = immutableMap2;
        }
        // This assigns a new options builder to the field rather than adding to the one already
        // there.
        captureConfigBuilder.options = MapBuilder.from(immutableMap);
        Object obj = InteropOptions.TEMPLATE_TYPE;
        int i3 = i;

        // An explicit TEMPLATE_TYPE option takes precedence over the default config's value: a
        // default config with template 2 and no explicit option gives 2, while no default config
        // and no option gives -1.
        captureConfigBuilder.templateType = (Integer) captureConfig.retrieveOption(InteropOptions.TEMPLATE_TYPE, Integer.valueOf(i3));

        NoOpCaptureCallback stateCallback = new NoOpCaptureCallback();
        // When no CAPTURE_CALLBACK option is set, a NoOpCaptureCallback is used, so a wrapper is
        // always added after the default config's callbacks.
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) captureConfig.retrieveOption(InteropOptions.CAPTURE_CALLBACK, stateCallback);

        captureConfigBuilder.addCallback(new CaptureCallbackWrapper(captureCallback));
        // The set's own request options are added last, on top of the options seeded from the
        // default config.
        captureConfigBuilder.addOptions(RequestOptionsBuilder.from(captureConfig).build());
    }
}
