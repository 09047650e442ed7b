/*
 * Value holder for a copy's progress as a pair of byte counts; equality, hashing and the printed
 * form all use both counts.
 */
package unnamed;

public final class CopyingProgress implements ProgressState {
   public final long copiedBytes;
   public final long totalBytes;

   public CopyingProgress(long copiedBytes, long totalBytes) {
      this.copiedBytes = copiedBytes;
      this.totalBytes = totalBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CopyingProgress)) {
         return false;
      } else {
         if (this.copiedBytes != ((CopyingProgress) other).copiedBytes) {
            return false;
         } else {
            return this.totalBytes == ((CopyingProgress) other).totalBytes;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = java.lang.Long.hashCode(this.copiedBytes);
      int totalHash = java.lang.Long.hashCode(this.totalBytes);
      // Example: copiedBytes 1 and totalBytes 2 give 1 * 31 + 2 = 33; equal pairs always hash
      // alike because equals checks the same two fields.
      return result * 31 + totalHash;
   }

   @Override
   public final String toString() {
      // Prints, for example, Copying(copiedBytes=1, totalBytes=2).
      StringBuilder builder = new StringBuilder("Copying(copiedBytes=");
      builder.append(this.copiedBytes);
      builder.append(", totalBytes=");
      builder.append(this.totalBytes);
      builder.append(")");
      return builder.toString();
   }
}
