/*
 * Holds iy4 members in an am1 keyed by name, casting each value on lookup. Equality and hashing
 * depend only on that map, so two instances with equal maps are equal.
 */
package unnamed;

public final class ComponentMap extends jx4 {

    public final am1 map;

    public ComponentMap() {
        this.map = new am1(1);
    }

    public final iy4 getMember(String name) {
        return (iy4)this.map.get(name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        return obj instanceof ComponentMap && ((ComponentMap)obj).map.equals(this.map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

}
