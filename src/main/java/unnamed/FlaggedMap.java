/*
 * Pairs a map with a boolean flag; both fields are final and set only by the constructor.
 */
package unnamed;

import java.util.Map;

public final class FlaggedMap {
   public final boolean flag;
   public final Map map;

   public FlaggedMap(Map map, boolean flag) {
      this.flag = flag;
      this.map = map;
   }
}
