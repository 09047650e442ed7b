// Stands in for OkHttp's RealCall (okhttp3.internal.connection.RealCall) under the name the code uses;
// it holds the real call.
package unnamed;

public final class HttpCall {
    public final okhttp3.Call call;

    public HttpCall(okhttp3.Call call) {
        this.call = call;
    }
}
