/*
 * Walks the ux2 nodes of an xx2 forward along each node's c link, starting from the map's a node.
 * The a(ux2) hook lets iteration continue when the current node is removed: current moves to that
 * node's d neighbour, so the next step follows that neighbour's c link.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator3 extends wx2 implements Iterator {

    public final xx2 map;

    public ux2 current;

    /**
     * Stays true until the first next(). While it is true, hasNext and next use the map's a node
     * instead of current.
     */
    public boolean beforeStart = true;

    public NodeIterator3(xx2 map) {
        this.map = map;
    }

    // Moves back when the current node is removed.
    @Override
    public final void a(ux2 node) {
        ux2 node2 = this.current;
        if (node == node2) {
            // When the removed node has no d neighbour, current becomes null and beforeStart turns
            // true, so the next step restarts at the map's a node.
            this.current = node2.d;
            this.beforeStart = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.beforeStart) {
            if (this.map.a != null) {
                return true;
            }
        } else {
            ux2 node = this.current;
            if (node != null && node.c != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.beforeStart) {
            this.beforeStart = false;
            this.current = this.map.a;
        } else {
            ux2 node = this.current;
            // A null current gives null instead of throwing. hasNext already reports false in that
            // state.
            this.current = node != null ? node.c : null;
        }
        return this.current;
    }
}
