/*
 * Value pair of a token string and an int resource id, with equality based on both fields.
 */
package unnamed;

public final class KeywordInfo {
   public final String token;
   public final int descRes;
   public KeywordInfo(String token, int descRes) {
      this.token = token;
      this.descRes = descRes;
   }
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof KeywordInfo
            && token.equals(((KeywordInfo) other).token)
            && descRes == ((KeywordInfo) other).descRes;
      }
   }
   public int hashCode() {
      // Consistent with equals: token hash times 31 plus descRes, e.g. token "a" (hash 97) with
      // descRes 5 gives 3012.
      return Integer.hashCode(descRes) + token.hashCode() * 31;
   }
   public String toString() {
      return "KeywordInfo(token=" + token + ", descRes=" + descRes + ")";
   }
}
