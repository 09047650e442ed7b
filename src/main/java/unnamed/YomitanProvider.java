package unnamed;

import com.lorvirix.CaptureService;

import java.util.concurrent.TimeUnit;

/**
 * Creates one object per kind, chosen at construction. Kind 0, and every kind outside 0 to 12,
 * builds an HTTP client with a 5 second connect timeout and a 10 second read timeout. Only the
 * latter uses the shared download connection pool.
 */
public final class YomitanProvider implements Supplier {

    public final int kind;

    public YomitanProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object create() {
        int idx = this.kind;

        if (idx == 0) {
            Builder builder1 = new Builder();
            Level2 connectionSpec1 = Level2.DEFAULT;
            builder1.connectionSpecs.add(connectionSpec1);
            builder1.connectTimeout(5L, TimeUnit.SECONDS);
            builder1.readTimeout = DurationChecks.toMillis(10L, TimeUnit.SECONDS);
            return new HttpClient(builder1);
        } else if (idx != 1) {
            if (idx == 2) {
                return new ArrayListCodec(ListAdapter2.INSTANCE);
            } else if (idx == 3) {
                return new ArrayListCodec(MapAdapter.INSTANCE);
            } else if (idx == 4) {
                // Kinds 4 and 5 both return JsonConfig.json().
                JsonConfig config = JsonConfig.INSTANCE;
                return JsonConfig.json();
            } else if (idx == 5) {
                JsonConfig config = JsonConfig.INSTANCE;
                return JsonConfig.json();
            } else if (idx == 6) {
                CaptureService captureService = CaptureService.instance;
                CaptureService captureService1 = CaptureService.instance;
                // Kind 6 gives null while no CaptureService instance exists.
                return captureService1 != null ? new WordLookup(captureService1) : null;
            } else if (idx == 7) {
                YomitanCategory[] values = YomitanCategory.values();
                return new EnumSerializer("com.lorvirix.yomitan.YomitanCategory", values);
            } else if (idx == 8) {
                return new ArrayListCodec(YomitanCategory.Companion.serializer());
            } else if (idx == 9) {
                return VoidValue.INSTANCE;
            } else if (idx == 10) {
                return new ArrayListCodec(StringAdapter.INSTANCE);
            } else if (idx == 11) {
                return new LinkedHashMapCodec(new ArrayListCodec(StringSerializer.INSTANCE));
            } else if (idx != 12) {
                // Reached by any kind other than 0 to 12, including negative ones.
                Builder builder2 = new Builder();
                Level2 connectionSpec2 = Level2.DEFAULT;
                builder2.connectionSpecs.add(connectionSpec2);
                builder2.connectTimeout(5L, TimeUnit.SECONDS);
                builder2.readTimeout = DurationChecks.toMillis(10L, TimeUnit.SECONDS);
                ClientPool pool = DownloadClient.connectionPool;
                // Cached routes belong to the previous pool, so drop them when it changes.
                if (pool != builder2.connectionPool) {
                    builder2.routeCache = null;
                }
                builder2.connectionPool = pool;
                return new HttpClient(builder2);
            } else {
                VoidValue unit4 = VoidValue.INSTANCE;
                return unit4;
            }
        } else {
            return new ArrayListCodec(WireLineSerializer.INSTANCE);
        }
    }
}
