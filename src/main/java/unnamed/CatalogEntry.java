/*
 * Holds one catalog item, built from a bitmask that records which fields were read. The five low
 * bits mark display, script, bundled, packVersion and size, and all five must be set. Bits 0x20
 * through 0x4000 mark the ten optional fields in declaration order. An optional field whose bit is
 * clear is stored as null, whatever value was passed for it. A few getters expose files, size and
 * sha256 under other names, and equals, hashCode and toString cover all fifteen fields.
 */
package unnamed;

import kotlin.Lazy;

import java.util.List;

/**
 * Catalog entry as decoded by its generated serializer; the first five fields are required.
 */
public final class CatalogEntry {
    /**
     * There is one slot per field in declaration order, fifteen in all. Only slot 5 (licenses) and
     * slot 12 (files) are filled, each with a Lazy from xq5.a built with zj1.PUBLICATION and a
     * ValueProvider5 given 5 or 6.
     */
    public static final Lazy[] childSerializers = new Lazy[]{null, null, null, null, null, xq5.a(zj1.PUBLICATION, new ValueProvider5(5)), null, null, null, null, null, null, xq5.a(zj1.PUBLICATION, new ValueProvider5(6)), null, null};

    public static final CatalogEntryCompanion Companion = new CatalogEntryCompanion();

    public final String display;
    public final String script;
    public final boolean bundled;
    public final int packVersion;
    public final long size;
    public final List licenses;
    public final String url;
    public final String sha256;
    public final String coverageNote;
    public final String type;
    public final Integer additiveFromVersion;
    public final Boolean extract;
    public final List files;
    public final Boolean deprecated;
    public final CatalogArch arch;

    public CatalogEntry(int seen, String display, String script, boolean bundled, int packVersion, long size, List licenses, String url, String sha256, String coverageNote, String type, Integer additiveFromVersion, Boolean extract, List files, Boolean deprecated, CatalogArch arch) {
        // 31 covers the five low bits. If any of them is clear, for example seen = 0x1B with bit 2
        // (bundled) missing, CommonHelpers.throwMissingFields receives the mask, 31 and the
        // serializer descriptor before any field is assigned.
        if (31 != (seen & 31)) {
            CommonHelpers.throwMissingFields(seen, 31, CatalogEntrySerializer.INSTANCE.getDescriptor());
        }
        this.display = display;
        this.script = script;
        this.bundled = bundled;
        this.packVersion = packVersion;
        this.size = size;
        // Each optional field keeps its argument only when its bit is set. With seen = 0x9F (the
        // required 0x1F plus 0x80), sha256 is kept, while licenses, url and every other optional
        // field become null.
        if ((seen & 0x20) == 0) {
            this.licenses = null;
        } else {
            this.licenses = licenses;
        }
        if ((seen & 0x40) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 0x80) == 0) {
            this.sha256 = null;
        } else {
            this.sha256 = sha256;
        }
        if ((seen & 0x100) == 0) {
            this.coverageNote = null;
        } else {
            this.coverageNote = coverageNote;
        }
        if ((seen & 0x200) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((seen & 0x400) == 0) {
            this.additiveFromVersion = null;
        } else {
            this.additiveFromVersion = additiveFromVersion;
        }
        if ((seen & 0x800) == 0) {
            this.extract = null;
        } else {
            this.extract = extract;
        }
        if ((seen & 0x1000) == 0) {
            this.files = null;
        } else {
            this.files = files;
        }
        if ((seen & 0x2000) == 0) {
            this.deprecated = null;
        } else {
            this.deprecated = deprecated;
        }
        if ((seen & 0x4000) == 0) {
            this.arch = null;
        } else {
            this.arch = arch;
        }
    }

    /** files, as the model engines read them. */
    public final List<CatalogFile> getParts() {
        // Returns null when the files bit was clear in the mask. The raw list is handed out
        // unchecked as List<CatalogFile>.
        return this.files;
    }

    /** size, as the model engines read it. */
    public final long getSizeBytes() {
        return this.size;
    }

    /** sha256, as the model engines read it. */
    public final String getChecksum() {
        // Null when bit 0x80 was clear at construction.
        return this.sha256;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogEntry)) {
            return false;
        }
        CatalogEntry that = (CatalogEntry) other;
        // Fields are compared in declaration order, objects through tb1.a and primitives with !=,
        // and the first mismatch returns false.
        if (!tb1.a(this.display, that.display)) {
            return false;
        }
        if (!tb1.a(this.script, that.script)) {
            return false;
        }
        if (this.bundled != that.bundled) {
            return false;
        }
        if (this.packVersion != that.packVersion) {
            return false;
        }
        if (this.size != that.size) {
            return false;
        }
        if (!tb1.a(this.licenses, that.licenses)) {
            return false;
        }
        if (!tb1.a(this.url, that.url)) {
            return false;
        }
        if (!tb1.a(this.sha256, that.sha256)) {
            return false;
        }
        if (!tb1.a(this.coverageNote, that.coverageNote)) {
            return false;
        }
        if (!tb1.a(this.type, that.type)) {
            return false;
        }
        if (!tb1.a(this.additiveFromVersion, that.additiveFromVersion)) {
            return false;
        }
        if (!tb1.a(this.extract, that.extract)) {
            return false;
        }
        if (!tb1.a(this.files, that.files)) {
            return false;
        }
        if (!tb1.a(this.deprecated, that.deprecated)) {
            return false;
        }
        return tb1.a(this.arch, that.arch);
    }

    @Override
    public final int hashCode() {
        // display and script are dereferenced directly, so both must be non-null here. Each null
        // optional field contributes 0 to the running hash built with factor 31.
        int result = this.display.hashCode();
        result = (result * 31) + this.script.hashCode();
        result = (result * 31) + Boolean.hashCode(this.bundled);
        result = (result * 31) + Integer.hashCode(this.packVersion);
        result = (result * 31) + Long.hashCode(this.size);
        result = (result * 31) + (this.licenses == null ? 0 : this.licenses.hashCode());
        result = (result * 31) + (this.url == null ? 0 : this.url.hashCode());
        result = (result * 31) + (this.sha256 == null ? 0 : this.sha256.hashCode());
        result = (result * 31) + (this.coverageNote == null ? 0 : this.coverageNote.hashCode());
        result = (result * 31) + (this.type == null ? 0 : this.type.hashCode());
        result = (result * 31) + (this.additiveFromVersion == null ? 0 : this.additiveFromVersion.hashCode());
        result = (result * 31) + (this.extract == null ? 0 : this.extract.hashCode());
        result = (result * 31) + (this.files == null ? 0 : this.files.hashCode());
        result = (result * 31) + (this.deprecated == null ? 0 : this.deprecated.hashCode());
        return result + (this.arch != null ? this.arch.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name and prints null for each optional field that was absent from
        // the mask.
        return "CatalogEntry(display=" + this.display + ", script=" + this.script + ", bundled=" + this.bundled + ", packVersion=" + this.packVersion + ", size=" + this.size + ", licenses=" + this.licenses + ", url=" + this.url + ", sha256=" + this.sha256 + ", coverageNote=" + this.coverageNote + ", type=" + this.type + ", additiveFromVersion=" + this.additiveFromVersion + ", extract=" + this.extract + ", files=" + this.files + ", deprecated=" + this.deprecated + ", arch=" + this.arch + ")";
    }
}
