// Stands in for CameraX's OptionsBundle (camera-core's Config copy MappedStore reads it): options sorted by id,
// each with its values by requirement level; the most pressing level's value is the option's value.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ImmutableMap implements MappedStore {
    public static final ImmutableMap EMPTY = new ImmutableMap(new TreeMap(ImmutableMap::compareIds));

    public final TreeMap<CameraOption, Map<RequirementLevel, Object>> options;

    public ImmutableMap(TreeMap<CameraOption, Map<RequirementLevel, Object>> options) {
        this.options = options;
    }

    public static int compareIds(Object a, Object b) {
        return ((CameraOption) a).id.compareTo(((CameraOption) b).id);
    }

    /** A copy of the store's options that no longer changes with it. */
    public static ImmutableMap build(MappedStore store) {
        if (store.getClass() == ImmutableMap.class) {
            return (ImmutableMap) store;
        }
        TreeMap<CameraOption, Map<RequirementLevel, Object>> copy = new TreeMap(ImmutableMap::compareIds);
        for (Object key : store.keys()) {
            CameraOption option = (CameraOption) key;
            Map<RequirementLevel, Object> values = new HashMap();
            for (Object level : store.getKeysOf(option)) {
                values.put((RequirementLevel) level, store.put(option, (RequirementLevel) level));
            }
            copy.put(option, values);
        }
        return new ImmutableMap(copy);
    }

    @Override
    public boolean containsKey(CameraOption key) {
        return this.options.containsKey(key);
    }

    @Override
    public RequirementLevel getEntry(CameraOption key) {
        Map<RequirementLevel, Object> values = this.options.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return Collections.min(values.keySet());
    }

    @Override
    public Object getOrDefault(CameraOption key, Object defaultValue) {
        return containsKey(key) ? get(key) : defaultValue;
    }

    @Override
    public Set getKeysOf(CameraOption key) {
        Map<RequirementLevel, Object> values = this.options.get(key);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Object put(CameraOption key, RequirementLevel level) {
        Map<RequirementLevel, Object> values = this.options.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        if (!values.containsKey(level)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + level);
        }
        return values.get(level);
    }

    @Override
    public Set keys() {
        return Collections.unmodifiableSet(this.options.keySet());
    }

    @Override
    public Object get(CameraOption key) {
        Map<RequirementLevel, Object> values = this.options.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values.get(Collections.min(values.keySet()));
    }

    @Override
    public void visit(Visitor visitor) {
        for (CameraOption option : this.options.keySet()) {
            if (!visitor.onOptionMatched(option)) {
                break;
            }
        }
    }
}
