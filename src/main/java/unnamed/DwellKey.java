/*
 * Value key pairing a line of text with a character offset in it; keys are equal when both parts
 * match.
 */
package unnamed;

public final class DwellKey
{
 public final String lineText;
 public final int charOffset;

 public DwellKey(final String lineText, final int charOffset) {
     // getClass() throws on a null line, so lineText is never null.
     lineText.getClass();
     this.lineText = lineText;
     this.charOffset = charOffset;
 }

 @Override
 public final boolean equals(final Object o) {
     if (this == o) {
         return true;
     }
     if (!(o instanceof DwellKey)) {
         return false;
     }
     final DwellKey dwellKey = (DwellKey)o;
     return Intrinsics.areEqual((Object)this.lineText, (Object)dwellKey.lineText) && this.charOffset == dwellKey.charOffset;
 }

 @Override
 public final int hashCode() {
     // Combines with multiplier 31, e.g. a line hashing to 2 with offset 5 gives 67.
     return this.charOffset + (this.lineText.hashCode() * 31);
 }

 @Override
 public final String toString() {
     return "DwellKey(lineText=" + this.lineText + ", charOffset=" + this.charOffset + ")";
 }
}
