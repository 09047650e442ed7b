/*
 * Serializable id and name pair; the masked constructor fills it from the serializer, and the
 * plain one builds it in code with both values present.
 */
package unnamed;

public final class OnlineTtsChoice {
    public static final TableSerializerProvider Companion = new TableSerializerProvider();
    public final String id;
    public final String name;

    /**
     * Bit 1 marks id as present and must be set; without bit 2 the name falls back to the id. Mask
     * 1 with id x gives name x, mask 3 keeps the given name, and masks 0 and 2 throw.
     */
    public OnlineTtsChoice(int i, String id, String name) {
        if (1 != (i & 1)) {
            SerializationChecks.throwMissingFields(i, 1, OnlineTtsChoiceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        if ((i & 2) == 0) {
            this.name = id;
        } else {
            this.name = name;
        }
    }

    public OnlineTtsChoice(String str, String str2) {
        str.getClass();
        str2.getClass();
        this.id = str;
        this.name = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnlineTtsChoice)) {
            return false;
        }
        OnlineTtsChoice onlineTtsChoice = (OnlineTtsChoice) o;
        return Intrinsics.areEqual(this.id, onlineTtsChoice.id) && Intrinsics.areEqual(this.name, onlineTtsChoice.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The id hash times 31 plus the name hash; both fields must be non-null.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return SessionStateNames.concatFive("OnlineTtsChoice(id=", this.id, ", name=", this.name, ")");
    }
}
