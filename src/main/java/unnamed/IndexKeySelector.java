package unnamed;

import java.util.Comparator;

/**
 * Selects one ordering by kind: 6 orders catalog files by path, 11 glosses by their sense
 * position, 12 strings longest first. The objects must be of the type the kind casts them to, or
 * compare throws ClassCastException.
 */
public final class IndexKeySelector implements Comparator {
    public final int kind;

    public IndexKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 6:
                return ComparatorUtil.compareValues(((CatalogFile) a).path, ((CatalogFile) b).path);
            case 11:
                return ComparatorUtil.compareValues(Integer.valueOf(((IndexedGloss) a).senseOrd), Integer.valueOf(((IndexedGloss) b).senseOrd));
            case 12:
                return ComparatorUtil.compareValues(Integer.valueOf(((String) b).length()), Integer.valueOf(((String) a).length()));
            default:
                throw new IllegalStateException("IndexKeySelector kind " + this.kind);
        }
    }
}
