/*
 * Copies the eleven values of a SnapshotSource at construction, so later reassignment of the
 * source's fields does not change the snapshot.
 */
package unnamed;

/** Immutable copy of the values held by a {@link SnapshotSource}. */
public final class SettingsSnapshot {
   public final String endpoint;
   public final String sourceLang;
   public final String targetLang;
   public final String modelName;
   public final ImmutableObjectList2 provider;
   public final String apiKey;
   public final Boolean streaming;
   public final Boolean enabled;
   public final Boolean visible;
   public final Integer maxTokens;
   public final Integer timeoutSeconds;

   public SettingsSnapshot(SnapshotSource source) {
      this.endpoint = source.endpoint;
      this.sourceLang = source.sourceLang;
      this.targetLang = source.targetLang;
      this.modelName = source.modelName;
      // The cast throws ClassCastException if the source's provider holds another type; a null
      // provider passes through.
      this.provider = (ImmutableObjectList2) source.provider;
      this.apiKey = source.apiKey;
      // Boxed values are copied as they are, so null stays null rather than becoming false or 0.
      this.streaming = source.streaming;
      this.enabled = source.enabled;
      this.visible = source.visible;
      this.maxTokens = source.maxTokens;
      this.timeoutSeconds = source.timeoutSeconds;
   }
}
