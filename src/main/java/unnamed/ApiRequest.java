package unnamed;

import android.util.Pair;
import java.util.List;
import okhttp3.HttpUrl;

/**
 * An online TTS request filled from a preset: the URL, the headers as name/value pairs and the
 * body (null for GET).
 */
public class ApiRequest {
    public final HttpUrl url;
    public final List<Pair<String, String>> headers;
    public final String body;

    public ApiRequest(HttpUrl url, List<Pair<String, String>> headers, String body) {
        url.getClass();
        headers.getClass();
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
