/*
 * Supplies one of several objects, chosen by kind, whenever invoke or create is called. The
 * choices are HTTP clients with a Level2 interceptor and 5-second connect and 10-second read
 * timeouts, kotlinx serialization serializers for lists, maps and an enum, a Json configuration, a
 * WordLookup bound to the current CaptureService, or VoidValue. invoke simply delegates to create,
 * so client and serializer branches build a new object on every call.
 */
package unnamed;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

import com.lorvirix.CaptureService;

import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public final class YomitanProvider implements Supplier {

    /**
     * Kinds 0 to 12 have their own branches; any other value, such as 13 or -1, falls to the
     * client that shares DownloadClient.connectionPool.
     */
    public final int kind;

    public YomitanProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        return create();
    }

    @Override
    public final Object create() {
        int idx = this.kind;

        if (idx == 0) {
            // Kind 0 builds a client that keeps the builder's own connection pool.
            OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
            Level2 connectionSpec1 = Level2.DEFAULT;
            builder1.interceptors().add(connectionSpec1);
            builder1.connectTimeout(5L, TimeUnit.SECONDS);
            builder1.readTimeout(10L, TimeUnit.SECONDS);
            return builder1.build();
        } else if (idx != 1) {
            if (idx == 2) {
                return new ArrayListSerializer(WireElementSerializer.INSTANCE);
            } else if (idx == 3) {
                return new ArrayListSerializer(MapAdapter.INSTANCE);
            } else if (idx == 4) {
                JsonConfig config = JsonConfig.INSTANCE;
                // Kinds 4 and 5 both return JsonConfig.json().
                return JsonConfig.json();
            } else if (idx == 5) {
                JsonConfig config = JsonConfig.INSTANCE;
                return JsonConfig.json();
            } else if (idx == 6) {
                CaptureService captureService = CaptureService.instance;
                CaptureService captureService1 = CaptureService.instance;
                // Kind 6 yields null while CaptureService.instance is unset, so callers must
                // handle a null result.
                return captureService1 != null ? new WordLookup(captureService1) : null;
            } else if (idx == 7) {
                YomitanCategory[] values = YomitanCategory.values();
                // Kind 7 serializes the category enum by name over all of its values; kind 8 wraps
                // the category serializer in a list.
                return new EnumSerializer("com.lorvirix.yomitan.YomitanCategory", values);
            } else if (idx == 8) {
                return new ArrayListSerializer(YomitanCategory.Companion.serializer());
            } else if (idx == 9) {
                // Kinds 9 and 12 both return VoidValue.INSTANCE.
                return VoidValue.INSTANCE;
            } else if (idx == 10) {
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            } else if (idx == 11) {
                // Kind 11 serializes a map from strings to lists of strings.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE));
            } else if (idx != 12) {
                // Same setup as kind 0, but every client from this branch shares
                // DownloadClient.connectionPool and so can reuse its connections.
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                Level2 connectionSpec2 = Level2.DEFAULT;
                builder2.interceptors().add(connectionSpec2);
                builder2.connectTimeout(5L, TimeUnit.SECONDS);
                builder2.readTimeout(10L, TimeUnit.SECONDS);
                ConnectionPool pool = DownloadClient.connectionPool;
                // Cached routes belong to the previous pool, so drop them when it changes.
                if (pool != builder2.getConnectionPool$okhttp()) {
                    builder2.setRouteDatabase$okhttp(null);
                }
                builder2.connectionPool(pool);
                return builder2.build();
            } else {
                Object unit4 = VoidValue.INSTANCE;
                return unit4;
            }
        } else {
            // Kind 1 serializes a list of wire lines.
            return new ArrayListSerializer(WireLineSerializer.INSTANCE);
        }
    }
}
