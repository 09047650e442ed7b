/*
 * Walks ring.a starting at index ring.c for ring.d steps, wrapping the index modulo ring.b. Each
 * step stores the element in b and sets a to 1; when no steps remain, a is set to 2. For example,
 * c=3, b=4, d=2 visits slots 3 and then 0.
 */
package unnamed;

public final class RingBufferIterator extends o {

    public int index;
    public int remaining;
    public final uv2 ring;

    public RingBufferIterator(uv2 ring) {
        this.ring = ring;
        this.remaining = ring.d;
        this.index = ring.c;
    }

    @Override
    public final void a() {
        int left = this.remaining;
        if (left == 0) {
            this.a = 2;
            return;
        }
        Object[] elements = this.ring.a;
        int at = this.index;
        this.b = elements[at];
        this.a = 1;
        this.index = (at + 1) % this.ring.b;
        this.remaining = left - 1;
    }
}
