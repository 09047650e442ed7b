/*
 * A message type that registers one shared default instance and answers numbered requests through
 * dynamicMethod.
 */
package unnamed;

public final class ProtoMessage9 extends AbstractProtoMessage {
    private static final ProtoMessage9 DEFAULT_INSTANCE = new ProtoMessage9();
    private int zbe;
    private Object zbg;
    private int zbi;
    private int zbj;
    private int zbk;
    private int zbf = 0;
    private byte memoizedIsInitialized = 2;
    private String zbh = "";

    static {
        BaseProtoMessage.registerDefaultInstance(ProtoMessage9.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.BaseProtoMessage
    public final Object dynamicMethod(int i, BaseProtoMessage baseProtoMessage) {
        // The request code is shifted down by one. Code 1 returns the cached byte, 3 the schema
        // info, 4 a fresh instance, 5 a factory and 6 the default instance. Code 2 and any unknown
        // code store 1 or 0, depending on whether the argument is non-null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = baseProtoMessage == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                ProtoMessage9 defaultInstance = DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new ProtoMessage9();
            case 4:
                return new ProtoDefaultFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
