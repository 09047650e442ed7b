/*
 * Value object whose constructor copies four slots of a Finishable builder: first to text, second
 * to category, third to detail and fourth to origin.
 */
package unnamed;

import java.util.Arrays;

public final class WordRecord {
    public final Category2 category;
    public final ConfigSettings origin;
    public final String detail;
    public final String text;

    public WordRecord(Finishable builder) {
        this.category = (Category2) builder.second;
        this.text = (String) builder.first;
        this.detail = (String) builder.third;
        this.origin = (ConfigSettings) builder.fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WordRecord)) {
            return false;
        }
        WordRecord annotation = (WordRecord) obj;
        // Compares text, category, detail and origin through Equality.equal, interleaved with
        // calls on constant null pairs in the same slots that hashCode fills with null.
        return Equality.equal(text, annotation.text) && Equality.equal(null, null) && Equality.equal(category, annotation.category) && Equality.equal(null, null) && Equality.equal(detail, annotation.detail) && Equality.equal(origin, annotation.origin) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Category2 category2 = this.category;
        // The array follows the same nine-slot order as equals, with null where equals passes null
        // pairs; reordering it changes the hash values.
        return Arrays.hashCode(new Object[]{this.text, null, category2, null, this.detail, this.origin, null, null, null});
    }
}
