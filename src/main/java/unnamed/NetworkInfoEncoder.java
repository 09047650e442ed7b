/*
 * Encodes a network snapshot as two named fields on a SchemaWriter.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements Encoder2 {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_KEY;
    public static final FieldDescriptor MOBILE_SUBTYPE_KEY;

    static {
        NETWORK_TYPE_KEY = FieldDescriptor.of("networkType");
        MOBILE_SUBTYPE_KEY = FieldDescriptor.of("mobileSubtype");
    }

    /**
     * The value must be a NetworkSnapshot, or the cast throws ClassCastException. networkType is
     * written before mobileSubtype, under descriptors created once when the class loads.
     */
    @Override
    public final void encode(Object o, Object o2) throws IOException {
        NetworkConnectionInfo info = (NetworkConnectionInfo) o;
        ((SchemaWriter) o2).add(NETWORK_TYPE_KEY, ((NetworkSnapshot) info).networkType);
        ((SchemaWriter) o2).add(MOBILE_SUBTYPE_KEY, ((NetworkSnapshot) info).mobileSubtype);
    }
}
