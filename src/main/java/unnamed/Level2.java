package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The application interceptor of YomitanProvider's clients; it hands the request on unchanged. */
public final class Level2 implements Interceptor {
    public static final Level2 DEFAULT = new Level2();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
