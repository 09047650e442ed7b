// Stand-in for okhttp3.HttpUrl.Builder (R8 name UrlBuilder): parse(base, input) resolves input against base (or parses
// it alone), build() gives the real HttpUrl; an unparseable input throws IllegalArgumentException as the real parse does.
package unnamed;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    public HttpUrl url;

    public UrlBuilder parse(HttpUrl base, String input) {
        HttpUrl parsed = base != null ? base.resolve(input) : HttpUrl.get(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.url = parsed;
        return this;
    }

    public HttpUrl build() {
        if (this.url == null) {
            throw new IllegalStateException("url == null");
        }
        return this.url;
    }
}
