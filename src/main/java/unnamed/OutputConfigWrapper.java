/*
 * Pairs a camera OutputConfiguration with a stream id that starts at 1; two wrappers are equal
 * only when both match.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigWrapper {

    public long streamId = 1;

    public final OutputConfiguration outputConfig;

    public OutputConfigWrapper(OutputConfiguration outputConfiguration) {
        this.outputConfig = outputConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OutputConfigWrapper) {
            OutputConfigWrapper configWrapper = (OutputConfigWrapper) obj;
            if (this.outputConfig.equals(configWrapper.outputConfig) && this.streamId == configWrapper.streamId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.outputConfig.hashCode();
        // Since (x << 5) - x equals x * 31, the hash is ((h ^ 31) * 31) ^ hash(streamId). For
        // example, h=0 with streamId 1 gives 961 ^ 1 = 960.
        return (((hashCode ^ 31) << 5) - (hashCode ^ 31)) ^ Long.hashCode(this.streamId);
    }
}
