// Stands in for OkHttp's HttpMethod (R8 name nn5): a = permitsRequestBody.
package unnamed;

import okhttp3.internal.http.HttpMethod;

public final class nn5 {
    public static boolean a(String method) {
        return HttpMethod.permitsRequestBody(method);
    }
}
