// Stands in for OkHttp's Headers.Builder (R8 name e41), wrapping the real one: a = add, f = removeAll.
package unnamed;

import okhttp3.Headers;

public final class e41 {
    public final Headers.Builder builder = new Headers.Builder();

    public e41(int unused) {
    }

    public final e41 a(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public final e41 f(String name) {
        builder.removeAll(name);
        return this;
    }
}
