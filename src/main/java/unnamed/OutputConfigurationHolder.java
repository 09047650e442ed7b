/*
 * Wraps a camera2 OutputConfiguration in a ValueHolder, using OutputConfigImpl33 on API 33 and
 * above and an OutputConfigWrapper otherwise. equals and hashCode delegate to that holder, so two
 * wrappers compare the way their implementations do.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class OutputConfigurationHolder {
    public final ValueHolder impl;

    /**
     * i is passed to OutputConfiguration as the surface group id.
     */
    public OutputConfigurationHolder(int i, Surface surface) {
        ValueHolder holder;
        if (Build.VERSION.SDK_INT >= 33) {
            holder = new OutputConfigImpl33(new OutputConfiguration(i, surface));
        } else {
            holder = new ValueHolder(new OutputConfigWrapper(new OutputConfiguration(i, surface)));
        }
        this.impl = holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigurationHolder)) {
            return false;
        }
        return this.impl.equals(((OutputConfigurationHolder) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    public OutputConfigurationHolder(ValueHolder valueHolder) {
        this.impl = valueHolder;
    }
}
