/*
 * Holds final references to a list of items and two string maps, one named byName and one named
 * byId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LookupTables {
   public final ArrayList items;
   public final Map<String, String> byName;
   public final Map<String, String> byId;

   public LookupTables(ArrayList items, Map byName, Map byId) {
      this.items = items;
      this.byName = byName;
      this.byId = byId;
   }
}
