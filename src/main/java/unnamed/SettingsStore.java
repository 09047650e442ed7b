package unnamed;

public enum SettingsStore {
    GLOBAL("ocr_backend_"),
    IMPORT("import_ocr_backend_"),
    CAMERA("camera_ocr_backend_");

    public final String keyPrefix;

    SettingsStore(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }
}
