// Stand-in for the network interceptor of DeepLBackend's client (R8 name yn, e = the instance); what it did is not in
// the code, so it hands the request on unchanged.
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class yn implements Interceptor {
    public static final yn e = new yn();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
