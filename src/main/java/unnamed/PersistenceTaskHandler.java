/*
 * An h81 subclass in which a takes its model from the source's L and d does nothing. f wraps the
 * model in an o80 callback and passes it, with the sm1 from b, to sm1.a on the executor from
 * m25.a.
 */
package unnamed;

public final class PersistenceTaskHandler extends h81 {

    @Override
    public final p91 a(r91 source) {
        return source.L();
    }

    @Override
    public final void d() {
        // nothing
    }

    @Override
    public final void f(p91 model) {
        sm1 sm1 = this.b(model);
        o80 callback = new o80(17, model);
        sm1.a(m25.a(), new wz0(0, sm1, callback));
    }
}
