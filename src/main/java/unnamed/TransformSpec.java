/*
 * Value class holding a key, a name and a list of rules. equals, hashCode and toString all use the
 * three fields.
 */
package unnamed;

import java.util.List;

public final class TransformSpec {
    public final String key;
    public final String name;
    public final List rules;

    public TransformSpec(String str, String str2, List list) {
        this.key = str;
        this.name = str2;
        this.rules = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransformSpec) {
                TransformSpec transformSpec = (TransformSpec) obj;
                // key, name and rules are dereferenced here and in hashCode, so they must be
                // non-null for those methods to work.
                return this.key.equals(transformSpec.key) && this.name.equals(transformSpec.name) && this.rules.equals(transformSpec.rules);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The key's hash multiplied by 31, the constant 31 and the name go to
        // SessionStateNames.combineStringHash, and the rules' hash is added to its result.
        return this.rules.hashCode() + SessionStateNames.combineStringHash(this.key.hashCode() * 31, 31, this.name);
    }

    public final String toString() {
        return SessionStateNames.appendListAndGet(SessionStateNames.buildConcatFive("Transform(key=", this.key, ", name=", this.name, ", rules="), this.rules, ")");
    }
}
