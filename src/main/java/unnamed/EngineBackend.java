package unnamed;

/**
 * The OCR engine behind a result: the name it is shown under and the token the provenance keeps.
 */
public final class EngineBackend {
    public final String name;
    public final String version;

    public EngineBackend(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
