// Stands in for androidx.collection.SimpleArrayMap<Menu, Menu> (real menu to its compat wrapper).
package unnamed;

public class MenuCache extends androidx.collection.SimpleArrayMap {
}
