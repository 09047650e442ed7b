// Stands in for ML Kit's Firebase installation credentials (not served): the installation, its refresh token and auth token.
package unnamed;

public final class InstallationCredentials {
    public final Object installation;
    public final Object refreshToken;
    public final String authToken;
    public final long expiresAtMs;

    public InstallationCredentials(InstallationId installation, String refreshToken, String authToken, long expiresAtMs) {
        this.installation = installation;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiresAtMs = expiresAtMs;
    }
}
