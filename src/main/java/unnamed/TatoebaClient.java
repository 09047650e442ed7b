package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;

public final class TatoebaClient {
    public static final Lazy clientLazy = LazyKt.lazy(() -> new OkHttpClient());
}
