/*
 * Singleton option value with an empty name set, a constant hash code and the string form
 * "MLKitDevanagari".
 */
package unnamed;

import java.util.Set;

public final class MLKitDevanagariOptions
    implements Collapsible {
  public static final MLKitDevanagariOptions INSTANCE = new MLKitDevanagariOptions();

  @Override
  public final Set getNames() {
    return EmptySets.EMPTY;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Every MLKitDevanagariOptions instance counts as equal, which matches the constant hashCode.
    if (!(o instanceof MLKitDevanagariOptions)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -345686428;
  }

  @Override
  public final String toString() {
    return "MLKitDevanagari";
  }
}
