/*
 * A message class with one list field. Its static initialiser creates and registers the single
 * default instance through kn4.d. Its i dispatcher follows the same i - 1 cases as the two-field
 * variant, except that the ho4 it builds carries a one-element object array.
 */
package unnamed;

public final class ProtoSettings2 extends kn4 {
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    private ProtoList fields;

    static {
        ProtoSettings2 protoSettings2 = new ProtoSettings2();
        DEFAULT_INSTANCE = protoSettings2;
        kn4.d(ProtoSettings2.class, protoSettings2);
    }

    /**
     * Each new instance starts with the shared empty ProtoArrayList, so fields is never null after
     * construction.
     */
    public ProtoSettings2() {
        this.fields = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object i(int i, kn4 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new ho4(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoSettings2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
