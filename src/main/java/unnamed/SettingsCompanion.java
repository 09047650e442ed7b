/*
 * Returns ListAdapter2.INSTANCE as the binary serializer for settings.
 */
package unnamed;

public final class SettingsCompanion {

    public final BinarySerializer serializer() {
        return ListAdapter2.INSTANCE;
    }
}
