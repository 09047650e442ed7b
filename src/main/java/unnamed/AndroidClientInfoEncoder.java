/*
 * Encodes an Android client-info entry into an AcceptorTarget under two keys. The clientType key
 * always receives ClientType.ANDROID_FIREBASE, and the androidClientInfo key receives the entry's
 * androidInfo. The entry must be an AndroidClientInfoData; any other type fails the cast with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class AndroidClientInfoEncoder implements Visitor2 {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();
    public static final FieldDescriptor CLIENT_TYPE_KEY = FieldDescriptor.of("clientType");
    public static final FieldDescriptor ANDROID_CLIENT_INFO_KEY = FieldDescriptor.of("androidClientInfo");

    @Override // unnamed.Visitor2
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfoEntry clientInfoEntry = (ClientInfoEntry) obj;
        AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
        ((AndroidClientInfoData) clientInfoEntry).getClass();
        // The cast-and-getClass line above runs first, so a null or wrongly typed entry throws
        // before anything is added to the target.
        acceptorTarget.add(CLIENT_TYPE_KEY, ClientType.ANDROID_FIREBASE);
        acceptorTarget.add(ANDROID_CLIENT_INFO_KEY, ((AndroidClientInfoData) clientInfoEntry).androidInfo);
    }
}
