package unnamed;

public final class TermsBody {
    public static final SerializerHolder5 Companion = new SerializerHolder5();
    public final String version;
    public final String locale;
    public final String text;

    public TermsBody(int seenFields, String version, String locale, String text) {
        // All three fields are required.
        if ((seenFields & 7) != 7) {
            SerializationChecks.throwMissingFields(seenFields, 7, TermsBodySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.locale = locale;
        this.text = text;
    }
}
