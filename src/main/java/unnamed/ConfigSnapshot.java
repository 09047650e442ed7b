/*
 * Immutable snapshot of a ConfigSnapshotBuilder: the constructor copies each of the builder's
 * eleven fields once, so later reassignments of builder fields do not reach the snapshot.
 */
package unnamed;

public final class ConfigSnapshot {
    public final String subtitle;
    public final String description;
    public final ArrayImmutableList style;
    public final String tag;
    /**
     * Boxed Boolean and Integer fields can hold null, which primitives could not.
     */
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean expanded;
    public final Integer priority;
    public final Integer order;
    public final String title;
    public final String summary;

    public ConfigSnapshot(ConfigSnapshotBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.summary = builder.summary;
        this.description = builder.description;
        // Throws ClassCastException if the builder's style is a non-null value of any other type.
        this.style = (ArrayImmutableList) builder.style;
        this.tag = builder.tag;
        this.enabled = builder.enabled;
        this.visible = builder.visible;
        this.expanded = builder.expanded;
        this.priority = builder.priority;
        this.order = builder.order;
    }
}
