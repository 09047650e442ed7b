/*
 * Wraps a camera2 SessionConfiguration of type SESSION_REGULAR built from ka2 output wrappers, and
 * keeps in b the session's output configurations wrapped back into ka2.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class d33 {
    public final List b;

    public final SessionConfiguration a;

    public d33(ArrayList configs, o23 executor, nq stateCallback) {
        final ArrayList<OutputConfiguration> nativeConfigs = new ArrayList<>(configs.size());

        for (ka2 cfg : (List<ka2>) configs) {
            // Each ka2 must yield an OutputConfiguration from cfg.a.a(), or the cast throws
            // ClassCastException.
            nativeConfigs.add((OutputConfiguration) cfg.a.a());
        }

        SessionConfiguration config = a = new SessionConfiguration(
            SessionConfiguration.SESSION_REGULAR,
            nativeConfigs,
            executor,
            stateCallback
        );

        List<OutputConfiguration> outputConfigs = config.getOutputConfigurations();

        List<ka2> wrapped = new ArrayList<>(outputConfigs.size());

        for (OutputConfiguration it : outputConfigs) {
            wrapped.add(
                it == null ? null : new ka2(
                    Build.VERSION.SDK_INT >= 33
                        ? new na2(it)
                        : new ma2(new la2(it))
                )
            );
        }

        // Null outputs stay null at their positions, and callers get a read-only view of the list.
        this.b = Collections.unmodifiableList(wrapped);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof d33)) {
            return false;
        }
        // Equality and hash follow the SessionConfiguration alone, since b is derived from it.
        return Objects.equals(
            a,
            ((d33) other).a
        );
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }
}
