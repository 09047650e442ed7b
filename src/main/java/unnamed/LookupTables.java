package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LookupTables {
   public final ArrayList items;
   public final Map byName;
   public final Map byId;

   public LookupTables(ArrayList items, Map byName, Map byId) {
      this.items = items;
      this.byName = byName;
      this.byId = byId;
   }
}
