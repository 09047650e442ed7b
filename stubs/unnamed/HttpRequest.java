// Stands in for the use case PreviewController asks about, by key (camera-core, not served).
package unnamed;

public final class HttpRequest {
    public final String key;

    public HttpRequest(String key) {
        this.key = key;
    }
}
