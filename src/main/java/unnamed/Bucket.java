/*
 * Pairs an owner reference with a list of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class Bucket {
    public final ElementRef owner;
    public final ArrayList items;

    public Bucket(ElementRef owner) {
        this.owner = owner;
        items = new ArrayList<>();
    }
}
