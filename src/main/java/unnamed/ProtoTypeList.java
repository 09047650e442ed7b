/*
 * A GeneratedMessageLite message built like ProtoSettings5: the static block creates
 * DEFAULT_INSTANCE and passes it to GeneratedMessageLite.d, and i maps dynamicMethodVal - 1 of 0,
 * 2, 3, 4 and 5 to byte 1, a RawMessageInfo naming PrimaryPayload, SecondaryPayload and
 * TertiaryPayload, a new instance, a ProtoBuilder and the default instance, else null.
 */
package unnamed;

public final class ProtoTypeList extends GeneratedMessageLite {
    private static final ProtoTypeList DEFAULT_INSTANCE;
    private Object payload;
    private int bitField = 0;

    static {
        ProtoTypeList protoTypeList = new ProtoTypeList();
        DEFAULT_INSTANCE = protoTypeList;
        GeneratedMessageLite.d(ProtoTypeList.class, protoTypeList);
    }

    @Override
    public final Object i(int dynamicMethodVal, GeneratedMessageLite arg) {
        switch (dynamicMethodVal - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", PrimaryPayload.class, SecondaryPayload.class, TertiaryPayload.class});
            case 3:
                return new ProtoTypeList();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
