package unnamed;

public enum SettingsStore {
    GLOBAL("ocr_backend_"),
    IMPORT("import_ocr_backend_"),
    CAMERA("camera_ocr_backend_");

    public final String keyPrefix;

    /** The key prefixes of all stores, as ViewModelAction reads them. */
    public static final String[] ENTRIES = {GLOBAL.keyPrefix, IMPORT.keyPrefix, CAMERA.keyPrefix};

    SettingsStore(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }
}
