/*
 * Protobuf-lite message class whose only state is a single qn4 field that starts as go4.d. Its
 * shared default instance is created and registered when the class loads, and the dispatch method
 * hands that instance out for the builder and default-instance requests.
 */
package unnamed;

public final class ProbeSettingsMessage2 extends kn4 {
    private static final ProbeSettingsMessage2 DEFAULT_INSTANCE;

    private qn4 fieldValues;

    public ProbeSettingsMessage2() {
        this.fieldValues = go4.d;
    }

    // Protobuf-lite dispatch: initialized flag, message info, new instance, builder or default instance.
    @Override
    public final Object i(int method, kn4 arg) {
        Object result;
        // The request code is shifted down by one. Code 1 always reports initialized, 3 returns
        // message info naming m94, 4 a new empty message, 5 an l94 builder over the default, and 6
        // the default itself. Code 2 and any other value yield null.
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = new Object[]{"", m94.class};
                result = new ho4(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new ProbeSettingsMessage2();
                break;
            case 4:
                result = new l94(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                result = null;
        }

        return result;
    }

    static {
        // DEFAULT_INSTANCE is assigned before kn4.d registers the same object, so both refer to
        // one instance.
        ProbeSettingsMessage2 instance = new ProbeSettingsMessage2();
        DEFAULT_INSTANCE = instance;
        kn4.d(ProbeSettingsMessage2.class, instance);
    }
}
