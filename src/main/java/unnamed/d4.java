/*
 * m subclass built with bu6.c whose P ignores the passed Throwable.
 */
package unnamed;

public final class d4 extends m implements ca0 {
    private volatile Object _preHandler = this;

    public d4() {
        super(bu6.c);
    }

    @Override
    public final void P(Throwable e) {}
}
