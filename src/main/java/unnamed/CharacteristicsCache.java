/*
 * Wraps one camera's CameraCharacteristics in a ViewCoordinator and memoizes lookups per key in a
 * HashMap, so repeated reads skip the platform object. getStreamConfigMap builds on
 * getCharacteristic. It lazily creates a ResultDelegate around the scaler stream configuration
 * map, tagged with the camera id, and keeps it for later calls.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.HashMap;

public final class CharacteristicsCache {

    public final ViewCoordinator manager;
    public final String cameraId;
    public final HashMap cache = new HashMap(); //nothing is ever removed from this map
    public ResultDelegate streamConfigMap = null;

    public CharacteristicsCache(CameraCharacteristics characteristics, String cameraId) {
        this.manager = new ViewCoordinator(characteristics);
        this.cameraId = cameraId;
    }

    public final Object getCharacteristic(CameraCharacteristics.Key characteristic) {
        if (characteristic.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            //sensor orientation is always read directly and never cached
            return ((CameraCharacteristics) manager.delegate).get(characteristic);
        } else {
            Object value;
            // Lookup and insert happen under one lock so concurrent callers never see the HashMap
            // mid-update. A null result is not stored, so a key the platform lacks is queried
            // again on every call.
            synchronized (this) {
                value = cache.get(characteristic);
                if (value == null) {
                    value = ((CameraCharacteristics) manager.delegate).get(characteristic);
                    if (value != null) {
                        cache.put(characteristic, value);
                    }
                }
            }
            return value;
        }
    }

    public final ResultDelegate getStreamConfigMap() {
        // Built on the first call; later calls return the stored instance without reading the
        // characteristic again.
        if (streamConfigMap == null) {
            StreamConfigurationMap rawMap;
            try {
                rawMap = ((StreamConfigurationMap)this.getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP));
            } catch (final NullPointerException | AssertionError ex) {
                OperationHelper.throwIllegalArgument(ex.getMessage());
                return null;
            }
            if (rawMap == null) {
                OperationHelper.throwIllegalArgument("StreamConfigurationMap is null!");
                return null;
            }
            TaggedMultiHolder tag = new TaggedMultiHolder(cameraId);
            streamConfigMap = new ResultDelegate(rawMap, tag);
        }
        return streamConfigMap;
    }
}
