// Stand-in for kotlin.collections.builders.ListBuilder (the list buildList { } fills) under the name the code uses.
package unnamed;

import java.util.ArrayList;

public final class ListAccumulator extends ArrayList {
}
