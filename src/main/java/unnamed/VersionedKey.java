/*
 * A key made of a name and an ln version, ordered by name and then by version, with equals and
 * hashCode that accept nulls. ramBytesUsed adds the name's string size to a fixed shallow size
 * computed once at class load, plus the version's array when one is set. toString prints
 * name:version and shows the version as UTF-8 text when its bytes decode cleanly.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class VersionedKey implements Comparable<VersionedKey>, MemoryAccountable {
    /**
     * Shallow size of a VersionedKey plus that of an ln, computed once; ramBytesUsed adds the
     * variable parts to it.
     */
    public static final long KEY_SIZE;
    public String name;
    public ln version;

    static {
        long shallowSize = MemoryEstimator.shallowSize(VersionedKey.class);
        KEY_SIZE = MemoryEstimator.shallowSize(ln.class) + shallowSize;
    }

    @Override // java.lang.Comparable
    public final int compareTo(VersionedKey versionedKey) {
        // Names are compared first, and only equal names fall back to comparing versions. Both
        // names must be non-null here, though equals and hashCode accept null.
        if (this.name.equals(versionedKey.name)) {
            return this.version.a(versionedKey.version);
        }
        return this.name.compareTo(versionedKey.name);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other classes are unequal. Names and versions are then compared,
        // with null equal only to null.
        if (obj == null || VersionedKey.class != obj.getClass()) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        String ownName = this.name;
        if (ownName == null) {
            if (versionedKey.name != null) {
                return false;
            }
        } else if (!ownName.equals(versionedKey.name)) {
            return false;
        }
        ln bytes = this.version;
        if (bytes == null) {
            if (versionedKey.version != null) {
                return false;
            }
        } else if (!bytes.equals(versionedKey.version)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.name;
        // The hash is (31 + name hash) * 31 + version hash, with 0 for null parts; e.g. both null
        // gives 31 * 31 = 961.
        int hash = ((str == null ? 0 : str.hashCode()) + 31) * 31;
        ln bytes = this.version;
        return hash + (bytes != null ? bytes.hashCode() : 0);
    }

    @Override // unnamed.MemoryAccountable
    public final long ramBytesUsed() {
        long size = MemoryEstimator.stringSize(0, this.name) + KEY_SIZE;
        ln bytes = this.version;
        // The version's array length plus an array header, aligned by MemoryEstimator, is added
        // only when a version is set.
        return size + (bytes != null ? MemoryEstimator.align(bytes.a.length + MemoryEstimator.arrayHeader) : 0L);
    }

    @Override // java.lang.Object
    public final String toString() {
        // A null name is appended as the text null.
        StringBuilder builder = new StringBuilder().append(this.name).append(":");
        ln bytes = this.version;
        // Show the bytes as UTF-8 text when they decode cleanly.
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        String text;
        try {
            // Decodes the range given by b as offset and c as length. The REPORT actions make bad
            // input throw, and the version's own toString is used instead. A null version throws
            // here.
            text = decoder.decode(ByteBuffer.wrap(bytes.a, bytes.b, bytes.c)).toString();
        } catch (CharacterCodingException e) {
            text = bytes.toString();
        }
        return builder.append(text).toString();
    }
}
