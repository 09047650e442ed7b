/*
 * Snapshot taking the holder's settings and enabled flag at construction; later reassignment of
 * the holder's fields does not change it.
 */
package unnamed;

public final class ParsedSnapshot {
    public final Boolean flag;
    public final ConfigSettings value;

    public ParsedSnapshot(ConfigHolder configHolder) {
        this.value = configHolder.settings;
        this.flag = configHolder.enabled;
    }
}
