package unnamed;

import java.util.ArrayList;

/**
 * Groups items under one owner; the item list starts empty and is mutable.
 */
public final class Bucket {
    public final NavItem owner;
    public final ArrayList items;

    public Bucket(NavItem owner) {
        this.owner = owner;
        items = new ArrayList<>();
    }
}
