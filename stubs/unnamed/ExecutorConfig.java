// Stands in for CameraX's ReadableConfig (camera-core, not served): a config that reads its options from the store it
// hands out (read as getStore or dispatcher; an implementer gives one of the two).
package unnamed;

import java.util.Set;

public interface ExecutorConfig extends MappedStore {
    default MappedStore getStore() {
        return dispatcher();
    }

    default MappedStore dispatcher() {
        return getStore();
    }

    @Override
    default boolean containsKey(CameraOption key) {
        return getStore().containsKey(key);
    }

    @Override
    default RequirementLevel getEntry(CameraOption key) {
        return getStore().getEntry(key);
    }

    @Override
    default Object getOrDefault(CameraOption key, Object defaultValue) {
        return getStore().getOrDefault(key, defaultValue);
    }

    @Override
    default Set getKeysOf(CameraOption key) {
        return getStore().getKeysOf(key);
    }

    @Override
    default Object put(CameraOption key, RequirementLevel level) {
        return getStore().put(key, level);
    }

    @Override
    default Set keys() {
        return getStore().keys();
    }

    @Override
    default Object get(CameraOption key) {
        return getStore().get(key);
    }

    @Override
    default void visit(Visitor visitor) {
        getStore().visit(visitor);
    }

    default Object retrieveOption(CameraOption key, Object defaultValue) {
        return getStore().getOrDefault(key, defaultValue);
    }

    default Object retrieveOption(CameraOption key) {
        return getStore().get(key);
    }

    default Object getOption(CameraOption key) {
        return getStore().get(key);
    }
}
