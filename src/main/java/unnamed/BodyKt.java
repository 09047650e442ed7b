package unnamed;

/** The registered translation backend of an id, under the name the settings listener reads it. */
public final class BodyKt {
    public static TranslationInput lookupBackendRow(String id) {
        return JsonConfig.getBackend(id);
    }
}
