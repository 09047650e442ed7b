// Stands in for CameraX's MutableOptionsBundle (camera-core's Config copy MappedStore builds with it): the store
// options are put into before build() copies them.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class OptionsBuilder extends ImmutableMap {
    public OptionsBuilder(TreeMap<CameraOption, Map<RequirementLevel, Object>> options) {
        super(options);
    }

    public static OptionsBuilder builder() {
        return new OptionsBuilder(new TreeMap(ImmutableMap::compareIds));
    }

    public static OptionsBuilder copyOf(MappedStore store) {
        OptionsBuilder builder = builder();
        for (Object key : store.keys()) {
            CameraOption option = (CameraOption) key;
            for (Object level : store.getKeysOf(option)) {
                builder.put(option, (RequirementLevel) level, store.put(option, (RequirementLevel) level));
            }
        }
        return builder;
    }

    /**
     * Two values of one option at ALWAYS_OVERRIDE, or two at REQUIRED, must agree; a value at a
     * level replaces the one held at that level.
     */
    public void put(CameraOption key, RequirementLevel level, Object value) {
        Map<RequirementLevel, Object> values = this.options.get(key);
        if (values == null) {
            values = new HashMap();
            this.options.put(key, values);
            values.put(level, value);
            return;
        }
        RequirementLevel held = Collections.min(values.keySet());
        if (!Objects.equals(values.get(held), value)
                && ((held == RequirementLevel.ALWAYS_OVERRIDE && level == RequirementLevel.ALWAYS_OVERRIDE)
                || (held == RequirementLevel.REQUIRED && level == RequirementLevel.REQUIRED))) {
            throw new IllegalArgumentException("Option values conflicts: " + key.id + ", existing value (" + held + ")="
                    + values.get(held) + ", conflicting (" + level + ")=" + value);
        }
        values.put(level, value);
    }
}
