/*
 * Deserialised pair of an integer id and its translation text, with value equality and a readable
 * text form.
 */
package unnamed;

public final class WireTranslation {
    public static final WireTranslationCompanion Companion = new WireTranslationCompanion();
    public final int id;
    public final String translation;

    public WireTranslation(int seen_0, int id, String translation) {
        // seen_0 flags which fields were present, and both low bits must be set: 3 passes, while 1
        // or 2 goes to throwMissingFields with the serializer's descriptor.
        if ((seen_0 & 3) != 3) {
            SerializationChecks.throwMissingFields(seen_0, 3, WireTranslationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.translation = translation;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireTranslation)) {
            return false;
        }
        WireTranslation nobody = (WireTranslation) other;
        if (id != nobody.id) {
            return false;
        }
        return ObjectEquality.equal(translation, nobody.translation);
    }

    public final int hashCode() {
        // The hash is 31 times the id's hash plus the text's hash.
        return translation.hashCode() + (Integer.hashCode(id) * 31);
    }

    public final String toString() {
        return "WireTranslation(id=" + id + ", translation=" + translation + ")";
    }
}
