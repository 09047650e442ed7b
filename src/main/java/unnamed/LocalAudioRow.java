/*
 * Immutable row of five strings describing a local audio file, with value equality. getTag,
 * getDetail and getFallbackDetail expose reading, display and speaker. source and file are
 * compared with equals and hashed directly; the other three may be null and hash as 0.
 */
package unnamed;

public final class LocalAudioRow {
    public final String source;
    public final String reading;
    public final String speaker;
    public final String display;
    public final String file;

    public LocalAudioRow(String source, String reading, String speaker, String display, String file) {
        this.source = source;
        this.reading = reading;
        this.speaker = speaker;
        this.display = display;
        this.file = file;
    }

    /** The reading a row is filtered by. */
    public final String getTag() {
        return this.reading;
    }

    public final String getDetail() {
        return this.display;
    }

    public final String getFallbackDetail() {
        return this.speaker;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalAudioRow)) {
            return false;
        }
        LocalAudioRow localAudioRow = (LocalAudioRow) obj;
        // source and file are compared with equals, while reading, speaker and display go through
        // TypeChecks.areEqual.
        return this.source.equals(localAudioRow.source) && TypeChecks.areEqual(this.reading, localAudioRow.reading) && TypeChecks.areEqual(this.speaker, localAudioRow.speaker) && TypeChecks.areEqual(this.display, localAudioRow.display) && this.file.equals(localAudioRow.file);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field; with the
        // three middle fields null the result is file.hashCode() + source.hashCode() * 923521,
        // since 31^4 is 923521.
        int result = this.source.hashCode() * 31;
        String str2 = this.reading;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.speaker;
        int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.display;
        int result4 = (result3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        return this.file.hashCode() + result4;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field by name, null fields included.
        sb.append("LocalAudioRow(source=").append(this.source).append(", reading=").append(this.reading).append(", speaker=").append(this.speaker).append(", display=").append(this.display).append(", file=").append(this.file).append(")");
        return sb.toString();
    }
}
