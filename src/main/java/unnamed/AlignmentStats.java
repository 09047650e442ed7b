/*
 * Holds the four operation counts of one alignment as an immutable value, with equality, hashing
 * and text output all built from the same four fields. Two instances are equal exactly when every
 * count matches, so they can serve as map keys or be compared directly.
 */
package unnamed;

public final class AlignmentStats {

    public final int matches;
    
    public final int substitutions;

    public final int insertions;

    public final int deletions;

    public AlignmentStats(int matches, int substitutions, int insertions, int deletions) {

        this.matches = matches;

        this.substitutions = substitutions;

        this.insertions = insertions;

        this.deletions = deletions;
        
    }

    /**
     * Compares the fields in declaration order and stops at the first difference; since the class
     * is final, the instanceof test cannot let a subclass break symmetry.
     */
    public final boolean equals(Object other) {

        if (this == other) {

            return true;

        }

        boolean result;

        AlignmentStats stats = other instanceof AlignmentStats ? (AlignmentStats) other : null;

        if (stats == null) {

            result = false;

        } else if (this.matches != stats.matches) {

            result = false;

        } else if (this.substitutions != stats.substitutions) {

            result = false;

        } else if (this.insertions != stats.insertions) {

            result = false;

        } else if (this.deletions != stats.deletions) {

            result = false;

        } else {

            boolean result1 = true;

            result = result1;
            
        }

        return result;
        
    }

    /**
     * Folds the counts in the same order that equals checks them, so a field added to one method
     * must be added to the other to keep equal objects hashing alike.
     */
    public final int hashCode() {

        int i = Integer.hashCode(this.matches) * 31;

        int j = CommonHelpers.hashInt(this.substitutions, i, 31);

        int k = CommonHelpers.hashInt(this.insertions, j, 31);

        return Integer.hashCode(this.deletions) + k;
        
    }

    /**
     * For counts 3, 1, 0 and 2 this yields "Stats(matches=3, substitutions=1, insertions=0,
     * deletions=2)".
     */
    public final String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append("Stats(");

        builder.append("matches=");

        builder.append(this.matches);

        builder.append(", substitutions=");

        builder.append(this.substitutions);

        builder.append(", insertions=");

        builder.append(this.insertions);

        builder.append(", deletions=");
        
        builder.append(this.deletions);

        builder.append(')');

        String builderA = builder.toString();

        return builderA;
        
    }

}
