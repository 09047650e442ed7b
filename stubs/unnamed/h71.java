// Stands in for OkHttp's HttpUrl.Builder (R8 name h71): e(base, input) = parse, c() = build, handed on to okhttp3.HttpUrl.
package unnamed;

import okhttp3.HttpUrl;

public final class h71 {
    public HttpUrl base;
    public String input;

    public final h71 e(HttpUrl base, String input) {
        this.base = base;
        this.input = input;
        return this;
    }

    public final HttpUrl c() {
        return base == null ? HttpUrl.get(input) : base.resolve(input);
    }
}
