/*
 * Serializable value object for one dictionary sense shown to the user: parts of speech,
 * definition text, misc tags, an imported flag, an optional accent color, an optional row id and
 * an optional dictionary id. A shorter constructor builds a sense that is not imported and has no
 * color, row id or dictionary id. Equality and hashing cover all seven fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class SenseDisplay implements Serializable {
    public final List<String> pos;
    public final String definition;
    public final List misc;
    public final boolean imported;
    /**
     * Optional; null means no accent color and adds 0 to the hash.
     */
    public final Integer accentColor;
    public final Long scRowid;
    public final String dictId;

    public SenseDisplay(List pos, String definition, List misc,
                        boolean imported, Integer accentColor,
                        Long scRowid, String dictId) {
        this.pos = pos;
        this.definition = definition;
        this.misc = misc;
        this.imported = imported;
        this.accentColor = accentColor;
        this.scRowid = scRowid;
        this.dictId = dictId;
    }

    /**
     * Note the argument order: the definition comes first here, but pos comes first in the full
     * constructor.
     */
    public SenseDisplay(String definition, List pos, List misc) {
        this(pos, definition, misc, false, null, null, null);
    }

    /** imported, as the styled-sense fetcher reads it. */
    public final boolean isImported() {
        return imported;
    }

    public final String getDictId() {
        return dictId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SenseDisplay) {
                SenseDisplay sense = (SenseDisplay) other;
                // Two senses are equal only when all seven fields match, with null treated as
                // equal to null.
                if (EqualityUtils.areEqual(pos, sense.pos) && EqualityUtils.areEqual(definition, sense.definition)
                        && EqualityUtils.areEqual(misc, sense.misc) && imported == sense.imported
                        && EqualityUtils.areEqual(accentColor, sense.accentColor) && EqualityUtils.areEqual(scRowid, sense.scRowid)
                        && EqualityUtils.areEqual(dictId, sense.dictId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // pos and definition are dereferenced, so both must be non-null. Each field is folded in
        // with a factor of 31, and the three nullable fields add 0 when null.
        int hash = HashSupport.hashBoolean(DataClassSupport.hashList(DataClassSupport.hashString(pos.hashCode() * 31, 31, definition), 31, misc), 31, imported);
        Integer accentColor = this.accentColor;
        int withColor = (hash + (accentColor == null ? 0 : accentColor.hashCode())) * 31;
        Long scRowid = this.scRowid;
        int withRowid = (withColor + (scRowid == null ? 0 : scRowid.hashCode())) * 31;
        String dictId = this.dictId;
        return withRowid + (dictId != null ? dictId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SenseDisplay(pos=").append(pos).append(", definition=").append(definition)
                .append(", misc=").append(misc).append(", imported=").append(imported).append(", accentColor=").append(accentColor)
                .append(", scRowid=").append(scRowid).append(", dictId=");
        // Appends the dictionary id and the closing parenthesis, then builds the string.
        return DataClassSupport.appendAndBuild(dictId, ")", builder);
    }
}
