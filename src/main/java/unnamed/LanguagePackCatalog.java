/*
 * Serializable catalog with a version number and a map of language packs, compared by value.
 */
package unnamed;

import java.util.Map;

public final class LanguagePackCatalog {

    public final int catalogVersion;
    public final Map packs;

    public static final LazyValue[] childSerializers;
    public static final LanguagePackCatalogCompanion Companion = new LanguagePackCatalogCompanion();

    static {
        SerializerInitializer initializer = new SerializerInitializer(3);
        // One lazy entry per property: null for the int version, and a serializer for the packs
        // map that SerializerInitializer(3) builds on first use.
        childSerializers = new LazyValue[]{null, LazyValues.create(LazyMode.PUBLICATION, initializer)};
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * version + the packs hash; for example, version 2 with an empty map
        // gives 62.
        int iHashCode = Integer.hashCode(this.catalogVersion) * 31;
        return this.packs.hashCode() + iHashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguagePackCatalog)) {
            return false;
        }
        LanguagePackCatalog languagePackCatalog = (LanguagePackCatalog) obj;
        if (this.catalogVersion != languagePackCatalog.catalogVersion) {
            return false;
        }
        return EqualityUtils.areEqual(this.packs, languagePackCatalog.packs);
    }

    @Override
    public final String toString() {
        return "LanguagePackCatalog(catalogVersion=" + this.catalogVersion + ", packs=" + this.packs + ")";
    }

    public LanguagePackCatalog(int i, int catalogVersion, Map packs) {
        // i is the mask of fields that were read, and both low bits (3) must be set. For example,
        // i = 1 fails because 1 & 3 is 1, so MissingFields reports it before throw null ends
        // construction.
        if (3 != (i & 3)) {
            MissingFields.report(i, 3, LanguagePackCatalogSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.catalogVersion = catalogVersion;
        this.packs = packs;
    }
}
