package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Application interceptors of the HTTP clients: QUICK for DownloadClient's short-lived client,
 * STANDARD for its other clients, DEFAULT for OpenAiBackend. Each hands the request on unchanged.
 */
public final class RequestInterceptor implements Interceptor {
    public static final RequestInterceptor QUICK = new RequestInterceptor();
    public static final RequestInterceptor STANDARD = new RequestInterceptor();
    public static final RequestInterceptor DEFAULT = new RequestInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
