// Stands in for ML Kit's installations log events (not served).
package unnamed;

public enum InstallationEvent {
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN,
    INSTALLATION_ID_FIS_CREATE_INSTALLATION
}
