/*
 * Immutable description of one downloadable catalog file: path, URL, byte size, SHA-256 string and
 * a gzip flag. It is built by a serialization constructor that takes a field-presence bitmask.
 * Equality, hashing and toString cover all five fields.
 */
package unnamed;

public final class CatalogFile {
    /**
     * Holder used for access to the serializer.
     */
    public static final SerializerHolder11 Companion = new SerializerHolder11();
    public final boolean gzip;
    public final String path;
    public final long size;
    public final String sha256;
    public final String url;

    public CatalogFile(int seenFields, String path, String url, long size, String sha256, boolean gzip) {
        // The four low bits must all be set, because path, url, size and sha256 are required. For
        // example, seenFields 7 lacks bit 8 and goes to throwMissingFields.
        if (15 != (seenFields & 15)) {
            SerializationChecks.throwMissingFields(seenFields, 15, CatalogFileSerializer.instance.getDescriptor());
            // The constructor never completes when fields are missing; if throwMissingFields
            // returned, throw null would raise NullPointerException.
            throw null;
        }
        this.path = path;
        this.url = url;
        this.size = size;
        this.sha256 = sha256;
        // Bit 16 marks gzip as present; without it gzip is false, whatever value was passed.
        if ((seenFields & 16) == 0) {
            this.gzip = false;
        } else {
            this.gzip = gzip;
        }
    }

    /** size, as the model engines read it. */
    public final long getSizeBytes() {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogFile)) {
            return false;
        }
        CatalogFile catalogFile = (CatalogFile) other;
        return EqualityUtils.areEqual(this.path, catalogFile.path) && EqualityUtils.areEqual(this.url, catalogFile.url) && this.size == catalogFile.size && EqualityUtils.areEqual(this.sha256, catalogFile.sha256) && this.gzip == catalogFile.gzip;
    }

    @Override
    public final int hashCode() {
        // Chains 31-multiplied hashes of path, url, size and sha256, then adds the gzip hash; path
        // is dereferenced directly, so it must be non-null.
        int hash = DataClassSupport.hashString(this.path.hashCode() * 31, 31, this.url);
        int withSha = DataClassSupport.hashString(HashSupport.hashLong(this.size, hash, 31), 31, this.sha256);
        return Boolean.hashCode(this.gzip) + withSha;
    }

    @Override
    public final String toString() {
        String path = this.path;
        String url = this.url;
        long size = this.size;
        String sha256 = this.sha256;
        boolean gzip = this.gzip;
        return "CatalogFile(path=" + path + ", url=" + url + ", size=" + size + ", sha256=" + sha256 + ", gzip=" + gzip + ")";
    }
}
