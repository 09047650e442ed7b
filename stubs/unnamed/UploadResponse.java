// Stands in for datatransport's CctTransportBackend.HttpResponse (package-private in transport-backend-cct).
package unnamed;

import java.net.URL;

public final class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public UploadResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
