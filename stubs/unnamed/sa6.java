// Stands in for OkHttp's header helpers (R8 name sa6): b = check name, c(value, name) = check value, a = add unchecked; the checks hand on to okhttp3.Headers.of, which rejects bad names and values.
package unnamed;

import okhttp3.Headers;

public final class sa6 {
    public static void b(String name) {
        Headers.of(name, "");
    }

    public static void c(String value, String name) {
        Headers.of(name, value);
    }

    public static void a(e41 headers, String name, String value) {
        headers.builder.addUnsafeNonAscii(name, value);
    }
}
